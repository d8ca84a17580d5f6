/*
 * Saves a new loan from the add-loan dialog's inputs. It trims and checks the name and amount,
 * then builds both dates from the date pickers. It inserts the loan row and its proof row in one
 * transaction, which is committed only when both inserts succeed. Once the input passes the
 * checks, the activity's loan list is refreshed whether or not the save worked.
 */
package app.files;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.kidshandprint.lendantrack.LendanTrack;

import java.text.DateFormat;
import java.util.Calendar;

public final class SaveLoanListener implements DialogInterface.OnClickListener {
  public final LendanTrack activity;
  public final Loan loan;
  public final EditText nameField;
  public final EditText amountField;
  public final DatePicker lendingDatePicker;
  public final DatePicker repaymentDatePicker;

  public SaveLoanListener(LendanTrack activity, EditText nameField, EditText amountField, DatePicker lendingDatePicker,
      DatePicker repaymentDatePicker) {
    this.activity = activity;
    this.nameField = nameField;
    this.amountField = amountField;
    this.lendingDatePicker = lendingDatePicker;
    this.repaymentDatePicker = repaymentDatePicker;
    // With loan left null, onClick inserts a new row instead of updating an existing loan.
    loan = null;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LendanTrack activity = this.activity;
    EditText nameField = this.nameField;
    EditText amountField = this.amountField;
    DatePicker lendingDatePicker = this.lendingDatePicker;
    DatePicker repaymentDatePicker = this.repaymentDatePicker;
    Loan loan = this.loan;

    String borrowerName = nameField.getText().toString().trim();
    String amountStr = amountField.getText().toString().trim();

    // Both fields must be non-empty after trimming; otherwise only the fill-all-fields toast is
    // shown.
    if (!borrowerName.isEmpty() && !amountStr.isEmpty()) {
      double amount;
      try {
        // Accepts forms such as 12.5 or 1e3; anything unparsable shows a toast and nothing is
        // saved.
        amount = Double.parseDouble(amountStr);
      } catch (NumberFormatException e) {
        Toast.makeText(activity.instance, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
        return;
      }

      Calendar lendingCalendar = Calendar.getInstance();
      // Calendar.getInstance starts at the current moment, so the stored date keeps today's time
      // of day; DatePicker months are 0-based, like Calendar's.
      lendingCalendar.set(lendingDatePicker.getYear(), lendingDatePicker.getMonth(), lendingDatePicker.getDayOfMonth());
      Calendar repaymentCalendar = Calendar.getInstance();
      repaymentCalendar.set(repaymentDatePicker.getYear(), repaymentDatePicker.getMonth(),
          repaymentDatePicker.getDayOfMonth());

      if (loan == null) {
        Loan newLoan = new Loan(borrowerName, amount, lendingCalendar.getTime(), repaymentCalendar.getTime());
        LoanDatabase repo = activity.loanRepository;
        boolean saved = false;
        // Locks the repository so this transaction does not interleave with other code that locks
        // it, such as the delete in ConfirmActionListener.
        synchronized (repo) {
          SQLiteDatabase db = repo.getWritableDb();
          db.beginTransaction();
          try {
            ContentValues values = new ContentValues();
            values.put("borrower_name", newLoan.borrowerName);
            values.put("amount", newLoan.amount);
            DateFormat sdf = LoanDatabase.DATE_FORMAT;
            values.put("lending_date", sdf.format(newLoan.lendingDate));
            values.put("expected_repayment_date", sdf.format(newLoan.repaymentDate));
            values.put("is_paid", newLoan.paid ? 1 : 0);
            // insert returns -1 on failure; then no proof is made and the transaction is left
            // unmarked.
            long loanId = db.insert("loans", null, values);
            if (loanId != -1) {
              // The id is set before the proof and unique id are generated, so LoanProofManager
              // receives the loan with its stored row id.
              newLoan.loanId = loanId;
              String proof = LoanProofManager.generateProof(newLoan);
              String uid = LoanProofManager.generateUniqueId(newLoan);
              if (proof != null && uid != null) {
                values = new ContentValues();
                values.put("loan_id", loanId);
                values.put("proof_key", proof);
                values.put("unique_id", uid);
                long proofInserted = db.insert("loan_proofs", null, values);
                if (proofInserted != -1) {
                  // Reached only when both inserts succeed; in every other case endTransaction
                  // rolls the loan row back, so no loan is stored without its proof row.
                  db.setTransactionSuccessful();
                  saved = true;
                }
              }
            }
          } catch (Exception e) {
            // The error is logged and not rethrown; saved stays false, so the user still gets the
            // failure toast.
            android.util.Log.e("LendanTrack", "Error adding loan: " + e.getMessage(), e);
          } finally {
            db.endTransaction();
          }
        }
        if (!saved) {
          Toast.makeText(activity.instance, "Could not save the loan", Toast.LENGTH_SHORT).show();
        }

      } else {
        loan.borrowerName = borrowerName;
        loan.amount = amount;
        loan.lendingDate = lendingCalendar.getTime();
        loan.repaymentDate = repaymentCalendar.getTime();
        activity.loanRepository.saveLoan(loan);
      }

      // Runs after the insert whether it succeeded or failed.
      activity.refreshLoanList();
    } else {
      Toast.makeText(activity.instance, "Please fill all fields", Toast.LENGTH_SHORT).show();
    }
  }
}
