package ads;

public final class NoneMatcher extends AbstractNoneMatcher {
  public static final NoneMatcher NONE;

  static {
    NoneMatcher m = new NoneMatcher();
    NONE = m;
  }
}
