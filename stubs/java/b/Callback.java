// Stand-in for the ads SDK's FullScreenContentCallback: each event does nothing unless overridden.
package b;

public abstract class Callback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(v1.a_2 error) {
    }
}
