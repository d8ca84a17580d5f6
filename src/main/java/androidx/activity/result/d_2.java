package androidx.activity.result;

import java.io.Serializable;

import contract.ResultContract;
import launcher.ResultLauncher;

/**
 * The launcher is bound to one key in one registry; every call uses that same key.
 */
public final class d_2 extends ResultLauncher {
    public final int l;
    public final ActivityResultRegistry o;
    public final String m;
    public final ResultContract n;

    public d_2(ActivityResultRegistry registry, String key, ResultContract contract, int mode) {
        super();
        this.l = mode;
        this.o = registry;
        this.m = key;
        this.n = contract;
    }

    /**
     * The key must already have a request code in the registry map, or the launch is refused
     * before anything is changed.
     */
    public final void Q(Serializable serializable) {
        switch (this.l) {
            case 0: {
                Integer requestCode = this.o.keyToRequestCode.get(this.m);
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.n + " and input " + serializable + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // The key is marked as launched before the registry call runs, so it is already
                // marked while that call is in progress.
                this.o.launchedKeys.add(this.m);
                try {
                    this.o.onLaunch(requestCode, this.n, serializable);
                    return;
                } catch (Exception e) {
                    // The launch failed, so the key no longer counts as launched.
                    this.o.launchedKeys.remove(this.m);
                    // Rethrown unchanged after the mark is cleared, so the caller still sees the
                    // original failure.
                    throw e;
                }
            }
            // Same steps as mode 0; the mode does not change how a launch is handled.
            default: {
                Integer requestCode = this.o.keyToRequestCode.get(this.m);
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.n + " and input " + serializable + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                this.o.launchedKeys.add(this.m);
                try {
                    this.o.onLaunch(requestCode, this.n, serializable);
                    return;
                } catch (Exception e) {
                    this.o.launchedKeys.remove(this.m);
                    throw e;
                }
            }
        }
    }

    /**
     * Both modes pass this launcher's key to the registry's unregister.
     */
    public final void R() {
        switch (this.l) {
            case 0:
                this.o.unregister(this.m);
                return;
            default:
                this.o.unregister(this.m);
                return;
        }
    }
}
