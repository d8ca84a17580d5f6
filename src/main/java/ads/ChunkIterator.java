/*
 * Splits a character sequence into consecutive substrings of at most 4000 characters and hands
 * them out through the Iterator interface. advance computes the next chunk lazily and caches it in
 * current. hasNext and next both go through advance, and next then resets state so the following
 * call computes a fresh chunk. offset holds where the next chunk begins, or -1 once the end has
 * been passed.
 */
package ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ChunkIterator implements Iterator
{
    public final CharSequence input;
    public int state;
    public int offset;
    public int remaining;
    public String current;
    
    public ChunkIterator(final LogConfig config, final CharSequence input) {
        this.state = 2;
        this.offset = 0;
        this.remaining = Integer.MAX_VALUE;
        this.input = input;
    }
    
    // States: 1 = chunk ready, 2 = not computed yet, 3 = done, 4 = computing.
    public final boolean advance() {
        final int state = this.state;
        // State 4 is only seen if advance is re-entered while a chunk is being computed, which
        // throws.
        if (state == 4) {
            throw new IllegalStateException();
        }
        if (state == 1) {
            return true;
        }
        if (state == 3) {
            return false;
        }
        this.state = 4;
        final int start = offset;
        String current = null;
        while (true) {
            int end = offset;
            if (end == -1) {
                this.state = 3;
                break;
            }
            // chunks are at most 4000 characters long
            end += 4000;
            // Reaching or passing the end marks the final chunk: for 9000 characters the chunks
            // are [0,4000), [4000,8000) and [8000,9000). Exactly 4000 characters give one chunk,
            // and an empty input gives one empty string before iteration stops.
            if (end >= input.length()) {
                end = -1;
            }
            final CharSequence charSequence = input;
            int length;
            if (end == -1) {
                length = charSequence.length();
                offset = -1;
            }
            else {
                offset = end;
                length = end;
            }
            if (end == start) {
                offset = end + 1;
                if (offset > charSequence.length()) {
                    offset = -1;
                }
                continue;
            }
            if (start < length) {
                charSequence.charAt(start);
            }
            if (start < length) {
                charSequence.charAt(length - 1);
            }
            // remaining caps the number of chunks: when it reaches 1 the current chunk takes all
            // that is left, and iteration ends after it.
            if (remaining == 1) {
                length = charSequence.length();
                offset = -1;
                if (length > start) {
                    charSequence.charAt(length - 1);
                }
            }
            else {
                --remaining;
            }
            current = charSequence.subSequence(start, length).toString();
            break;
        }
        this.current = current;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }
    
    public final Object nextToken() {
        if (!this.advance()) {
            throw new NoSuchElementException();
        }
        // Resetting to state 2 makes the next hasNext compute a new chunk instead of returning the
        // cached one.
        this.state = 2;
        final String current = this.current;
        this.current = null;
        return current;
    }
    
    public final void rejectRemove() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean hasNext() {
        return this.advance();
    }
    
    @Override
    public final Object next() {
        return this.nextToken();
    }
    
    @Override
    public final void remove() {
        this.rejectRemove();
    }
}
