/*
 * Freezes the settings gathered by an AdRequestConfigBuilder into final fields, deriving a few of
 * them on the way, and offers a lookup for the banner-rendering delay listener. The constructor
 * copies most builder values directly. It rebuilds the ad request parcel, picks an ad size from
 * two sources and creates an options parcel when one is needed. getShouldDelayBannerRendering
 * reads only adOptions and adFormatOptions.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

import common.TaggedValue;
import options.AdFormatOptions;
import options.AdOptions;
import options.OptionsBuilder;
import request.AdRequestParcel;
import request.AdSizeParcel;
import request.AppInfoParcel;
import request.MediationOptions;
import request.RequestFlags;
import request.TargetingInfo;
import util.ValueUtils;

public final class AdRequestConfig {
    public final String contentUrl;
    public final TaggedValue videoOptions;
    public final AppInfoParcel appInfo;
    public final AdFormatOptions adFormatOptions;
    public final AdOptions adOptions;
    public final RequestFlags adRequestFlags;
    public final AdRequestParcel adRequest;
    public final AdSizeParcel adSize;
    public final ArrayList<String> keywordList;
    public final ArrayList<String> neighborhoodList;
    public final OptionsParcel locationHolder;
    public final TargetingInfo targetingInfo;
    public final int timeoutMillis;
    public final MediationOptions mediationOptions;
    public final AdExtras extras;
    public final boolean isBannerDelayed;
    public final NativeOptions nativeOptions;
    public final boolean isFluid;

    public AdRequestConfig(AdRequestConfigBuilder builder) {
        this.appInfo = builder.appInfo;
        this.contentUrl = builder.contentUrl;
        this.adRequestFlags = builder.adRequestFlags;
        AdRequestParcel source = builder.request;
        // A new request parcel is built from the fields of builder.request with two changes.
        // manualImpressions becomes true if either the request or the builder sets it, and
        // timeoutMillis is passed through ValueUtils.normalize.
        this.adRequest = new AdRequestParcel(source.version, source.timestamp, source.extras, source.genderCode, source.keywords, source.testing, source.childTag, source.manualImpressions || builder.manualImpressions, source.publisherId, source.searchParams, source.location, source.contentUrl, source.networkExtras, source.customTargeting, source.exclusions, source.requestAgent, source.requestPackage, source.familyFlag, source.adInfo, source.ageTag, source.contentRating, source.neighborUrls, ValueUtils.normalize(source.timeoutMillis), builder.request.adString);
        AdSizeParcel size = builder.adSize;
        // builder.adSize wins when set. Otherwise the size comes from builder.optionsParcel, and
        // it is null when both are missing.
        this.adSize = size == null ? builder.optionsParcel != null ? builder.optionsParcel.adSize : null : size;
        this.keywordList = builder.keywordList;
        this.neighborhoodList = builder.neighborhoodList;
        // locationHolder is filled only when a keyword list exists: it takes builder.optionsParcel
        // if given, else a new OptionsParcel built from freshly constructed OptionsBuilder
        // objects. With no keyword list it stays null even if an options parcel was supplied.
        if (this.keywordList != null) {
            this.locationHolder = builder.optionsParcel == null ? new OptionsParcel(new OptionsBuilder(new OptionsBuilder())) : builder.optionsParcel;
        } else {
            this.locationHolder = null;
        }
        this.targetingInfo = builder.targetingInfo;
        this.timeoutMillis = builder.timeoutMillis;
        this.adFormatOptions = builder.adFormatOptions;
        this.adOptions = builder.adOptions;
        this.mediationOptions = builder.mediationOptions;
        this.extras = builder.extras;
        this.videoOptions = new TaggedValue(builder.videoOptions);
        this.isBannerDelayed = builder.bannerDelayed;
        this.nativeOptions = builder.nativeOptions;
        this.isFluid = builder.fluid;
    }

    /**
     * adOptions takes precedence: when it is present, adFormatOptions is not consulted. A null
     * delayListener on adOptions therefore yields null even if adFormatOptions carries a listener.
     */
    public final ShouldDelayRenderingListener getShouldDelayBannerRendering() {
        AdFormatOptions formatOptions = this.adFormatOptions;
        AdOptions options = this.adOptions;
        if (options == null && formatOptions == null) {
            return null;
        }
        if (options != null) {
            IBinder binder = options.delayListener;
            if (binder == null) {
                return null;
            }
            int stubCode = ShouldDelayRenderingStub.code;
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
            // queryLocalInterface returns the listener object itself when the binder is local and
            // implements ShouldDelayRenderingListener. Otherwise the raw binder is wrapped in a
            // ShouldDelayRenderingProxy.
            return queryLocalInterface instanceof ShouldDelayRenderingListener ? (ShouldDelayRenderingListener) queryLocalInterface : new ShouldDelayRenderingProxy(binder);
        }
        IBinder formatBinder = formatOptions.delayListener;
        if (formatBinder == null) {
            return null;
        }
        int stubCode = ShouldDelayRenderingStub.code;
        IInterface localInterface = formatBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
        return localInterface instanceof ShouldDelayRenderingListener ? (ShouldDelayRenderingListener) localInterface : new ShouldDelayRenderingProxy(formatBinder);
    }
}
