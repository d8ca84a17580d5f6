package ads;

public abstract class AbstractNoneMatcher extends b.Callback {
  @Override
  public final String toString() {
    return "CharMatcher.none()";
  }
}
