package app.parcel;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that names its threads "ScionFrontendApi".
 */
public final class ScionThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;

    public ScionThreadFactory() {
        defaultFactory = Executors.defaultThreadFactory();
    }

    /**
     * Returns a new Thread from the default factory.
     *
     * @param runnable The runnable the thread executes.
     * @return the new Thread.
     */
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = defaultFactory.newThread(runnable);
        // Every thread gets this same name; daemon status and priority stay as the default factory
        // set them.
        newThread.setName("ScionFrontendApi");
        return newThread;
    }
}
