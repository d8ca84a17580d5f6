/*
 * Exercises the main loan list through its real dialogs: adding with validation, tapping a row for
 * the options menu, marking a loan paid, deleting after confirmation, and showing a row whose date
 * cannot be parsed. Helpers simulate a touch or click and then idle the main looper, so posted
 * work finishes before any assertion. count, proofs and proofKey query the repository's SQLite
 * tables directly, so each check compares the screen, main.loans and the loans and loan_proofs
 * tables. start() builds the activity itself rather than through UserSteps and asserts that no
 * dialog is open yet.
 */
package com.kidshandprint.lendantrack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.files.Loan;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanScreenTest {
  private LendanTrack main;
  private ListView list;

  @Before
  public void start() {
    // Consent already given and permissions granted, so only the test's dialogs show.
    RuntimeEnvironment.getApplication().getSharedPreferences("consent_sdk", 0).edit()
        .putInt("consent_status", 3).commit();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LendanTrack.REQUIRED_PERMISSIONS);
    main = Robolectric.buildActivity(LendanTrack.class).setup().get();
    list = main.findViewById(R.id.loanList);
    // Later helpers take the latest alert dialog, so none may be open before the test's own.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void addLoan() {
    addLoan("Ann", "12.5");
    assertEquals(1, list.getCount());
    // A row is the name, then the amount with two decimals (12.5 shows as 12.50), then further
    // lines.
    assertTrue(row(0).startsWith("Ann\n12.50\n"));
    // Adding a loan also writes exactly one proof row for its id.
    assertEquals(1, proofs("loan_id=" + main.loans.get(0).loanId));

    // Two rejected entries give a toast count of 2: the empty name and the empty amount, while the
    // valid Ann entry showed none. "." passes the empty check but fails parsing.
    addLoan("", "5");
    assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
    addLoan("Bob", "");
    assertEquals(2, ShadowToast.shownToastCount());
    addLoan("Cy", ".");
    assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
    assertEquals(1, list.getCount());
    // None of the rejected entries reached the table.
    assertEquals(1, count("loans", null));
  }

  @Test
  public void tapAndMarkAsPaid() {
    addLoan("Ann", "10");
    long id = main.loans.get(0).loanId;
    String key = proofKey(id);
    AlertDialog options = tap(0);
    // Tapping a row selects its position in the adapter's selectedIds until an option is handled.
    assertTrue(main.loanAdapter.selectedIds.contains(0));
    assertArrayEquals(new CharSequence[] {"Mark as Paid", "Generate Proof", "Delete"},
        shadowOf(options).getItems());

    // Marking paid updates the stored loan and replaces its proof: the key changes, but there is
    // still exactly one proof row. The selection is cleared afterwards.
    shadowOf(options).clickOnItem(0);
    assertTrue(main.loanRepository.getLoan(id).paid);
    assertNotEquals(key, proofKey(id));
    assertEquals(1, proofs("loan_id=" + id));
    assertTrue(row(0).endsWith("\nPaid"));
    assertTrue(main.loanAdapter.selectedIds.isEmpty());

    // Once a loan is paid, "Mark as Paid" leaves the menu, so the other items move up one index.
    assertArrayEquals(new CharSequence[] {"Generate Proof", "Delete"}, shadowOf(tap(0)).getItems());
  }

  @Test
  public void deleteAsksFirst() {
    addLoan("Ann", "10");
    long id = main.loans.get(0).loanId;
    // Item 2 is Delete while the loan is unpaid; the negative button cancels and keeps both the
    // loan and its proof.
    shadowOf(tap(0)).clickOnItem(2);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, list.getCount());
    assertEquals(1, proofs("loan_id=" + id));

    shadowOf(tap(0)).clickOnItem(2);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Yes", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, list.getCount());
    assertEquals(0, count("loans", null));
    // Deleting removes the proof row too; proofs(null) counts the whole proof table.
    assertEquals(0, proofs(null));
  }

  @Test
  public void databaseErrorPaths() {
    addLoan("Ann", "10");
    long id = main.loans.get(0).loanId;
    String key = proofKey(id);
    // Saving a loan whose id has no row neither inserts it nor changes Ann, and Ann's proof key
    // stays the same.
    Loan unknown = new Loan("Eve", 99, new Date(), new Date());
    unknown.loanId = id + 100;
    main.loanRepository.saveLoan(unknown);
    assertEquals(1, count("loans", null));
    assertEquals(1, count("loans", "borrower_name='Ann' AND amount=10"));
    assertEquals(key, proofKey(id));

    // Inserts straight into the table, bypassing the repository, with a lending date that cannot
    // be parsed. The refreshed list still shows the row, with a null lendingDate rendered as "Lent
    // -".
    ContentValues bad = new ContentValues();
    bad.put("borrower_name", "Cy");
    bad.put("amount", 3.0);
    bad.put("lending_date", "not a date");
    bad.put("expected_repayment_date", "2024-01-02");
    bad.put("is_paid", 0);
    main.loanRepository.getWritableDb().insert("loans", null, bad);
    main.refreshLoanList();
    assertEquals(2, list.getCount());
    Loan cy = main.loans.get(1);
    assertEquals("Cy", cy.borrowerName);
    assertNull(cy.lendingDate);
    assertTrue(row(1).contains("Lent -"));
  }

  /**
   * Same steps as UserSteps.addLoan, but it opens the dialog with this file's touch() and clicks
   * without UserSteps.click.
   */
  private void addLoan(String name, String amount) {
    touch(main.addLoanButton);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.borrowerNameInput)).setText(name);
    ((EditText) dialog.findViewById(R.id.amountInput)).setText(amount);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private AlertDialog tap(int position) {
    // The title check makes sure the options dialog opened and not some other one.
    list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Loan Options", shadowOf(dialog).getTitle().toString());
    return dialog;
  }

  /**
   * Sends a down and then an up 50 ms later at (1,1), so the view receives a complete tap.
   */
  private static void touch(View view) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
  }

  private String row(int position) {
    // Assumes the adapter renders each row as a single TextView.
    return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
  }

  private long count(String table, String where) {
    return DatabaseUtils.queryNumEntries(main.loanRepository.getReadableDatabase(), table, where);
  }

  private long proofs(String where) {
    return count("loan_proofs", where);
  }

  private String proofKey(long id) {
    // DatabaseUtils.stringForQuery throws if the loan has no proof row, so callers use this only
    // while a proof exists.
    return DatabaseUtils.stringForQuery(main.loanRepository.getReadableDatabase(),
        "SELECT proof_key FROM loan_proofs WHERE loan_id=" + id, null);
  }
}
