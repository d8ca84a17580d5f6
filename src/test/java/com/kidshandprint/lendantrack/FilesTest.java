/*
 * Drives the main screen's export and import flows end to end under Robolectric. export() and
 * importFile() tap a button and pick a format from the list dialog. They then answer the document
 * picker with a content Uri backed by an in-memory stream and, for the database format, type a key
 * into the follow-up dialog. Every test starts from two loans, Ann then Bob, added in setUp. The
 * checks cover the bytes written, the latest toast, the in-memory list a.loans and the
 * repository's stored rows. CryptoUtils.key is static and shared between tests, so the failure
 * test saves it and puts it back.
 */
package com.kidshandprint.lendantrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.EditText;

import app.files.CryptoUtils;
import app.files.Loan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
  /**
   * One loan in the import JSON format, with id 7 and paid set, so its import is easy to tell
   * apart from Ann and Bob.
   */
  private static final String CY = "{\"loan_id\":7,\"borrower_name\":\"Cy\",\"amount\":9.5,\"lending_date\":\"2024-01-02\","
      + "\"expected_repayment_date\":\"2024-02-03\",\"is_paid\":true}";
  private LendanTrack a;

  @Before
  public void setUp() {
    a = UserSteps.start(true);
    UserSteps.addLoan(a, "Ann", "25");
    UserSteps.addLoan(a, "Bob", "40");
  }

  /**
   * Assumes the latest dialog's whole custom view is the EditText; the positive click goes through
   * UserSteps.click, which idles the looper so the key is used before returning.
   */
  private void enterKey(String key) {
    ((EditText) shadowOf(UserSteps.dialog()).getView()).setText(key);
    UserSteps.click(UserSteps.dialog(), android.app.AlertDialog.BUTTON_POSITIVE);
  }

  /**
   * Type 0 is JSON and takes no key; type 1 is the encrypted database. The output stream must be
   * registered before answer(), because the activity writes when it receives the picker result.
   * The returned array is empty if nothing was written.
   */
  private byte[] export(int type, String key) {
    UserSteps.tap(a.exportButton);
    UserSteps.choose(type);
    Uri uri = Uri.parse("content://docs/out");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    shadowOf(a.getContentResolver()).registerOutputStream(uri, out);
    UserSteps.answer(a, Intent.ACTION_CREATE_DOCUMENT, uri);
    if (key != null) {
      enterKey(key);
    }
    return out.toByteArray();
  }

  private String importFile(byte[] bytes, String key) {
    UserSteps.tap(a.importButton);
    // The key alone picks the format: no key means item 0 (JSON), a key means item 1 (database).
    UserSteps.choose(key == null ? 0 : 1);
    Uri uri = Uri.parse("content://docs/in");
    // The supplier builds a new stream on each open, so the importer may open the Uri more than
    // once and still read every byte.
    shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
    UserSteps.answer(a, Intent.ACTION_OPEN_DOCUMENT, uri);
    if (key != null) {
      enterKey(key);
    }
    // Returns the latest toast even if this import showed none, which is why the failure test
    // resets toasts between imports.
    return ShadowToast.getTextOfLatestToast();
  }

  private List<String> names(List<?> loans) {
    List<String> names = new ArrayList<>();
    for (Object loan : loans) {
      names.add(((Loan) loan).borrowerName);
    }
    return names;
  }

  @Test
  public void exportsJsonAndEncryptedDatabase() throws Exception {
    // The JSON array follows list order, so index 0 is Ann.
    JSONArray json = new JSONArray(new String(export(0, null), StandardCharsets.UTF_8));
    assertEquals("Loans exported", ShadowToast.getTextOfLatestToast());
    assertEquals(2, json.length());
    JSONObject ann = json.getJSONObject(0);
    assertEquals(a.loans.get(0).loanId, ann.getLong("loan_id"));
    assertEquals("Ann", ann.getString("borrower_name"));
    assertEquals(25.0, ann.getDouble("amount"), 0);
    assertEquals(false, ann.getBoolean("is_paid"));
    // Only the length is checked, as in 2024-02-03 with 10 characters, so the test does not pin
    // the actual date.
    assertEquals(10, ann.getString("expected_repayment_date").length());

    byte[] db = export(1, "k3y");
    assertEquals("Database exported", ShadowToast.getTextOfLatestToast());
    // The first 15 bytes of an SQLite file spell its header text, so the export is a plain
    // database file and not one encrypted as a whole.
    assertEquals("SQLite format 3", new String(db, 0, 15, StandardCharsets.US_ASCII));
    File copy = new File(a.getCacheDir(), "copy.db");
    Files.write(copy.toPath(), db);
    SQLiteDatabase exported = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    // Borrower names are encrypted per field: the stored value differs from Ann but decrypts to it
    // under k3y. The key is set back before the assertion, so a failing assert cannot leave k3y in
    // force for later code.
    try (Cursor c = exported.rawQuery("SELECT borrower_name FROM loans ORDER BY id", null)) {
      c.moveToFirst();
      assertNotEquals("Ann", c.getString(0));
      CryptoUtils.setKey("k3y");
      String name = CryptoUtils.decrypt(c.getString(0));
      CryptoUtils.setKey("PLACEHOLDER_SECRET_KEY");
      assertEquals("Ann", name);
    }
    exported.close();
    // Exporting leaves the live repository unchanged.
    assertEquals(List.of("Ann", "Bob"), names(a.loanRepository.getAllLoans()));
  }

  @Test
  public void importsJsonAndDatabase() throws Exception {
    byte[] db = export(1, "k3y");
    // A JSON import replaces the list rather than adding to it: only Cy remains, with its id and
    // paid flag.
    assertEquals("Loans imported", importFile(("[" + CY + "]").getBytes(StandardCharsets.UTF_8), null));
    assertEquals(List.of("Cy"), names(a.loans));
    assertEquals(7, a.loans.get(0).loanId);
    assertEquals(true, a.loans.get(0).paid);

    // Importing the earlier database replaces Cy with Ann and Bob again; index 1 is Bob, lent 40.
    assertEquals("Database imported", importFile(db, "k3y"));
    assertEquals(List.of("Ann", "Bob"), names(a.loans));
    assertEquals(40.0, a.loans.get(1).amount, 0);
  }

  @Test
  public void failedImportKeepsLoansAndKey() throws Exception {
    // Saved so the static key can be restored at the end for other tests in the same JVM.
    SecretKeySpec before = CryptoUtils.key;
    CryptoUtils.setKey("key in force");
    SecretKeySpec inForce = CryptoUtils.key;
    // Exporting under another key must leave the key in force unchanged.
    byte[] db = export(1, "k3y");
    assertEquals(inForce, CryptoUtils.key);
    ShadowToast.reset();
    // A wrong key, a file with only a valid header, and JSON with one bad loan each fail as a
    // whole and leave Ann and Bob in place.
    assertEquals("Import failed", importFile(db, "wrong key"));
    assertEquals(List.of("Ann", "Bob"), names(a.loans));
    ShadowToast.reset();
    assertEquals("Import failed", importFile("SQLite format 3\0 broken".getBytes(StandardCharsets.UTF_8), "k3y"));
    ShadowToast.reset();
    // The second loan lacks its fields: the first must not stay either.
    assertEquals("Import failed", importFile(("[" + CY + ",{\"borrower_name\":\"Dee\"}]").getBytes(StandardCharsets.UTF_8), null));
    assertEquals(List.of("Ann", "Bob"), names(a.loanRepository.getAllLoans()));
    assertEquals(List.of("Ann", "Bob"), names(a.loans));
    assertEquals(inForce, CryptoUtils.key);
    InputStream unreadable = new InputStream() {
      @Override
      public int read() throws IOException {
        throw new IOException("Document is gone");
      }
    };
    // A read error reached through the repository directly surfaces as IOException, and the key in
    // force still does not change.
    assertThrows(IOException.class, () -> a.loanRepository.importDatabase(unreadable, "k3y"));
    assertEquals(inForce, CryptoUtils.key);
    CryptoUtils.key = before;
  }
}
