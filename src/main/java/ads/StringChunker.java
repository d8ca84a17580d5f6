/*
 * Concrete ChunkIterator. The protected no-argument form leaves input null, so such an instance
 * cannot be iterated.
 */
package ads;

public final class StringChunker extends ChunkIterator {
    
    protected StringChunker() {
        super((LogConfig) null, (CharSequence) null);
    }

    public StringChunker(LogConfig config, CharSequence input) {
        super(config, input);
    }
}
