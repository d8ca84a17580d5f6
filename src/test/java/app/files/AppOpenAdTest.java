/*
 * Robolectric tests for AppOpenAdManager, run against the app's own instance and against fresh
 * ones. They check that an ad shows once, that a second show request while one is up only logs,
 * and that dismissal reloads. They check that a failed load clears the loading flag and that a
 * show failure or an unreachable ad still runs the close callback. They also check that an ad four
 * hours old is not shown and is replaced.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.kidshandprint.lendantrack.LendTrckCle;
import com.kidshandprint.lendantrack.LoanTrkAbb;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * The application is built by Robolectric, so its foregroundTracker has already loaded an ad
     * before each test.
     */
    private final LendTrckCle app = (LendTrckCle) RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(LoanTrkAbb.class).setup().get();

    private static List<String> log() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void appOpenAdShowsReportsAndIsLoadedAgain() {
        AppOpenAdManager manager = app.foregroundTracker;
        ads.AppOpenAd first = manager.loadedAd;
        assertNotNull(first);
        assertFalse(manager.loading);
        boolean[] closed = new boolean[2];
        manager.showAdIfAvailable(activity, () -> closed[0] = true);
        // The second request arrives while the first ad is showing, so it only logs, and its
        // callback is never run.
        manager.showAdIfAvailable(activity, () -> closed[1] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(manager.showing);
        assertFalse(closed[0]);

        ArrayList<View> close = new ArrayList<>();
        // Finds the dialog's Close control by its text, then clicks it to dismiss the ad.
        dialog.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // Runs the queued main-thread work so that dismissal, the callback and the reload all
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(closed[0]);
        assertFalse(closed[1]);
        assertFalse(manager.showing);
        assertNotNull(manager.loadedAd);
        assertNotSame(first, manager.loadedAd);
        List<String> log = log();
        // Only the log from the first "Will show ad." onward is compared, so earlier startup
        // entries do not matter.
        assertEquals(List.of("Will show ad.", "onAdShowedFullScreenContent.", "The app open ad is already showing.",
                "onAdDismissedFullScreenContent.", "onAdLoaded."), log.subList(log.indexOf("Will show ad."), log.size()));
    }

    @Test
    public void failedLoadOrShowLetsTheNextLoadRun() throws Exception {
        AppOpenAdManager manager = new AppOpenAdManager();
        // Marks a load as already running. The failing load below must clear the flag, or every
        // later loadAd would be skipped.
        manager.loading = true;
        // An empty ad unit id makes the load fail and report "Invalid ad unit id."
        new ads.InterstitialAdLoader(activity, "", null, 1, new AppOpenLoadCallback(manager)).loadInterstitialAd();
        assertFalse(manager.loading);
        assertNull(manager.loadedAd);
        assertTrue(log().contains("onAdFailedToLoad: Invalid ad unit id."));
        manager.loadAd(activity);
        ads.AppOpenAd loaded = manager.loadedAd;
        assertNotNull(loaded);

        // the ad server reports that the ad could not be shown (transaction 3)
        boolean[] closed = {false};
        loaded.callbackStub.callback = new AppOpenShowCallback(activity, manager, () -> closed[0] = true);
        // Set by hand so the test can check that the show-failure path clears it.
        manager.showing = true;
        ads.BinderProxy proxy = new ads.BinderProxy(loaded.callbackStub, loaded.callbackStub.descriptor);
        Parcel data = proxy.obtainParcel();
        ads.ParcelUtil.writeParcelable(data, new ads.AdErrorParcel(0, "Ad expired.", "com.google.android.gms.ads"));
        // A show failure must run the close callback, clear showing, log the message and start a
        // fresh load.
        proxy.transactNoReply(data, 3);
        assertTrue(closed[0]);
        assertFalse(manager.showing);
        assertTrue(log().contains("onAdFailedToShowFullScreenContent: Ad expired."));
        assertNotNull(manager.loadedAd);
        assertNotSame(loaded, manager.loadedAd);

        // the ad cannot be reached when it is to show
        manager.loadedAd = new ads.AppOpenAd(new ads.AppOpenAdProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("Ad process died.");
            }
        }));
        // The binder throws RemoteException on every call; showing must still run the callback and
        // leave showing false rather than fail.
        closed[0] = false;
        manager.showAdIfAvailable(activity, () -> closed[0] = true);
        assertTrue(closed[0]);
        assertFalse(manager.showing);
    }

    @Test
    public void adOlderThanFourHoursIsNotShown() {
        AppOpenAdManager manager = app.foregroundTracker;
        ads.AppOpenAd old = manager.loadedAd;
        // Moving loadTime back exactly four hours is enough for the ad to count as too old. It is
        // not shown, the callback runs at once, and a new ad is loaded and available.
        manager.loadTime -= 4 * 3600000L;
        boolean[] closed = {false};
        manager.showAdIfAvailable(activity, () -> closed[0] = true);
        assertTrue(closed[0]);
        assertFalse(manager.showing);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotSame(old, manager.loadedAd);
        assertTrue(manager.isAdAvailable());
    }
}
