// Stand-in for part of the Google Mobile Ads SDK.
package mediation;

import java.util.Date;
import java.util.Set;

public interface AdRequestInfo {
    Date getBirthDate();

    int getGender();

    Set<String> getKeywords();

    int getTagForChildUnderAge();

    boolean isDesignedForFamilies();

    boolean isTestDevice();
}
