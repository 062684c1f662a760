/*
 * Exposes the targeting values of one ad request through the AdRequestInfo getters. At
 * construction it splits a raw string list into plain keywords and boolean custom-targeting pairs.
 */
package ads.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import mediation.AdRequestInfo;

public final class AdRequestParams implements AdRequestInfo {
    public final Date birthDate;
    public final int gender;
    public final Set<String> keywords;
    public final OptionsParcel location;
    public final boolean testDevice;
    public final int tagForChildUnderAge;
    public final boolean useHttps;
    public final ArrayList<String> keywordStrings = new ArrayList<>();
    public final HashMap<String, Boolean> customTargeting = new HashMap<>();

    /**
     * Entries are parsed in order. "custom:sports:true" puts sports=TRUE in customTargeting, while
     * "custom:a:b:false" splits into custom, a and b:false and is dropped because the third part
     * is neither true nor false. "custom:x" has only two parts and is dropped too. A repeated key
     * keeps its last valid value, all other entries go to keywordStrings unchanged, and a null
     * list leaves both collections empty.
     */
    public AdRequestParams(Date birthDate, int gender, HashSet keywords, boolean testDevice, int tagForChildUnderAge, OptionsParcel location, ArrayList list, boolean useHttps) {
        this.birthDate = birthDate;
        this.gender = gender;
        this.keywords = keywords;
        this.testDevice = testDevice;
        this.tagForChildUnderAge = tagForChildUnderAge;
        this.location = location;
        this.useHttps = useHttps;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String entry = (String) it.next();
                // "custom:<key>:<true|false>" entries become boolean targeting values
                if (entry.startsWith("custom:")) {
                    String[] split = entry.split(":", 3);
                    if (split.length == 3) {
                        if ("true".equals(split[2])) {
                            this.customTargeting.put(split[1], Boolean.TRUE);
                        } else if ("false".equals(split[2])) {
                            this.customTargeting.put(split[1], Boolean.FALSE);
                        }
                    }
                } else {
                    this.keywordStrings.add(entry);
                }
            }
        }
    }

    @Override
    public final Date getBirthDate() {
        return this.birthDate;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final int getTagForChildUnderAge() {
        return this.tagForChildUnderAge;
    }

    /**
     * Reports the value passed to the constructor as useHttps.
     */
    @Override
    public final boolean isDesignedForFamilies() {
        return this.useHttps;
    }

    @Override
    public final boolean isTestDevice() {
        return this.testDevice;
    }
}
