// Stand-in for the ads SDK's video controller holder: a value read and set under its lock.
package common;

public final class SyncedHolder {
    public final Object lock = new Object();
    public Object value;

    /** The int names the holder's kind; it changes nothing here. */
    public SyncedHolder(int kind) {
    }
}
