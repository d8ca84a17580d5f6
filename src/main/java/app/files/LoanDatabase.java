/*
 * SQLite store for loans and their proof records, held in a loans table and a loan_proofs table
 * linked by loan_id. Dates are stored as year-month-day text. Readers parse them back into Loan
 * objects: a row whose fields cannot be read is dropped, while an unparsable date only leaves that
 * date unset. The loan fields can be rewritten in place as CryptoUtils ciphertext and back again.
 * Import replaces every row with the rows of another database file, decrypting the loan fields
 * under a key the caller supplies. Public methods are synchronized on the instance, and
 * getWritableDb also locks a static object while it caches the writable handle that saveLoan uses
 * and close releases.
 */
package app.files;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

public final class LoanDatabase extends SQLiteOpenHelper{
    /**
     * Read only by importDatabase, to find the cache directory for the temporary copy.
     */
    public final Context context;
    /**
     * Cached by getWritableDb. It is null until first use and again after close.
     */
    public SQLiteDatabase database;
    /**
     * Static, so it is shared by every instance; the synchronized methods lock only their own
     * instance.
     */
    public static final Object LOCK = new Object();
    /**
     * A single format for writing and parsing both date columns. Saving through it drops any time
     * of day.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    
    public LoanDatabase(final Context context){
        // Opens the database file LoanDB at schema version 2. The helper calls onCreate for a new
        // file and onUpgrade for a file at a lower version.
        super(context, "LoanDB", null, 2);
        this.context=context;
    }

    @Override
    public final void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        super.close();
    }

    /**
     * Updates an existing loan row and, only if that row existed, its proof row, all in one
     * transaction. An unknown loanId changes nothing. Any exception is logged and not rethrown, so
     * the transaction rolls back and false is returned.
     */
    public final synchronized boolean saveLoan(final Loan loan){
        // Uses the cached handle, while the bulk methods below call getWritableDatabase directly.
        final SQLiteDatabase db = getWritableDb();
        db.beginTransaction();
        try {
            // First update the loan
            android.content.ContentValues loanValues = new android.content.ContentValues();
            loanValues.put("borrower_name", loan.borrowerName);
            loanValues.put("amount", loan.amount);
            // format throws on a null date. The catch below then logs it, the transaction rolls
            // back and false is returned.
            loanValues.put("lending_date", DATE_FORMAT.format(loan.lendingDate));
            loanValues.put("expected_repayment_date", DATE_FORMAT.format(loan.repaymentDate));
            loanValues.put("is_paid", loan.paid ? 1 : 0);
            
            int rowsUpdated = db.update("loans", loanValues, "id=?", new String[]{String.valueOf(loan.loanId)});
            
            // For an unknown loanId, rowsUpdated is 0, so no proof is generated; the empty
            // transaction still commits and true is returned.
            if (rowsUpdated > 0) {
                // Generate and save the new proof
                String proof = LoanProofManager.generateProof(loan);
                String uniqueId = LoanProofManager.generateUniqueId(loan);
                
                // If either generated value is null, the proof row is left as it was.
                if (proof != null && uniqueId != null) {
                    android.content.ContentValues proofValues = new android.content.ContentValues();
                    proofValues.put("proof_key", proof);
                    proofValues.put("unique_id", uniqueId);
                    
                    // This only updates an existing proof row, so a loan that has no proof row
                    // does not get one here.
                    db.update("loan_proofs", proofValues, "loan_id=?", 
                             new String[]{String.valueOf(loan.loanId)});
                }
            }
            
            // Reached only when no exception was thrown, so endTransaction in the finally block
            // commits; on any other path it rolls back.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Log.e("LendanTrack", "Error updating loan: " + e.getMessage(), e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds a raw list of Loan objects from every loan row, in the order the query returns them.
     * An empty table gives an empty list.
     */
    public final synchronized ArrayList getAllLoans() {
        final ArrayList loans = new ArrayList();
        final Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM loans", null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Each row has its own try, so a row that throws is logged and skipped while the
                // loop moves on.
                try {
                    final Loan loan = new Loan();
                    
                    // Load all fields for the loan object including ID
                    loan.loanId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    loan.borrowerName = cursor.getString(cursor.getColumnIndexOrThrow("borrower_name"));
                    loan.amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    
                    String lendingDateStr = cursor.getString(cursor.getColumnIndexOrThrow("lending_date"));
                    String repaymentDateStr = cursor.getString(cursor.getColumnIndexOrThrow("expected_repayment_date"));
                    
                    // Parse dates safely
                    try {
                        // Null or empty date text leaves that date field unset on the Loan.
                        if (lendingDateStr != null && !lendingDateStr.isEmpty()) {
                            loan.lendingDate = DATE_FORMAT.parse(lendingDateStr);
                        }
                        if (repaymentDateStr != null && !repaymentDateStr.isEmpty()) {
                            loan.repaymentDate = DATE_FORMAT.parse(repaymentDateStr);
                        }
                    } catch (ParseException e) {
                        Log.e("DatabaseHelper", "Error parsing dates: " + e.getMessage());
                    }
                    
                    // Any stored value other than 1, including encrypted or missing data read as
                    // 0, counts as unpaid.
                    loan.paid = cursor.getInt(cursor.getColumnIndexOrThrow("is_paid")) == 1;
                    
                    loans.add(loan);
                } catch (Exception e) {
                    Log.e("DatabaseHelper", "Error loading loan: " + e.getMessage());
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return loans;
    }

    /**
     * Returns null when no row has this id. If reading fails after the Loan is created, the partly
     * filled Loan is returned rather than null.
     */
    public final synchronized Loan getLoan(final long loanId) {
        final SQLiteDatabase db = getReadableDatabase();
        Loan loan = null;
        // Looks up by primary key, so at most one row matches and only the first is read.
        final Cursor cursor = db.query("loans", null, "id=?",
                                             new String[]{String.valueOf(loanId)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                loan = new Loan();
                
                // Load all fields for the loan object
                loan.loanId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                loan.borrowerName = cursor.getString(cursor.getColumnIndexOrThrow("borrower_name"));
                loan.amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                
                String lendingDateStr = cursor.getString(cursor.getColumnIndexOrThrow("lending_date"));
                String repaymentDateStr = cursor.getString(cursor.getColumnIndexOrThrow("expected_repayment_date"));
                
                // Parse dates safely
                try {
                    if (lendingDateStr != null && !lendingDateStr.isEmpty()) {
                        loan.lendingDate = DATE_FORMAT.parse(lendingDateStr);
                    }
                    if (repaymentDateStr != null && !repaymentDateStr.isEmpty()) {
                        loan.repaymentDate = DATE_FORMAT.parse(repaymentDateStr);
                    }
                } catch (ParseException e) {
                    Log.e("DatabaseHelper", "Error parsing dates: " + e.getMessage());
                }
                
                loan.paid = cursor.getInt(cursor.getColumnIndexOrThrow("is_paid")) == 1;
                
            } catch (Exception e) {
                Log.e("DatabaseHelper", "Error loading loan: " + e.getMessage());
            }
        }
        if(cursor!=null){
            cursor.close();
            return loan;
        }
        return loan;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE loans(id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "borrower_name TEXT,amount REAL,"+
            "lending_date TEXT,"+
            "expected_repayment_date TEXT,"+
            "is_paid INTEGER)");

        // The foreign key on loan_id is enforced only when SQLite foreign key support is on for
        // the connection, and nothing in this class turns it on.
        db.execSQL("CREATE TABLE loan_proofs("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "loan_id INTEGER,"+
            "proof_key TEXT,"+
            "unique_id TEXT,"+
            "FOREIGN KEY(loan_id) REFERENCES loans(id)"+
            ")");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                                final int newVersion) {
        // A file below version 2 gets loan_proofs added with the same columns onCreate defines;
        // existing loan rows are not touched.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE loan_proofs("+
                "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "loan_id INTEGER,proof_key TEXT,"+
                "unique_id TEXT,FOREIGN KEY(loan_id) REFERENCES loans(id)"+
                ")");
        }
    }

    /**
     * Reopens when the handle is null or was closed elsewhere, so callers receive an open handle
     * or an exception.
     */
    public final synchronized SQLiteDatabase getWritableDb(){
        // The static lock also serializes callers that hold different instances, which the
        // instance-level synchronized modifier alone would not do.
        synchronized(LOCK){
            if(database == null || !database.isOpen()){
                database = getWritableDatabase();
            }
            return database;
        }
    }

    /**
     * Rewrites borrower_name, amount and both dates of every loan as ciphertext in a single
     * transaction; id and is_paid stay plain. An exception on any row propagates, and the finally
     * block ends the transaction without success, so no row is changed.
     */
    public final synchronized void encryptAllRecords(){
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = db.query("loans", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final String borrowerName = cursor.getString(cursor.getColumnIndexOrThrow("borrower_name"));
                    final double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    final String lendingDate = cursor.getString(cursor.getColumnIndexOrThrow("lending_date"));
                    final String repaymentDate = cursor.getString(cursor.getColumnIndexOrThrow("expected_repayment_date"));
                    final long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));

                    final android.content.ContentValues values = new android.content.ContentValues();
                    values.put("borrower_name", CryptoUtils.encrypt(borrowerName));
                    // The amount is read as a double and its text form is encrypted. For example,
                    // 12.5 is stored as the ciphertext of "12.5", so the REAL column then holds
                    // text.
                    values.put("amount", CryptoUtils.encrypt(String.valueOf(amount)));
                    values.put("lending_date", CryptoUtils.encrypt(lendingDate));
                    values.put("expected_repayment_date", CryptoUtils.encrypt(repaymentDate));

                    db.update("loans", values, "id=?", new String[]{String.valueOf(id)});
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }
    }

    /**
     * Reverses encryptAllRecords field by field, with the same all-or-nothing transaction.
     */
    public final synchronized void decryptAllRecords() {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = db.query("loans", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final String borrowerName = cursor.getString(cursor.getColumnIndexOrThrow("borrower_name"));
                    // Read as text, because once encrypted the amount column holds ciphertext
                    // rather than a number.
                    final String amountEncrypted = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                    final String lendingDate = cursor.getString(cursor.getColumnIndexOrThrow("lending_date"));
                    final String repaymentDate = cursor.getString(cursor.getColumnIndexOrThrow("expected_repayment_date"));
                    final long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));

                    final android.content.ContentValues values = new android.content.ContentValues();
                    values.put("borrower_name", CryptoUtils.decrypt(borrowerName));
                    // The decrypted text is parsed back to a double, for example "12.5" becomes
                    // 12.5. Non-numeric text throws, and that rolls back every row.
                    values.put("amount", Double.parseDouble(CryptoUtils.decrypt(amountEncrypted)));
                    values.put("lending_date", CryptoUtils.decrypt(lendingDate));
                    values.put("expected_repayment_date", CryptoUtils.decrypt(repaymentDate));

                    db.update("loans", values, "id=?", new String[]{String.valueOf(id)});
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }
    }

    /**
     * Replaces all loans and proofs with those from a database file encrypted under the given key.
     * Loan fields are decrypted on the way in and proofs are copied unchanged. On failure the
     * current data stays and an IOException is thrown. Either way the key in force before is
     * restored.
     */
    public final synchronized void importDatabase(InputStream inputStream, String key) throws IOException {
        // Saved so that the finally block can put back the key that setKey replaces.
        final SecretKeySpec keyInForce = CryptoUtils.key;
        
        // Create a temporary file to store the database
        File tempFile = new File(context.getCacheDir(), "temp_LoanDB");
        // Copies the input into the cache file in 1 KB chunks; try-with-resources closes the
        // output stream even if the copy throws.
        try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
            // Copy the import file to our temp file
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        }
        // Reached only after a complete copy. If the copy throws, the IOException propagates
        // before any database work is done and before the key is changed.
        inputStream.close();
        
        // All deletes and inserts run in one transaction on the current database, so the cleared
        // tables return unless the whole import succeeds.
        SQLiteDatabase currentDb = getWritableDatabase();
        currentDb.beginTransaction();
        SQLiteDatabase importedDb = null;
        Cursor loanCursor = null;
        Cursor proofCursor = null;
        
        try {
            // Set the key for decryption
            CryptoUtils.setKey(key);
            
            // Open the imported database from temp file
            importedDb = SQLiteDatabase.openDatabase(
                tempFile.getPath(),
                null,
                SQLiteDatabase.OPEN_READONLY
            );
            
            // Clear current data
            currentDb.delete("loans", null, null);
            // Both tables are emptied before copying, so the result holds only the imported rows
            // and never a mix.
            currentDb.delete("loan_proofs", null, null);
            
            // Copy loans
            loanCursor = importedDb.query("loans", null, null, null, null, null, null);
            if (loanCursor != null && loanCursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    // The imported id is kept so that the copied proof rows' loan_id values still
                    // point at the matching loans.
                    values.put("id", loanCursor.getLong(loanCursor.getColumnIndexOrThrow("id")));
                    // Copied without decryption, which matches encryptAllRecords leaving is_paid
                    // in plain form.
                    values.put("is_paid", loanCursor.getInt(loanCursor.getColumnIndexOrThrow("is_paid")));
                    
                    String encryptedBorrower = loanCursor.getString(loanCursor.getColumnIndexOrThrow("borrower_name"));
                    String encryptedAmount = loanCursor.getString(loanCursor.getColumnIndexOrThrow("amount"));
                    String encryptedLendingDate = loanCursor.getString(loanCursor.getColumnIndexOrThrow("lending_date"));
                    String encryptedRepaymentDate = loanCursor.getString(loanCursor.getColumnIndexOrThrow("expected_repayment_date"));
                    
                    values.put("borrower_name", CryptoUtils.decrypt(encryptedBorrower));
                    // A wrong key or corrupt amount makes decryption or parsing throw, which
                    // aborts the whole import.
                    values.put("amount", Double.parseDouble(CryptoUtils.decrypt(encryptedAmount)));
                    values.put("lending_date", CryptoUtils.decrypt(encryptedLendingDate));
                    values.put("expected_repayment_date", CryptoUtils.decrypt(encryptedRepaymentDate));

                    // insert signals a rejected row by returning -1 rather than throwing, so such
                    // a row is skipped without stopping the import.
                    currentDb.insert("loans", null, values);
                } while (loanCursor.moveToNext());
            }
            
            // Copy proofs as they are
            proofCursor = importedDb.query("loan_proofs", null, null, null, null, null, null);
            if (proofCursor != null && proofCursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    // The proof id column is not copied, so each proof row gets a new id, while
                    // loan_id links back through the preserved loan ids.
                    values.put("loan_id", proofCursor.getLong(proofCursor.getColumnIndexOrThrow("loan_id")));
                    values.put("proof_key", proofCursor.getString(proofCursor.getColumnIndexOrThrow("proof_key")));
                    values.put("unique_id", proofCursor.getString(proofCursor.getColumnIndexOrThrow("unique_id")));
                    currentDb.insert("loan_proofs", null, values);
                } while (proofCursor.moveToNext());
            }
            
            currentDb.setTransactionSuccessful();
            
        } catch (Exception e) {
            Log.e("DatabaseHelper", "Error importing database: " + e.getMessage());
            // Any failure during the database phase is rethrown as an IOException that carries
            // only the cause's message.
            throw new IOException("Failed to import database: " + e.getMessage());
            
        } finally {
            if (loanCursor != null) {
                loanCursor.close();
            }
            if (proofCursor != null) {
                proofCursor.close();
            }
            // The imported database is closed here so that its file is no longer held open when
            // the temp file is deleted below.
            if (importedDb != null) {
                importedDb.close();
            }
            // Commits only if setTransactionSuccessful ran; otherwise the deleted rows come back.
            currentDb.endTransaction();
            // Runs on success and on failure: the temp copy is removed and the key restored.
            tempFile.delete();
            
            // Restore the key in force before the import
            CryptoUtils.key = keyInForce;
        }
    }
}
