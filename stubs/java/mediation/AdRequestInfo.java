// Stand-in for the ads SDK's mediation ad request targeting data.
package mediation;

import java.util.Date;
import java.util.Set;

public interface AdRequestInfo {
    Date getBirthday();

    int getGender();

    Set getKeywords();

    boolean isTestMode();

    int getMediaType();

    boolean isDirectedForChild();
}
