// Stand-in for the ads SDK's flag registry (the flags and experiment ids defined) and flag reader.
package b2;

import java.util.ArrayList;
import java.util.List;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Registry flags = new Registry();

    public static final class Registry {
        public final List definitions = new ArrayList();
        public final List experimentIds = new ArrayList();
    }

    public final Object read(ads.ConfigFlag flag) {
        return flag.getValue();
    }
}
