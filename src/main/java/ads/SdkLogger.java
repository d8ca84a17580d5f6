/*
 * A static initializer fetches a logger under this class's name without keeping it.
 */
package ads;

import java.util.logging.Logger;

public abstract class SdkLogger {
  public static final int DEFAULT_LEVEL;

  static {
    DEFAULT_LEVEL = 0;
    Logger.getLogger(SdkLogger.class.getName());
  }
}
