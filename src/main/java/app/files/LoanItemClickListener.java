/*
 * On a tap in the loan list, toggles that row's position in the adapter's selection set, redraws
 * the list and opens an options dialog for the loan at that position. The option labels and an
 * index-to-action map are built side by side, so LoanOptionsListener can turn the tapped row into
 * an action.
 */
package app.files;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.kidshandprint.lendantrack.LendanTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class LoanItemClickListener implements AdapterView.OnItemClickListener {
  public final LendanTrack activity;

  public LoanItemClickListener(LendanTrack activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    LoanListAdapter adapter = activity.loanAdapter;
    HashSet<Integer> selectedIds = adapter.selectedIds;
    // Selection is keyed by list position, not by loan id, so tapping a selected row deselects it.
    if (selectedIds.contains(position))
      selectedIds.remove(position);
    else
      selectedIds.add(position);
    adapter.notifyDataSetChanged();

    Loan loan = activity.loans.get(position);
    // Show options dialog
    final List<String> options = new ArrayList<>();
    final HashMap<Integer, String> actionMap = new HashMap<>();
    int optionIndex = 0;

    // Paid loans get no Mark as Paid row, which shifts the later rows up: for a paid loan, index 0
    // maps to generateProof and index 1 to delete, while for an unpaid loan they are 1 and 2.
    if (!loan.paid) {
      options.add("Mark as Paid");
      actionMap.put(optionIndex++, "togglePaid");
    }
    options.add("Generate Proof");
    actionMap.put(optionIndex++, "generateProof");
    options.add("Delete");
    actionMap.put(optionIndex++, "delete");

    new AlertDialog.Builder(activity)
        .setTitle("Loan Options")
        .setItems(options.toArray(new String[0]), new LoanOptionsListener(activity, actionMap, loan))
        .show();
  }
}
