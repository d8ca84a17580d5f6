// Stand-in for androidx.core.app.ShareCompat.IntentBuilder: builds a SEND intent to share.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class k4 {
    public final Context a;
    public final Intent b;
    public CharSequence c;
    public ArrayList<String> d, e, f;
    public ArrayList<Uri> g;

    // kind 1 is the share builder, the only kind the app makes.
    public k4(Context context, int kind) {
        this.a = context;
        this.b = new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    public final void a(String extra, ArrayList<String> add) {
        String[] current = b.getStringArrayExtra(extra);
        int n = current != null ? current.length : 0;
        String[] all = add.toArray(new String[add.size() + n]);
        if (current != null) {
            System.arraycopy(current, 0, all, add.size(), n);
        }
        b.putExtra(extra, all);
    }
}
