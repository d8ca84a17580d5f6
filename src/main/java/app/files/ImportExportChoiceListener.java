/*
 * Turns the row tapped in the import or export choice dialog into a file picker launch. Row 0
 * means JSON and row 1 means the database, while the field which decides between import and
 * export.
 */
package app.files;

import android.content.DialogInterface;

import com.kidshandprint.lendantrack.LendanTrack;

// Choice dialogs for JSON VS DB immport/export
public final class ImportExportChoiceListener implements DialogInterface.OnClickListener {
  public final int which; // 0 - export, other - import
  public final LendanTrack activity;

  public ImportExportChoiceListener(LendanTrack activity, int which) {
    this.which = which;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LendanTrack activity = this.activity;
    // The field this.which picks the branch; the parameter which is the tapped row.
    switch (this.which) {
    default: // Import choice
      // Row 0 filters for JSON, and any other row uses the generic binary type.
      String importMime = which == 0 ? "application/json" : "application/octet-stream";
      activity.pickMediaLauncher.launch(new String[]{importMime});
      break;
    case 0: // Export choice
      if (which == 0) {
        activity.exportLauncher.launch("loan_data.json");
      } else {
        activity.openFileLauncher.launch("lendantrack.db");
      }
      break;
    }
  }
}
