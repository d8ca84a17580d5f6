// Stand-in for androidx.activity.result.ActivityResultLauncher.
package launcher;

import java.io.Serializable;

public abstract class ResultLauncher {
    /**
     * The input is typed Serializable here, while the androidx launcher takes its contract's
     * generic input type.
     */
    public abstract void launch(Serializable input);

    public abstract void unregister();
}
