/*
 * Runs the confirmed action of a yes/no dialog on a Serializable payload. Mode 0 treats the
 * payload as an image File and opens a share chooser for it through a FileProvider URI. Any other
 * mode treats it as a Loan: it deletes the loan row and its proof rows in one database
 * transaction, then refreshes the activity's loan list.
 */
package app.files;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.kidshandprint.lendantrack.LendanTrack;

import java.io.File;
import java.io.Serializable;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {
  public final int mode; // 0 - File, other - Loan
  public final LendanTrack activity;
  /**
   * Must be a File for mode 0 and a Loan for every other mode; a mismatch fails with
   * ClassCastException in onClick.
   */
  public final java.io.Serializable payload;

  public ConfirmActionListener(LendanTrack activity, Serializable payload, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.payload = payload;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0: // Share action
        File proofImageFile = (File) payload;
        LendanTrack activity = this.activity;

        // A null file does nothing at all, and a file that no longer exists shows a toast instead
        // of sharing.
        if (proofImageFile != null) {
          if (!proofImageFile.exists()) {
            Toast.makeText(activity, "Image file not found", Toast.LENGTH_SHORT).show();
            return;
          }
          // Use FileProvider to get URI
          Uri uri = FileProvider.getUriForFile(activity,
              "com.kidshandprint.lendantrack.provider",
              proofImageFile);

          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("image/png");
          shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
          // Gives the receiving app temporary read access to the content URI, which it could not
          // open otherwise.
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
        break;
      default: // Delete action
        activity = this.activity;
        Loan loan = (Loan) payload;
        SQLiteOpenHelper helper = activity.loanRepository;
        long loanId = loan.loanId;
        // Delete the loan and its proof in one transaction
        synchronized (helper) {
          SQLiteDatabase db = helper.getWritableDatabase();
          db.beginTransaction();
          try {
            db.delete("loans", "id=?", new String[]{String.valueOf(loanId)});
            db.delete("loan_proofs", "loan_id=?", new String[]{String.valueOf(loanId)});
            // Without this mark, endTransaction rolls both deletes back, so an exception from
            // either delete leaves the loan and its proof rows in place.
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        }
        activity.refreshLoanList();
        break;
    }
  }
}
