/*
 * Animates the splash screen's progress bar once per second, then routes onward when the countdown
 * ends. Each tick increments the Splash activity's progressValue and pushes the new value to its
 * progressBar. On finish, an application that is a LendTrckCle shows an ad through its
 * foregroundTracker with a StartCallback wrapping this timer; any other application goes straight
 * to LendanTrack.
 */
package app.files;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.kidshandprint.lendantrack.LendTrckCle;
import com.kidshandprint.lendantrack.LendanTrack;
import com.kidshandprint.lendantrack.Splash;

import dispatch.StartCallback;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(Splash splash, long totalTime) {
        // With the interval fixed at 1000 ms, totalTime sets the tick count: 5000 gives about five
        // ticks, moving the bar from its starting value by about five.
        super(totalTime, 1000L);
        this.splash = splash;
    }

    @Override
    public final void onFinish() {
        Splash splash = this.splash;

        Application app = splash.getApplication();

        // Verificar la instancia y castear el resultado.
        if (app instanceof LendTrckCle) {
            LendTrckCle lendTrckCle = (LendTrckCle) app;
            lendTrckCle.foregroundTracker.showAdIfAvailable(splash, new StartCallback(22, this));
        } else {
            // Si el cast falla, continuar con la actividad principal.
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, LendanTrack.class));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Splash splash = this.splash;
        int newProgress = ++splash.progressValue;
        splash.progressBar.setProgress(newProgress);
    }
}
