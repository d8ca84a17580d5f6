/*
 * Contract for reporting an error message together with the exception behind it.
 */
package ads;

public interface ErrorReporter
{
    void report(String message, Exception exception);
}
