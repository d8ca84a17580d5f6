// Stand-in for the ads SDK's mediation ad load callback.
package mediation;

import errors.AdErrorInfo;

public interface LoadCallback {
    void onComplete(AdErrorInfo error);
}
