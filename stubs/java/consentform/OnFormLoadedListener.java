// Stand-in for the consent SDK's form-loaded listener.
package consentform;

import consentsdk.ConsentFormImpl;

public interface OnFormLoadedListener {
    void onFormLoaded(ConsentFormImpl form);
}
