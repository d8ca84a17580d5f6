/*
 * Subclasses the full-screen content callback and fixes toString to a constant label that no
 * subclass can override.
 */
package ads;

public abstract class AbstractNoneMatcher extends FullScreenContentCallback {
  @Override
  public final String toString() {
    return "CharMatcher.none()";
  }
}
