// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.ArrayList;
import options.AdFormatOptions;
import options.AdOptions;
import request.AdRequestParcel;
import request.AdSizeParcel;
import request.AppInfoParcel;
import request.MediationOptions;
import request.RequestFlags;
import request.TargetingInfo;

public final class AdRequestConfigBuilder {
    public AppInfoParcel appInfo;
    public String contentUrl;
    public RequestFlags adRequestFlags;
    public AdRequestParcel request;
    public boolean manualImpressions;
    public AdSizeParcel adSize;
    public OptionsParcel optionsParcel;
    public ArrayList<String> keywordList;
    public ArrayList<String> neighborhoodList;
    public TargetingInfo targetingInfo;
    public int timeoutMillis;
    public AdFormatOptions adFormatOptions;
    public AdOptions adOptions;
    public MediationOptions mediationOptions;
    public AdExtras extras;
    public Object videoOptions;
    public boolean bannerDelayed;
    public NativeOptions nativeOptions;
    public boolean fluid;
}
