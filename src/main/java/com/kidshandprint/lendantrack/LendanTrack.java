/*
 * Runs the main screen: it mirrors the loans from LoanDatabase into a list shared with the adapter
 * and registers document launchers whose callbacks export and import loans as JSON or as a
 * database file, save a proof and verify one. The buttons hand their work to listeners that
 * receive this activity, and refreshLoanList reloads the list after the database changes.
 * saveProof writes pendingData, so that must be set before createJsonLauncher is launched;
 * database export swaps the CryptoUtils key for the time of the copy.
 */
package com.kidshandprint.lendantrack;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.files.ButtonTouchListener;
import app.files.ChartTouchListener;
import app.files.ConfirmActionListener;
import app.files.ConsentFormListener;
import app.files.CryptoUtils;
import app.files.DismissDialogListener;
import app.files.Loan;
import app.files.LoanDatabase;
import app.files.LoanChart;
import app.files.LoanItemClickListener;
import app.files.LoanListAdapter;
import app.files.LoanProofManager;
import app.files.ProofImageDialogListener;

import consentsdk.ConsentFormLoader;
import consentsdk.ConsentInformation;

import contract.CreateDocument;
import contract.OpenDocument;

import launcher.ResultLauncher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

// Main screen: the loans list and its buttons
public final class LendanTrack extends ComponentActivity {
  // Network access for the ads
  public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

  public final LendanTrack instance = this;
  /**
   * Filled in place by refreshLoanList and never replaced, since the adapter keeps this same list.
   */
  public final ArrayList<Loan> loans = new ArrayList<>();
  public LoanListAdapter loanAdapter;
  public LoanDatabase loanRepository;
  public Button abbrevButton;
  public Button addLoanButton;
  public Button proofButton;
  public Button importButton;
  public Button exportButton;
  public Button closeLayout;
  public Button graphButton;
  public View graphLayout;
  public JSONObject pendingData; // the proof JSON to write to the created file
  public ResultLauncher createJsonLauncher;
  public ResultLauncher exportLauncher;
  public ResultLauncher openFileLauncher;
  public ResultLauncher pickMediaLauncher;
  public ResultLauncher openProofLauncher;
  public ConsentInformation settings;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    loanRepository = new LoanDatabase(this);
    // Each callback gets the uri the launcher returns, and each handler returns at once on null.
    createJsonLauncher = registerForActivityResult(new CreateDocument("application/json"), uri -> saveProof((Uri) uri));
    exportLauncher = registerForActivityResult(new CreateDocument("application/json"), uri -> exportJson((Uri) uri));
    // Creates a file, and the true flag makes askKey run the database export into it.
    openFileLauncher = registerForActivityResult(new CreateDocument("application/octet-stream"),
        uri -> askKey((Uri) uri, true));
    pickMediaLauncher = registerForActivityResult(new OpenDocument(), uri -> importFile((Uri) uri));
    openProofLauncher = registerForActivityResult(new OpenDocument(), uri -> verifyProof((Uri) uri));

    abbrevButton = findViewById(R.id.abbrevButton);
    addLoanButton = findViewById(R.id.addLoanButton);
    proofButton = findViewById(R.id.proofButton);
    importButton = findViewById(R.id.importButton);
    exportButton = findViewById(R.id.exportButton);
    closeLayout = findViewById(R.id.closeLayout);
    graphButton = findViewById(R.id.graphButton);
    graphLayout = findViewById(R.id.graphLayout);
    // The listeners differ only by the number passed with this activity.
    closeLayout.setOnTouchListener(new ButtonTouchListener(this, 0));
    abbrevButton.setOnTouchListener(new ButtonTouchListener(this, 1));
    addLoanButton.setOnTouchListener(new ButtonTouchListener(this, 2));
    proofButton.setOnTouchListener(new ButtonTouchListener(this, 3));
    importButton.setOnTouchListener(new ButtonTouchListener(this, 4));
    exportButton.setOnTouchListener(new ButtonTouchListener(this, 5));
    graphButton.setOnTouchListener(new ChartTouchListener(this, new LoanChart(this)));

    // The adapter must exist before refreshLoanList, which clears its selection and notifies it.
    loanAdapter = new LoanListAdapter(this, loans);
    ListView list = findViewById(R.id.loanList);
    list.setAdapter(loanAdapter);
    list.setOnItemClickListener(new LoanItemClickListener(this));
    refreshLoanList();

