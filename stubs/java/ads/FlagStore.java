// Stand-in for the ads SDK's flag state: the installed shared state and a pending one.
package ads;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagStore {
    public static final AtomicReference current = new AtomicReference();
    public static final AtomicReference pending = new AtomicReference();
}
