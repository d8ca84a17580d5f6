/*
 * Robolectric tests for the activity result registry. Launching must mark the key while the result
 * is pending and clear it when the result arrives. Unregistering must free the request code and
 * make later launches throw. A launch for an unknown key, or one whose onLaunch throws, must leave
 * no key marked.
 */
package androidx.activity.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import contract.OpenDocument;
import contract.ResultContract;

import java.util.ArrayList;
import java.util.List;

import launcher.ResultLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistryTest {
    @Test
    public void launchStartsTheIntentAndItsResultReachesTheCallback() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        // Registering through the activity gives a launcher bound to the activity's own registry.
        ResultLauncher launcher = activity.registerForActivityResult(new OpenDocument(), results::add);
        launcher.launch(new String[] {"application/json"});
        // The key stays marked in launchedKeys from launch until its result comes back.
        assertEquals(1, activity.registry.launchedKeys.size());
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.getAction());
        Uri uri = Uri.parse("content://docs/x.json");
        // Delivering the result hands the picked Uri to the callback and clears the mark.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(List.of(uri), results);
        assertTrue(activity.registry.launchedKeys.isEmpty());

        // After unregister, the request code mapping is gone, and a launch throws before marking
        // anything or starting an activity.
        launcher.unregister();
        assertTrue(activity.registry.keyToRequestCode.isEmpty());
        assertThrows(IllegalStateException.class, () -> launcher.launch(new String[] {"*/*"}));
        assertTrue(activity.registry.launchedKeys.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void unregisteredOrFailingLaunchLeavesNothingMarked() {
        ActivityNotFoundException failure = new ActivityNotFoundException("no picker");
        List<Object> sent = new ArrayList<>();
        // This registry records whether key "k" is marked at the moment onLaunch runs, then
        // throws, to show that the mark is removed on failure.
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public void onLaunch(int requestCode, ResultContract contract, Object input) {
                sent.add(launchedKeys.contains("k"));
                throw failure;
            }
        };
        registry.register("k", new OpenDocument(), result -> { });
        // Both launcher modes must behave the same way.
        for (int mode : new int[] {0, 1}) {
            RegisteredLauncher unregistered = new RegisteredLauncher(registry, "missing", new OpenDocument(), mode);
            // A key that was never registered throws IllegalStateException before onLaunch is
            // reached.
            assertThrows(IllegalStateException.class, () -> unregistered.launch("x"));
            RegisteredLauncher launcher = new RegisteredLauncher(registry, "k", new OpenDocument(), mode);
            // The failure from onLaunch is rethrown as the same object, not wrapped, and the key
            // is unmarked afterwards.
            assertSame(failure, assertThrows(ActivityNotFoundException.class, () -> launcher.launch("y")));
            assertTrue(registry.launchedKeys.isEmpty());
        }
        // marked while the launch ran, once per mode; the unregistered launches never got there
        assertEquals(List.of(true, true), sent);
    }
}
