// Stand-in for the analytics SDK's front end: runs tasks one at a time on a ScionFrontendApi thread.
package app.parcel;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceHandler {
    private final ExecutorService executor = new ThreadPoolExecutor(
        0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ScionThreadFactory());
    public volatile RemoteBinder remoteService;

    public void submit(BaseTask task) {
        executor.execute(task);
    }

    public static ServiceHandler start(Application application) {
        ServiceHandler handler = new ServiceHandler();
        // The service is an in-memory stub, not the module loaded from Google Play services.
        handler.remoteService = new RemoteProxy(new MeasurementService());
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(handler));
        return handler;
    }
}