    settings = ConsentInformation.getInstance(this);
    // The consent form loads once the consent information update calls back.
    settings.requestConsentInfoUpdate(this, () -> loadWebForm());

    // The break stops at the first permission not granted, so at most one dialog shows.
    for (String permission : REQUIRED_PERMISSIONS) {
      if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        new AlertDialog.Builder(this)
            .setTitle("Permissions")
            .setMessage("LendanTrack needs network access for its ads.")
            .setPositiveButton("OK", new DismissDialogListener())
            .show();
        break;
      }
    }
  }

  public void refreshLoanList() {
    loans.clear();
    loans.addAll(loanRepository.getAllLoans());
    // Positions may now hold other loans.
    loanAdapter.selectedIds.clear();
    loanAdapter.notifyDataSetChanged();
  }

  public void loadWebForm() {
    ConsentFormLoader.load(this, new ConsentFormListener(this));
  }

  // Writes pendingData to the created file, then offers the proof image for sharing.
  private void saveProof(Uri uri) {
    if (uri == null) {
      return;
    }
    File imageFile;
    try {
      // The JSON goes to the chosen file first, indented by 2; the image is drawn from the same
      // object afterwards.
      write(uri, pendingData.toString(2));
      File dir = new File(getCacheDir(), "images");
      dir.mkdirs();
      // Named by loan id, so saving a proof of loan 7 again overwrites loan_proof_7.png in the
      // cache images folder.
      imageFile = new File(dir, "loan_proof_" + pendingData.optLong("loan_id") + ".png");
      try (OutputStream out = new FileOutputStream(imageFile)) {
        proofImage(pendingData).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    } catch (Exception e) {
      Log.e("LendanTrack", "Error saving proof", e);
      Toast.makeText(this, "Failed to save proof", Toast.LENGTH_SHORT).show();
      return;
    }
    new AlertDialog.Builder(this)
        .setTitle("Proof saved")
        .setMessage("Share the proof image?")
        .setPositiveButton("Share", new ConfirmActionListener(this, imageFile, 0))
        .setNegativeButton("Close", null)
        .show();
  }

  private void exportJson(Uri uri) {
    if (uri == null) {
      return;
    }
    try {
      JSONArray array = new JSONArray();
      // Exports the loans as refreshLoanList last loaded them, not a new query.
      for (Loan loan : loans) {
        JSONObject item = new JSONObject();
        item.put("loan_id", loan.loanId);
        item.put("borrower_name", loan.borrowerName);
        item.put("amount", loan.amount);
        // Dates use DATE_FORMAT and the keys match those importFile reads, so this file imports
        // back.
        item.put("lending_date", LoanDatabase.DATE_FORMAT.format(loan.lendingDate));
        item.put("expected_repayment_date", LoanDatabase.DATE_FORMAT.format(loan.repaymentDate));
        item.put("is_paid", loan.paid);
        array.put(item);
      }
      write(uri, array.toString(2));
      Toast.makeText(this, "Loans exported", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Log.e("LendanTrack", "Error exporting loans", e);
      Toast.makeText(this, "Export failed", Toast.LENGTH_SHORT).show();
    }
  }

  // Asks the database key, then exports (export) or imports the database at uri.
  private void askKey(final Uri uri, final boolean export) {
    if (uri == null) {
      return;
    }
    // The password input type hides the typed key.
    final EditText input = new EditText(this);
    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    new AlertDialog.Builder(this)
        .setTitle("Database key")
        .setView(input)
        .setPositiveButton("OK", (dialog, which) -> {
          // openFileLauncher passes true here; importFile passes false after finding a database
          // file.
          if (export) {
            exportDatabase(uri, input.getText().toString());
          } else {
            importDatabase(uri, input.getText().toString());
          }
        })
        .setNegativeButton("Cancel", null)
        .show();
  }

  // Copies the database file with its loans encrypted under key; the loans are decrypted again after
  // and the key in force before is restored.
  private void exportDatabase(Uri uri, String key) {
    boolean done = false;
    // The key in force is kept so the outer finally restores it whether or not the export works.
    SecretKeySpec keyInForce = CryptoUtils.key;
    // Set before encryptAllRecords runs, which then works with the typed key in force.
    CryptoUtils.setKey(key);
    try {
      loanRepository.encryptAllRecords();
      try {
        // Closed so no connection is open while the file at getDatabasePath("LoanDB") is copied
        // byte for byte.
        loanRepository.close();
        try (InputStream in = new FileInputStream(getDatabasePath("LoanDB"));
            OutputStream out = getContentResolver().openOutputStream(uri)) {
          copy(in, out);
        }
        done = true;
      } finally {
        // Runs even when the copy fails, and before the key is restored, so decryptAllRecords uses
        // the same typed key that encryptAllRecords had.
        loanRepository.decryptAllRecords();
      }
    } catch (Exception e) {
      Log.e("LendanTrack", "Error exporting database", e);
    } finally {
      CryptoUtils.key = keyInForce;
    }
    // done turns true only after the copy finished.
    Toast.makeText(this, done ? "Database exported" : "Database export failed", Toast.LENGTH_SHORT).show();
  }

  private void importDatabase(Uri uri, String key) {
    try {
      // The list is reloaded only after the repository import returns without an exception.
      loanRepository.importDatabase(getContentResolver().openInputStream(uri), key);
      refreshLoanList();
      Toast.makeText(this, "Database imported", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Log.e("LendanTrack", "Error importing database", e);
      Toast.makeText(this, "Import failed", Toast.LENGTH_SHORT).show();
    }
  }

  // A database file (it starts with "SQLite format 3") asks its key; anything else is read as exported JSON.
  private void importFile(Uri uri) {
    if (uri == null) {
      return;
    }
    try {
      String text = read(uri);
      // The whole file was read as UTF-8 text, which is enough to test the SQLite header; askKey
      // then leads to importDatabase, which opens the uri again.
      if (text.startsWith("SQLite format 3")) {
        askKey(uri, false);
        return;
      }
      JSONArray array = new JSONArray(text);
      // Locks the repository object for the whole replace, so other code synchronizing on it
      // waits.
      synchronized (loanRepository) {
        SQLiteDatabase db = loanRepository.getWritableDb();
        // Both tables are emptied and refilled in one transaction: any exception skips
        // setTransactionSuccessful, so endTransaction rolls back and the old loans stay.
        db.beginTransaction();
        try {
          db.delete("loans", null, null);
          db.delete("loan_proofs", null, null);
          for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Loan loan = new Loan(item.getString("borrower_name"), item.getDouble("amount"),
                LoanDatabase.DATE_FORMAT.parse(item.getString("lending_date")),
                LoanDatabase.DATE_FORMAT.parse(item.getString("expected_repayment_date")));
            loan.paid = item.getBoolean("is_paid");
            // The id from the file becomes the row id, so proofs saved under that id still find
            // their loan.
            loan.loanId = item.getLong("loan_id");
            ContentValues values = new ContentValues();
            values.put("id", loan.loanId);
            values.put("borrower_name", loan.borrowerName);
            values.put("amount", loan.amount);
            values.put("lending_date", LoanDatabase.DATE_FORMAT.format(loan.lendingDate));
            values.put("expected_repayment_date", LoanDatabase.DATE_FORMAT.format(loan.repaymentDate));
            values.put("is_paid", loan.paid ? 1 : 0);
            ContentValues proof = new ContentValues();
            proof.put("loan_id", loan.loanId);
            // Proof and unique id are computed again from the imported fields, never taken from
            // the file.
            proof.put("proof_key", LoanProofManager.generateProof(loan));
            proof.put("unique_id", LoanProofManager.generateUniqueId(loan));
            // insert returns -1 on failure; through ||, the proof row is not inserted once the
            // loan row fails, and the throw rolls all back.
            if (db.insert("loans", null, values) == -1 || db.insert("loan_proofs", null, proof) == -1) {
              throw new IOException("Cannot insert loan " + loan.loanId);
            }
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
      }
      refreshLoanList();
      Toast.makeText(this, "Loans imported", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Log.e("LendanTrack", "Error importing loans", e);
      Toast.makeText(this, "Import failed", Toast.LENGTH_SHORT).show();
    }
  }

  // The proof holds when the file and its stored loan_proofs row agree and the stored loan still gives them.
  private void verifyProof(Uri uri) {
    if (uri == null) {
      return;
    }
    JSONObject proof = null;
    boolean valid = false;
    try {
      // Once parsed, proof stays non-null, so the image button is offered even for a proof that
      // fails.
      proof = new JSONObject(read(uri));
      long loanId = proof.getLong("loan_id");
      String proofKey = null;
      String uniqueId = null;
      // No stored row leaves both values null, which makes the proof invalid.
      try (Cursor cursor = loanRepository.getReadableDatabase().rawQuery(
          "SELECT proof_key, unique_id FROM loan_proofs WHERE loan_id=?", new String[]{String.valueOf(loanId)})) {
        if (cursor.moveToFirst()) {
          proofKey = cursor.getString(0);
          uniqueId = cursor.getString(1);
        }
      }
      Loan loan = loanRepository.getLoan(loanId);
      // Three checks: file against stored row, stored row against keys computed from the current
      // loan, and the shown fields. E.g. a loan marked paid after its proof was saved gives a new
      // proof key, so the proof no longer holds.
      valid = loan != null && proofKey != null && uniqueId != null
          && proofKey.equals(proof.getString("proof_key")) && uniqueId.equals(proof.getString("unique_id"))
          && proofKey.equals(LoanProofManager.generateProof(loan))
          && uniqueId.equals(LoanProofManager.generateUniqueId(loan))
          // The fields the image shows must be the stored loan's, encrypted as LoanOptionsListener does.
          && proof.getString("borrower_name").equals(CryptoUtils.encrypt(loan.borrowerName))
          && proof.getString("amount").equals(CryptoUtils.encrypt(String.format(Locale.US, "%.2f", loan.amount)))
          && proof.getString("lending_date").equals(CryptoUtils.encrypt(LoanDatabase.DATE_FORMAT.format(loan.lendingDate)))
          && proof.getString("expected_repayment_date").equals(
              CryptoUtils.encrypt(LoanDatabase.DATE_FORMAT.format(loan.repaymentDate)))
          && proof.getString("status").equals(CryptoUtils.encrypt(String.valueOf(loan.paid)));
    } catch (Exception e) {
      // A missing key in the file or unreadable JSON lands here with valid still false.
      Log.e("LendanTrack", "Error reading proof", e);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setTitle("Verify Proof")
        .setMessage(valid ? "Proof verified" : "Proof is NOT valid")
        .setPositiveButton("OK", null);
    if (proof != null) {
      // The image is drawn from the file's own fields, so it shows what the file says even when
      // the proof is invalid.
      builder.setNeutralButton("View Image", new ProofImageDialogListener(this, proofImage(proof), 0));
    }
    builder.show();
  }

  // The proof as a picture: its loan's fields (decrypted) and its keys as text on white.
  private Bitmap proofImage(JSONObject proof) {
    // optString gives an empty string for a missing key, so its lines below come out empty rather
    // than throwing.
    String key = proof.optString("proof_key");
    String id = proof.optString("unique_id");
    // Each 64-digit SHA-256 hex value is split into two lines of 32 digits.
    String[] lines = {
        "Loan proof #" + proof.optLong("loan_id"),
        "Borrower: " + CryptoUtils.decrypt(proof.optString("borrower_name")),
        "Amount: " + CryptoUtils.decrypt(proof.optString("amount")),
        "Lent: " + CryptoUtils.decrypt(proof.optString("lending_date")),
        "Due: " + CryptoUtils.decrypt(proof.optString("expected_repayment_date")),
        "Paid: " + CryptoUtils.decrypt(proof.optString("status")),
        "Proof key:", key.substring(0, key.length() / 2), key.substring(key.length() / 2),
        "Unique id:", id.substring(0, id.length() / 2), id.substring(id.length() / 2)};
    // Height is 40 plus 36 per line: the 12 lines give 472 px, and the last baseline, 48 + 36 * 11
    // = 444, stays inside.
    Bitmap bitmap = Bitmap.createBitmap(640, 40 + 36 * lines.length, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.BLACK);
    paint.setTextSize(22);
    for (int i = 0; i < lines.length; i++) {
      canvas.drawText(lines[i], 20, 48 + 36 * i, paint);
    }
    return bitmap;
  }

  private String read(Uri uri) throws IOException {
    try (InputStream in = getContentResolver().openInputStream(uri)) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      copy(in, bytes);
      // Decoded as UTF-8 text; database files pass through here too, for their header test.
      return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
  }

  private static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    // Ends at the end of the stream, when read returns -1; a read of 0 bytes would also end it.
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
  }

  private void write(Uri uri, String text) throws IOException {
    // The try closes the stream, also when the write fails.
    try (OutputStream out = getContentResolver().openOutputStream(uri)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }
}
