// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import request.AdRequestParcel;

public class RequestSpec {
    public String adUnitId;
    public AdRequestParcel params;
}
