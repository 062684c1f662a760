// Stand-in for part of the Google Mobile Ads SDK.
package request;

import ads.internal.SearchAdRequestInfo;
import android.location.Location;
import android.os.Bundle;
import java.util.List;

public final class AdRequestParcel {
    public final int version;
    public final long timestamp;
    public final Bundle extras;
    public final int genderCode;
    public final List<String> keywords;
    public final boolean testing;
    public final int childTag;
    public final boolean manualImpressions;
    public final String publisherId;
    public final SearchAdRequestInfo searchParams;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> exclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean familyFlag;
    public final Object adInfo;
    public final int ageTag;
    public final String contentRating;
    public final List<String> neighborUrls;
    public final int timeoutMillis;
    public final String adString;

    public AdRequestParcel(int version, long timestamp, Bundle extras, int genderCode, List<String> keywords, boolean testing, int childTag, boolean manualImpressions, String publisherId, SearchAdRequestInfo searchParams, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List<String> exclusions, String requestAgent, String requestPackage, boolean familyFlag, Object adInfo, int ageTag, String contentRating, List<String> neighborUrls, int timeoutMillis, String adString) {
        this.version = version;
        this.timestamp = timestamp;
        this.extras = extras;
        this.genderCode = genderCode;
        this.keywords = keywords;
        this.testing = testing;
        this.childTag = childTag;
        this.manualImpressions = manualImpressions;
        this.publisherId = publisherId;
        this.searchParams = searchParams;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.exclusions = exclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.familyFlag = familyFlag;
        this.adInfo = adInfo;
        this.ageTag = ageTag;
        this.contentRating = contentRating;
        this.neighborUrls = neighborUrls;
        this.timeoutMillis = timeoutMillis;
        this.adString = adString;
    }
}
