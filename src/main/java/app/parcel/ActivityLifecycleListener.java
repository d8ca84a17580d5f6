/*
 * Turns each activity lifecycle callback into a task and submits it to the shared ServiceHandler.
 * Start, resume, pause, stop and destroy become ActivityTask types 0 to 4. Creation becomes a type
 * 3 LifecycleTask that carries the saved bundle. State saving becomes a type 4 LifecycleTask whose
 * callback is awaited before the outgoing bundle is filled.
 */
package app.parcel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards activity lifecycle callbacks to the service handler as tasks.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Every task built here receives this handler and reads remoteService from it when the task
     * executes.
     */
    public final ServiceHandler service;

    /**
     * Instantiates a new activity lifecycle listener.
     *
     * @param service The service handler.
     */
    public ActivityLifecycleListener(ServiceHandler service) {
        this.service = service;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        LifecycleTask lifecycleTask = new LifecycleTask(this, bundle, activity);
        this.service.submit(lifecycleTask);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityTask activityTask = new ActivityTask(this, activity, 4);
        this.service.submit(activityTask);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityTask activityTask = new ActivityTask(this, activity, 2);
        this.service.submit(activityTask);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTask activityTask = new ActivityTask(this, activity, 1);
        this.service.submit(activityTask);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ResultCallback resultCallback = new ResultCallback();
        LifecycleTask LifecycleTask = new LifecycleTask(this, activity, resultCallback);
        this.service.submit(LifecycleTask);
        // Waits up to 50 ms for the state to save.
        Bundle savedState = resultCallback.awaitResult(50L);
        // A null result leaves the outgoing bundle as the system passed it; otherwise putAll
        // merges every returned entry into it, replacing keys already present.
        if (savedState != null) {
            bundle.putAll(savedState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityTask activityTask = new ActivityTask(this, activity, 0);
        this.service.submit(activityTask);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityTask activityTask = new ActivityTask(this, activity, 3);
        this.service.submit(activityTask);
    }
}
