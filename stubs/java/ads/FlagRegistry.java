// Stand-in for the ads SDK's flag registry (the flags and experiment ids defined) and flag reader.
package ads;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Registry flags = new Registry();

    public static final class Registry {
        public final List definitions = new ArrayList();
        public final List experimentIds = new ArrayList();
    }

    public final Object read(ConfigFlag flag) {
        return flag.getValue();
    }
}
