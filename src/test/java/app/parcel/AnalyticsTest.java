/*
 * Robolectric tests for the analytics ServiceHandler. Tasks submitted to it run off the test
 * thread and each sends one transaction to a recording MeasurementService. The tests check the
 * calls made over an activity's lifecycle and the code sent by each task type. They also check
 * that a task which fails, or that has no remote service, gives its callback null promptly and
 * reports the failure to the service.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.kidshandprint.lendantrack.LendTrckCle;
import com.kidshandprint.lendantrack.LoanTrkAbb;

import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Transaction codes the fake service received, in order of arrival.
     */
    private static List<Integer> codes(MeasurementService service) {
        return service.calls.stream().map(c -> c.code).collect(Collectors.toList());
    }

    /**
     * Polls up to 500 times, 10 ms apart, so about five seconds, then asserts. Tasks run
     * asynchronously, so every check on service.calls waits this way.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void activityLifecycleReachesTheMeasurementService() throws Exception {
        ServiceHandler analytics = ((LendTrckCle) RuntimeEnvironment.getApplication()).analytics;
        // In the app, the handler's remote is a RemoteProxy around the recording fake, so
        // lifecycle calls can be inspected.
        MeasurementService service = (MeasurementService) ((RemoteProxy) analytics.remoteService).remote;
        ActivityController<LoanTrkAbb> controller = Robolectric.buildActivity(LoanTrkAbb.class).create().start().resume();
        analytics.submit(new DispatchTask(analytics, controller.get(), "Loans", "LoanTrkAbb"));
        // Four calls arrive after the dispatch, then four more after pause, save, stop and
        // destroy, in the fixed order checked below.
        await(() -> service.calls.size() == 4);
        Bundle saved = new Bundle();
        saved.putString("other", "x");
        controller.pause().saveInstanceState(saved).stop().destroy();
        await(() -> service.calls.size() == 8);
        assertEquals(List.of(27, 25, 30, 15, 29, 31, 26, 28), codes(service));
        assertSame(controller.get(), service.calls.get(0).args.get(0));
        // The first call carries the activity and a null bundle, because the activity was created
        // without saved state.
        assertNull(service.calls.get(0).args.get(1));
        // the screen saved by the service comes back with the state, and only it is sent on re-creation
        assertEquals("Loans", saved.getBundle(MeasurementService.SCREEN_SERVICE).getString("name"));
        Activity again = Robolectric.buildActivity(LoanTrkAbb.class).create(saved).get();
        await(() -> service.calls.size() == 9);
        assertSame(again, service.calls.get(8).args.get(0));
        // On re-creation, only the SCREEN_SERVICE entry is forwarded; the app's own "other" key is
        // left out.
        assertEquals(Set.of(MeasurementService.SCREEN_SERVICE), ((Bundle) service.calls.get(8).args.get(1)).keySet());
    }

    @Test
    public void eachTaskSendsItsTransaction() throws Exception {
        // A standalone handler wired to its own fake, so codes are counted from zero.
        ServiceHandler handler = new ServiceHandler();
        MeasurementService service = new MeasurementService();
        handler.remoteService = new RemoteProxy(service);
        Activity activity = Robolectric.buildActivity(LoanTrkAbb.class).get();
        ResultCallback[] cb = new ResultCallback[10];
        for (int i = 0; i < cb.length; i++) {
            cb[i] = new ResultCallback();
        }
        Bundle props = new Bundle();
        props.putString("name", "limit");
        List<BaseTask> tasks = List.of(
                new ListenerTask(handler, cb[0], 0), new ListenerTask(handler, cb[1], 1),
                new ListenerTask(handler, cb[2], 2), new ListenerTask(handler, cb[3], 3),
                new ListenerTask(handler, cb[4], 4),
                new StringLongTask(handler, "unit", 0), new StringLongTask(handler, "unit", 1),
                new StringTask(handler, "tier", "app", "gold"), new StringTask(handler, "tier", "app", true, cb[5]),
                new DispatchTask(handler, "limit", "app", props, 0), new DispatchTask(handler, "limit", "app", cb[6], 1),
                new DispatchTask(handler, activity, "Loans", "LoanTrkAbb"),
                new BundleTask(handler, props, 0), new BundleTask(handler, props, 1),
                new EventTask(handler, "loan_added", "app", props),
                new LifecycleTask(handler, "lost"), new LifecycleTask(handler, props, cb[7], 1),
                new LifecycleTask(handler, "app", cb[8], 2),
                new LifecycleTask(new ActivityLifecycleListener(handler), (Bundle) null, activity),
                new LifecycleTask(new ActivityLifecycleListener(handler), activity, cb[9]));
        tasks.forEach(handler::submit);
        await(() -> service.calls.size() == tasks.size());
        // Twenty tasks give twenty codes, and they arrive in submission order, one transaction
        // each.
        assertEquals(List.of(21, 19, 22, 16, 17, 23, 24, 4, 5, 9, 10, 15, 8, 44, 2, 33, 32, 6, 27, 31), codes(service));
        // The callback variant of StringTask reads back "gold", the value set by the StringTask
        // submitted just before it.
        assertEquals("gold", cb[5].awaitResult(5000).getString("tier"));
        // The callback gets the screen class recorded by the earlier DispatchTask for the same
        // activity.
        assertEquals("LoanTrkAbb", cb[9].awaitResult(5000).getBundle(MeasurementService.SCREEN_SERVICE).getString("class"));
        // Call 14 is the EventTask; its first two arguments are the event name and its origin.
        assertEquals(List.of("loan_added", "app"), service.calls.get(14).args.subList(0, 2));
    }

    @Test
    public void failingTaskGivesItsCallbackNull() throws Exception {
        // No remoteService is set, so each of these tasks fails.
        ServiceHandler missing = new ServiceHandler();
        ResultCallback[] cb = {new ResultCallback(), new ResultCallback(), new ResultCallback(), new ResultCallback()};
        missing.submit(new ListenerTask(missing, cb[0], 1));
        missing.submit(new StringTask(missing, "tier", "app", false, cb[1]));
        missing.submit(new DispatchTask(missing, "limit", "app", cb[2], 1));
        ServiceHandler handler = new ServiceHandler();
        MeasurementService service = new MeasurementService();
        handler.remoteService = new RemoteProxy(service);
        // Mode 1 expects a bundle, so passing a string fails with ClassCastException.
        handler.submit(new LifecycleTask(handler, "not a bundle", cb[3], 1));
        long start = System.currentTimeMillis();
        for (ResultCallback callback : cb) {
            assertNull(callback.awaitResult(5000));
        }
        // All four nulls arrive in under four seconds even though each wait allows five, so
        // failures are delivered at once rather than by timeout.
        assertTrue(System.currentTimeMillis() - start < 4000);
        // the failure itself is reported to the service
        await(() -> service.calls.size() == 1);
        // The failure is reported as code 33, with a fixed message and the exception itself as
        // arguments.
        assertEquals(33, service.calls.get(0).code);
        assertEquals("Error with data collection. Data lost.", service.calls.get(0).args.get(1));
        assertTrue(service.calls.get(0).args.get(2) instanceof ClassCastException);
    }
}
