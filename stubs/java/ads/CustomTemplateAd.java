// Stand-in for the ads SDK's custom template native ad interface (a binder interface).
package ads;

import android.os.IInterface;

public interface CustomTemplateAd extends IInterface {
}
