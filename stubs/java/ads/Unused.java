// Stand-in for a helper that the ads code hands a value it then drops; it keeps nothing.
package ads;

public final class Unused {
    public static void drop(Object value) {
    }
}
