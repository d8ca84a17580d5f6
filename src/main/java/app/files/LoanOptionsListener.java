/*
 * Carries out the option picked in the loan options dialog. The tapped row index is looked up in
 * the action map. The chosen action then does one of three things: marks the loan paid and saves
 * it, asks for a delete confirmation, or builds a proof JSON object. The proof object holds the
 * encrypted loan fields and is kept on the activity before a create-file picker opens.
 */
package app.files;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.kidshandprint.lendantrack.LendanTrack;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

// Loan options dialog listener
public final class LoanOptionsListener implements DialogInterface.OnClickListener {
  public final LendanTrack activity;
  public final Map<Integer, String> actionMap;
  public final Loan loan;

  public LoanOptionsListener(LendanTrack lendanTrack, HashMap<Integer, String> actionMap, Loan loan) {
    this.activity = lendanTrack;
    this.actionMap = actionMap;
    this.loan = loan;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LendanTrack activity = this.activity;

    // Indices come from the map built in LoanItemClickListener, so the same row number means
    // different actions for paid and unpaid loans; an index not in the map returns without effect.
    String action = actionMap.get(which);
    Loan loan;
    if (action == null) return;

    switch (action) {
      case "togglePaid":
        loan = this.loan;
        // Only ever sets paid to true, and the list is refreshed even when the save fails.
        loan.paid = true;
        if (!activity.loanRepository.saveLoan(loan)) {
          Toast.makeText(activity, "Could not save the loan", Toast.LENGTH_SHORT).show();
        }
        activity.refreshLoanList();
        break;
      case "delete":
        loan = this.loan;
        new AlertDialog.Builder(activity)
          .setTitle("Confirm Delete")
          .setMessage("Are you sure you want to delete this loan?")
          .setPositiveButton("Yes", new ConfirmActionListener(activity, loan, 1))
          .setNegativeButton("No", null)
          .show();
        break;
      case "generateProof":
        loan = this.loan;
        String proof = LoanProofManager.generateProof(loan);
        String uid = LoanProofManager.generateUniqueId(loan);

        // If either value is null, the method stops before any encryption or file picking.
        if (proof == null || uid == null) {
          Toast.makeText(activity, "Could not generate proof for this loan", Toast.LENGTH_SHORT).show();
          return;
        }

        try {
          // Create a structured JSON object with encrypted data as plain text
          String encryptedName = CryptoUtils.encrypt(loan.borrowerName);
          // Locale.US fixes a dot as the decimal separator with two places, so 1234.5 becomes
          // 1234.50 whatever the device locale.
          String encryptedAmount = CryptoUtils.encrypt(String.format(Locale.US, "%.2f", loan.amount));
          String encryptedLendingDate = CryptoUtils.encrypt(LoanDatabase.DATE_FORMAT.format(loan.lendingDate));
          String encryptedRepaymentDate = CryptoUtils.encrypt(LoanDatabase.DATE_FORMAT.format(loan.repaymentDate));
          String encryptedStatus = CryptoUtils.encrypt(String.valueOf(loan.paid));

          // Validate all encrypted fields before proceeding
          if (encryptedName == null || encryptedAmount == null ||
            encryptedLendingDate == null || encryptedRepaymentDate == null ||
            encryptedStatus == null) {
            Toast.makeText(activity, "Error encrypting loan data", Toast.LENGTH_SHORT).show();
            return;
          }

          JSONObject jsonData = new JSONObject();
          // The loan id, proof key and unique id go in as plain values; only the five loan fields
          // are encrypted.
          jsonData.put("loan_id", loan.loanId);
          jsonData.put("borrower_name", encryptedName);
          jsonData.put("amount", encryptedAmount);
          jsonData.put("lending_date", encryptedLendingDate);
          jsonData.put("expected_repayment_date", encryptedRepaymentDate);
          jsonData.put("status", encryptedStatus);
          jsonData.put("proof_key", proof);
          jsonData.put("unique_id", uid);

          // Store data for file creation
          activity.pendingData = jsonData;

          // Characters other than ASCII letters and digits become underscores, so borrower Ann Lee
          // with id 7 gives loan_proof_Ann_Lee_7.json.
          String suggestedFileName = String.format("loan_proof_%s_%d.json",
            loan.borrowerName.replaceAll("[^a-zA-Z0-9]", "_"), loan.loanId);

          // Only opens the picker with the suggested name; the JSON itself stays in pendingData.
          activity.createJsonLauncher.launch(suggestedFileName);

        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(activity, "Failed to generate proof: " + e.getMessage(),
            Toast.LENGTH_LONG).show();
        }
        break;
    }
  }
}
