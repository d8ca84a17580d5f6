/*
 * Launches an activity-result contract through an ActivityResultRegistry under a string key.
 * launch looks up the request code the registry holds for that key, marks the key as launched, and
 * then passes the code, contract and input to the registry's onLaunch. The key needs an entry in
 * keyToRequestCode before launch is called, and unregister hands the key back to the registry.
 */
package androidx.activity.result;

import java.io.Serializable;

import contract.ResultContract;
import launcher.ResultLauncher;

public final class RegisteredLauncher extends ResultLauncher {
    /**
     * Picks a branch in launch and unregister, but mode 0 and every other value run identical
     * steps in both.
     */
    public final int mode;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public RegisteredLauncher(ActivityResultRegistry registry, String key, ResultContract contract, int mode) {
        super();
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Serializable input) {
        switch (this.mode) {
            case 0: {
                // A null code means keyToRequestCode has no entry for this key, so launch throws
                // before it touches launchedKeys.
                Integer requestCode = this.registry.keyToRequestCode.get(this.key);
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // The key is marked before onLaunch, so it already counts as launched while the
                // registry starts the launch. The catch below undoes this mark if onLaunch throws.
                this.registry.launchedKeys.add(this.key);
                try {
                    this.registry.onLaunch(requestCode, this.contract, input);
                    return;
                } catch (Exception e) {
                    // The launch failed, so the key no longer counts as launched.
                    this.registry.launchedKeys.remove(this.key);
                    // The same exception is rethrown, so the caller still sees the failure after
                    // the key has been removed.
                    throw e;
                }
            }
            default: {
                Integer requestCode = this.registry.keyToRequestCode.get(this.key);
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                this.registry.launchedKeys.add(this.key);
                try {
                    this.registry.onLaunch(requestCode, this.contract, input);
                    return;
                } catch (Exception e) {
                    this.registry.launchedKeys.remove(this.key);
                    throw e;
                }
            }
        }
    }

    /**
     * Both modes pass this launcher's key to the registry's unregister.
     */
    @Override
    public final void unregister() {
        switch (this.mode) {
            case 0:
                this.registry.unregister(this.key);
                return;
            default:
                this.registry.unregister(this.key);
                return;
        }
    }
}
