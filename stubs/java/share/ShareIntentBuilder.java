// Stand-in for androidx.core.app.ShareCompat.IntentBuilder: builds a SEND intent to share.
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareIntentBuilder {
    public final Context context;
    public final Intent intent;
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses, ccAddresses, bccAddresses;
    public ArrayList<Uri> streams;

    // kind 1 is the share builder, the only kind the app makes.
    public ShareIntentBuilder(Context context, int kind) {
        this.context = context;
        // Unlike ShareCompat.IntentBuilder, this stub adds no calling-package extras, only the
        // SEND action and new-document flag.
        this.intent = new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    public final void combineArrayExtra(String extra, ArrayList<String> add) {
        String[] current = intent.getStringArrayExtra(extra);
        int n = current != null ? current.length : 0;
        String[] all = add.toArray(new String[add.size() + n]);
        if (current != null) {
            System.arraycopy(current, 0, all, add.size(), n);
        }
        intent.putExtra(extra, all);
    }
}
