/*
 * Abstract binder stub base; it passes null where other stubs pass an interface descriptor.
 */
package ads;

public abstract class MeasurementManagerStub extends RemoteStub implements MeasurementManager {
  public static final int DEFAULT_FLAGS;

  protected MeasurementManagerStub() {
    super(null);
  }

  static {
    DEFAULT_FLAGS = 0;
  }
}
