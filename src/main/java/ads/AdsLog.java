/*
 * Sends SDK log messages to Android's Log under the tag "Ads", and each level passes through
 * isLoggable first. Debug, error and warning messages longer than 4000 characters are cut into
 * pieces by a StringChunker built from the shared config. The first piece is logged under "Ads"
 * and the rest under "Ads-cont". The variants that take a cause log in one call without splitting.
 * logException pairs the fixed remote-call message with an exception when one is given.
 */
package ads;

import android.util.Log;

public abstract class AdsLog {
  /**
   * Shared by all three splitting paths; if its splitter is null, the getClass() calls below throw
   * NullPointerException.
   */
  public static final LogConfig config = new LogConfig(new DefaultSplitter());

  /**
   * Builds the fixed remote-call message, adding the line number of the fourth frame of the
   * current stack trace when at least four frames were captured; a shorter trace gets the bare
   * message.
   */
  public static String remoteCallError() {
    StackTraceElement[] elements = Thread.currentThread().getStackTrace();
    String message = "#007 Could not call remote method.";
    if (elements.length >= 4) {
      message = message + " @" + elements[3].getLineNumber();
    }
    return message;
  }

  public static void logDebug(String message) {
    if (isLoggable(3)) {
      // A message of exactly 4000 characters still goes out in one call; splitting starts at 4001.
      if (message.length() <= 4000) {
        Log.d("Ads", message);
        return;
      }
      ChunkIterator iterator;
      LogConfig config = AdsLog.config;
      config.splitter.getClass();
      iterator = new StringChunker(config, message);
      // True only while the first chunk is logged, so every later chunk gets the continuation tag.
      boolean single = true;
      while (iterator.hasNext()) {
        String chunk = (String) iterator.next();
        if (single) {
          Log.d("Ads", chunk);
        } else {
          Log.d("Ads-cont", chunk);
        }
        single = false;
      }
    }
  }

  public static void logError(String message) {
    if (isLoggable(6)) {
      // A null message skips the length check and goes to Log.e as it is.
      if (message == null || message.length() <= 4000) {
        Log.e("Ads", message);
      } else {
        ChunkIterator iterator;
        LogConfig config = AdsLog.config;
        config.splitter.getClass();
        iterator = new StringChunker(config, message);
        boolean single = true;
        while (iterator.hasNext()) {
          String chunk = (String) iterator.next();
          if (single) {
            Log.e("Ads", chunk);
          } else {
            Log.e("Ads-cont", chunk);
          }
          single = false;
        }
      }
    }
  }

  public static void logErrorWithCause(String message, Throwable throwable) {
    if (isLoggable(6)) {
      Log.e("Ads", message, throwable);
    }
  }

  public static void logWarning(String message) {
    if (isLoggable(5)) {
      if (message == null || message.length() <= 4000) {
        Log.w("Ads", message);
      } else {
        ChunkIterator iterator;
        LogConfig config = AdsLog.config;
        config.splitter.getClass();
        iterator = new StringChunker(config, message);
        boolean single = true;
        while (iterator.hasNext()) {
          String chunk = (String) iterator.next();
          if (single) {
            Log.w("Ads", chunk);
          } else {
            Log.w("Ads-cont", chunk);
          }
          single = false;
        }
      }
    }
  }

  public static void logWarningWithCause(String message, Throwable throwable) {
    if (isLoggable(5)) {
      Log.w("Ads", message, throwable);
    }
  }

  public static void logException(Exception exception) {
    if (isLoggable(5)) {
      String message = remoteCallError();
      if (exception != null) {
        logWarningWithCause(message, exception);
      } else {
        logWarning(message);
      }
    }
  }

  /**
   * Warn (5) and above always pass, so isLoggable(6) returns true without asking Log, while
   * isLoggable(3) depends on the level set for the "Ads" tag.
   */
  public static boolean isLoggable(int priority) {
    boolean loggable = true;
    if (priority < 5) {
      if (!Log.isLoggable("Ads", priority)) {
        loggable = false;
      }
    }
    return loggable;
  }
}
