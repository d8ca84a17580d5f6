/*
 * Holds one shared instance of the matcher with the constant label.
 */
package ads;

public final class NoneMatcher extends AbstractNoneMatcher {
  public static final NoneMatcher NONE = new NoneMatcher();
}
