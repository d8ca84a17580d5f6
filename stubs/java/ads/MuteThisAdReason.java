// Stand-in for the ads SDK's "mute this ad" reason as the app sees it: it holds the remote reason.
package ads;

import client.MuteReason;

public final class MuteThisAdReason {
    public final MuteReason reason;

    public MuteThisAdReason(MuteReason reason) {
        this.reason = reason;
    }
}
