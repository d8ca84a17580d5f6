// Stand-in for the ads SDK's registry of native ad views and what is bound to them.
package views;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindings {
    public static final Map bindings = new WeakHashMap();
}
