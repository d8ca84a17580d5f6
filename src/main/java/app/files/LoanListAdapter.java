/*
 * Feeds a ListView from a loan list it holds by reference, one multi-line TextView per row. It
 * neither copies nor reloads the list, so whoever changes it must call notifyDataSetChanged, and
 * clear selectedIds when positions shift.
 */
package app.files;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

// The loans list; selectedIds holds the positions shown as selected
public final class LoanListAdapter extends BaseAdapter {
  public final Context context;
  public final List<Loan> loans;
  public final HashSet<Integer> selectedIds = new HashSet<>();

  public LoanListAdapter(Context context, List<Loan> loans) {
    this.context = context;
    this.loans = loans;
  }

  @Override
  public int getCount() {
    return loans.size();
  }

  @Override
  public Object getItem(int position) {
    return loans.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row ids are the loans' database ids, not their positions.
    return loans.get(position).loanId;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is assumed to be a TextView made here.
    TextView row = convertView != null ? (TextView) convertView : new TextView(context);
    row.setPadding(24, 16, 24, 16);
    Loan loan = loans.get(position);
    row.setText(loan.borrowerName + "\n" + String.format(Locale.US, "%.2f", loan.amount)
        + "\nLent " + date(loan.lendingDate) + ", due " + date(loan.repaymentDate)
        + "\n" + (loan.paid ? "Paid" : "Unpaid"));
    // Color 0 is transparent; setting it on every bind clears a highlight left on a recycled row.
    row.setBackgroundColor(selectedIds.contains(position) ? 0xFFBBDEFB : 0);
    return row;
  }

  // A date that could not be read from the database is left unset.
  private static String date(Date d) {
    return d == null ? "-" : LoanDatabase.DATE_FORMAT.format(d);
  }
}
