// Stand-in for an androidx helper that the ads code hands a value it then drops; it keeps nothing.
package androidx.fragment.app;

public final class f1_2 {
    public static void h(Object value) {
    }
}
