package app.files;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Proof key and unique id of a loan: SHA-256 in hex over its fields
public final class LoanProofManager {

  // Over every field, so any change of the loan changes the proof. Null when a field is missing.
  public static String generateProof(Loan loan) {
    try {
      return sha256(loan.loanId, loan.borrowerName, loan.amount,
          LoanDatabase.DATE_FORMAT.format(loan.lendingDate),
          LoanDatabase.DATE_FORMAT.format(loan.repaymentDate), loan.paid);
    } catch (Exception e) {
      return null;
    }
  }

  public static String generateUniqueId(Loan loan) {
    try {
      return sha256(loan.loanId, loan.borrowerName, LoanDatabase.DATE_FORMAT.format(loan.lendingDate));
    } catch (Exception e) {
      return null;
    }
  }

  private static String sha256(Object... parts) throws Exception {
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    for (Object part : parts) {
      // Each part ends with a 0 byte so that no two field lists run together the same way.
      digest.update((part.toString() + '\0').getBytes(StandardCharsets.UTF_8));
    }
    StringBuilder hex = new StringBuilder();
    for (byte b : digest.digest()) {
      hex.append(String.format("%02x", b & 0xff));
    }
    return hex.toString();
  }
}
