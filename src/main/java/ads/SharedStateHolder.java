/*
 * Final wrapper around one SharedState reference, which is not checked for null.
 */
package ads;

public final class SharedStateHolder {
  public final SharedState state;

  public SharedStateHolder(SharedState state) {
    this.state = state;
  }
}
