// Stand-in for androidx.activity.result.contract.ActivityResultContracts.OpenDocument.
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class OpenDocument extends ResultContract {
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                .setType("*/*");
    }

    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
