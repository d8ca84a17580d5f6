/*
 * Checked exception that wraps another exception; its message comes from that cause.
 */
package ads;

public final class WrappedAdException extends Exception {
  public WrappedAdException(Exception cause) {
    super(cause);
  }
}
