/*
 * Plain mutable record of one loan, Serializable so it can travel as the payload of
 * ConfirmActionListener.
 */
package app.files;

import java.io.Serializable;
import java.util.Date;

public final class Loan implements Serializable { // Loan class representing a loan
  public String borrowerName;
  public double amount;
  public Date lendingDate;
  public Date repaymentDate;
  public boolean paid;
  /**
   * Stays 0 until the row is inserted and SaveLoanListener copies in the id the database returned.
   */
  public long loanId; // Database ID
  public Loan() {}

  public Loan(String borrowerName, double amount, Date lendingDate, Date repaymentDate) {
    this.borrowerName = borrowerName;
    this.amount = amount;
    this.lendingDate = lendingDate;
    this.repaymentDate = repaymentDate;
    this.paid = false;
  }
}
