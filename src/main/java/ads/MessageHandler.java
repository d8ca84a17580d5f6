/*
 * Handler on the constructing thread's looper that dispatches each message unchanged through the
 * base class.
 */
package ads;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler extends Handler {
  public MessageHandler() {
    super();
  }

  @Override
  public final void dispatchMessage(Message msg) {
    super.dispatchMessage(msg);
  }
}
