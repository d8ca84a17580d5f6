// Stand-in for the ads SDK's holder of a context, sent wrapped to a context service.
package ads;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
