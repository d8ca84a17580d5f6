/*
 * Drives the pressed look and the click action for six image buttons of the LendanTrack activity,
 * with the button chosen by the mode passed in. Each button swaps to its pressed drawable on
 * ACTION_DOWN and swaps back on ACTION_UP or ACTION_CANCEL. Only ACTION_UP then runs the action:
 * opening the abbreviation screen, the add-loan dialog, the proof file picker, the import or
 * export choice dialog, or hiding the graph panel. Views and launchers are read from the
 * activity's fields when the touch happens, not when the listener is built.
 */
package app.files;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.kidshandprint.lendantrack.LendanTrack;
import com.kidshandprint.lendantrack.LoanTrkAbb;
import com.kidshandprint.lendantrack.R;

// OnTouchListener for closeLayout, abbrevButton, addLoanButton, proofButton, importButton, exportButton
public final class ButtonTouchListener implements View.OnTouchListener {
  public final LendanTrack activity;
  /**
   * Fixed per instance, and any value outside 0 to 4 falls to the export branch, so 5 or -1 both
   * act as the export button.
   */
  public final int mode; // 0 - closeLayout, 1 - abbrevButton, 2 - addLoanButton, 3 - proofButton, 4 - importButton, other - exportButton

  public ButtonTouchListener(LendanTrack lendanTrack, int mode) {
    this.mode = mode;
    this.activity = lendanTrack;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    LendanTrack activity = this.activity;

    // Case order does not affect Java switch matching, so the default placed in the middle still
    // only catches modes that no case label names.
    switch (mode)
    {
      case 1: // OnTouchListener for abbrevButton
      switch (motionEvent.getAction()) {
          // Returning true on ACTION_DOWN claims the gesture, which Android needs before it keeps
          // delivering the later UP or CANCEL events to this listener.
          case MotionEvent.ACTION_DOWN:
            activity.abbrevButton.setBackgroundResource(R.drawable.abbk);
            return true;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            activity.abbrevButton.setBackgroundResource(R.drawable.abb);
            // A cancelled gesture only restores the normal drawable and skips the action.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) return true;
            Intent i = new Intent(activity.instance, LoanTrkAbb.class);
            // Request code 0 identifies this launch when its result comes back to the activity.
            activity.startActivityForResult(i, 0);
            return true;
        }
        // Any other action, such as ACTION_MOVE, breaks out here and reaches the final return
        // false.
        break;
      case 2: // OnTouchListener for addLoanButton
      switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            activity.addLoanButton.setBackgroundResource(R.drawable.baddk);
            return true;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            activity.addLoanButton.setBackgroundResource(R.drawable.badd);
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) return true;
            // loan addition dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated without a parent; setView attaches it to the dialog.
            View dialogView = inflater.inflate(R.layout.dialog_loan, null);
            EditText borrowerNameInput = dialogView.findViewById(R.id.borrowerNameInput);
            EditText amountInput = dialogView.findViewById(R.id.amountInput);
            
            DatePicker lendingDatePicker = dialogView.findViewById(R.id.lendingDatePicker);
            DatePicker repaymentDatePicker = dialogView.findViewById(R.id.repaymentDatePicker);

            builder.setView(dialogView)
                .setTitle("Add New Loan")
                .setPositiveButton("Save", new SaveLoanListener(activity, borrowerNameInput, amountInput, lendingDatePicker, repaymentDatePicker))
                .setNegativeButton("Cancel", null)
                .show();
            return true;
        }
        break;
      case 4: // OnTouchListener for importButton
      switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            activity.importButton.setBackgroundResource(R.drawable.impk);
            return true;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            activity.importButton.setBackgroundResource(R.drawable.imp);
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) return true;
            // Show dialog to choose JSON or Database import
            String[] importOptions = {"Import JSON", "Import Database"};
            new AlertDialog.Builder(activity)
                .setTitle("Choose Import Type")
                .setItems(importOptions, new ImportExportChoiceListener(activity, 1))
                .show();
            return true;
        }
        break;
      default: // OnTouchListener for exportButton
      switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            activity.exportButton.setBackgroundResource(R.drawable.expk);
            return true;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            activity.exportButton.setBackgroundResource(R.drawable.exp);
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) return true;
            // Show dialog to choose JSON or Database export
            String[] exportOptions = {"Export JSON", "Export Database"};
            new AlertDialog.Builder(activity)
                .setTitle("Choose Export Type")
                .setItems(exportOptions, new ImportExportChoiceListener(activity, 0))
                .show();
            return true;
        }
        break;
      case 3: // OnTouchListener for proofButton
      switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            activity.proofButton.setBackgroundResource(R.drawable.proofk);
            return true;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            activity.proofButton.setBackgroundResource(R.drawable.proof);
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) return true;
            // Pick a proof JSON file
            activity.openProofLauncher.launch(new String[]{"application/json"});
            return true;
        }
        break;
      case 0: // OnTouchListener for closeLayout
      switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            activity.closeLayout.setBackgroundResource(R.drawable.clsk);
            return true;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            activity.closeLayout.setBackgroundResource(R.drawable.cls);
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) return true;
            // Hides the panel that ChartTouchListener makes visible; INVISIBLE keeps its layout
            // space reserved.
            activity.graphLayout.setVisibility(View.INVISIBLE);        
            return true;
        }
        break;
    }

    return false;
  }
  
}
