/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package app.files;

import android.content.DialogInterface;

import com.kidshandprint.lendantrack.LendanTrack;

public final class DismissDialogListener implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(final DialogInterface dialog, final int which){
        final String[] perms = LendanTrack.REQUIRED_PERMISSIONS;
        dialog.dismiss();
    }
}
