// Stand-in for androidx.activity.result.contract.ActivityResultContracts.CreateDocument.
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class CreateDocument extends ResultContract {
    public final String mimeType;

    public CreateDocument(String mimeType) {
        this.mimeType = mimeType;
    }

    public Intent createIntent(Context context, Object input) {
        // Adds CATEGORY_OPENABLE, which the androidx contract does not add.
        return new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType).putExtra(Intent.EXTRA_TITLE, (String) input);
    }

    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
