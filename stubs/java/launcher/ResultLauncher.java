// Stand-in for androidx.activity.result.ActivityResultLauncher.
package launcher;

import java.io.Serializable;

public abstract class ResultLauncher {
    public final void launch(Serializable input) {
        Q(input);
    }

    public abstract void Q(Serializable input);

    public abstract void R();
}
