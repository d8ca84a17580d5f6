package dispatch;

import android.content.Intent;

import app.files.AdClosedListener;
import app.files.SplashTimer;

import com.kidshandprint.lendantrack.LendanTrack;
import com.kidshandprint.lendantrack.Splash;

// Runs when the app open ad is closed (or none was ready)
public final class StartCallback implements AdClosedListener {
  public final int kind; // 22 - the splash is done: open the main screen
  public final Object target;

  public StartCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAdClosed() {
    if (kind == 22) {
      Splash splash = ((SplashTimer) target).splash;
      splash.startActivity(new Intent(splash, LendanTrack.class));
      splash.finish();
    }
  }
}
