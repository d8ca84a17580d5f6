/*
 * Callback invoked when an app-open ad flow ends, including when no ad was shown.
 */
package app.files;

public interface AdClosedListener {
    void onAdClosed();
}
