/*
 * Immutable carrier for all values of one ad request: the constructor takes them in one long call,
 * and writeToParcel writes them into an Android Parcel. Each field is written under a numeric id,
 * between a beginObjectHeader call that returns a start position and a finishObjectHeader call
 * that takes it back. The order of the write calls sets the order of the fields in the parcel.
 * Only testDeviceList and cookieList are normalized on construction. Every other reference,
 * including Bundles and mutable lists, is kept exactly as passed.
 */
package ads.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import client.AdRequestInfo;
import client.AdSizeInfo;
import client.VideoOptionsInfo;
import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequestParcel extends ParcelableBase {
    /**
     * Android finds this creator through the public static CREATOR field when it rebuilds the
     * object from a parcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(8);
    public final String adUnit;
    public final AdRequestInfo adRequest;
    public final AdSizeInfo adSize;
    public final String appName;
    public final String appVersion;
    public final String pubId;
    public final ApplicationInfo appInfo;
    public final AppInfoHolder appInfoHolder;
    public final Bundle appExtras;
    public final String appSource;
    public final long expiration;
    public final Bundle extraBundle;
    public final Bundle extras;
    /**
     * Never null after construction: a null argument becomes an empty list, otherwise a read-only
     * view of the caller's list.
     */
    public final List testDeviceList;
    public final String contentUrl;
    public final String keywords;
    public final boolean isTestMode;
    public final boolean isDebugging;
    public final String userAgent;
    public final LocationInfo locationInfo;
    public final boolean isPersonalized;
    public final String contentData;
    public final SearchAdRequestInfo searchAdRequest;
    public final float density;
    public final String cookieName;
    public final int customTargetingKind;
    public final float screenDensity;
    public final boolean isTesting;
    public final String language;
    public final int versionCode;
    public final int minRefreshRate;
    public final int maxRefreshRate;
    public final boolean isRemote;
    public final VideoOptionsInfo videoOptions;
    public final boolean manualImpressions;
    public final String categoryId;
    public final String cookie;
    public final ArrayList categoryList;
    /**
     * Follows the same null-to-empty and read-only rule as testDeviceList.
     */
    public final List cookieList;
    public final Bundle publisherExtras;
    public final List vendorList;
    public final List sizeList;
    public final String mediationUrl;
    public final int sdkVersion;
    public final Bundle mediationExtras;
    public final boolean isEnabled;
    public final boolean isSecure;
    public final int screenWidth;
    public final int screenHeight;
    public final long timestamp;
    public final String mediationName;
    public final int orientation;
    public final String mediationSource;
    public final String mediationUnit;
    public final List targetingList;
    public final Bundle customTargeting;
    public final PackageInfo packageInfo;
    public final boolean isLandscape;

    /**
     * Every argument is stored unchanged except testDeviceList and cookieList. Bundles and the
     * other ArrayLists are kept by reference, so later changes the caller makes to them show
     * through these final fields.
     */
    public AdRequestParcel(int versionCode, Bundle extras, AdSizeInfo adSize, AdRequestInfo adRequest, String adUnit, ApplicationInfo appInfo, PackageInfo packageInfo, String contentUrl, String contentData, String keywords, SearchAdRequestInfo searchAdRequest, Bundle customTargeting, int customTargetingKind, ArrayList targetingList, Bundle publisherExtras, boolean manualImpressions, int minRefreshRate, int maxRefreshRate, float density, String userAgent, long timestamp, String cookie, ArrayList cookieList, String cookieName, LocationInfo locationInfo, ArrayList testDeviceList, long expiration, String mediationUrl, float screenDensity, boolean isDebugging, int screenWidth, int screenHeight, boolean isTestMode, String appVersion, String pubId, boolean isLandscape, int orientation, Bundle appExtras, String appSource, VideoOptionsInfo videoOptions, boolean isEnabled, Bundle mediationExtras, String mediationUnit, String mediationName, String mediationSource, boolean isSecure, ArrayList sizeList, String language, ArrayList vendorList, int sdkVersion, boolean isTesting, boolean isRemote, boolean isPersonalized, ArrayList categoryList, String categoryId, AppInfoHolder appInfoHolder, String appName, Bundle extraBundle) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.adSize = adSize;
        this.adRequest = adRequest;
        this.adUnit = adUnit;
        this.appInfo = appInfo;
        this.packageInfo = packageInfo;
        this.contentUrl = contentUrl;
        this.contentData = contentData;
        this.keywords = keywords;
        this.searchAdRequest = searchAdRequest;
        this.customTargeting = customTargeting;
        this.customTargetingKind = customTargetingKind;
        this.targetingList = targetingList;
        // unmodifiableList wraps rather than copies, so edits the caller makes to its ArrayList
        // still appear here, while writes through this field throw UnsupportedOperationException.
        this.testDeviceList = testDeviceList == null ? Collections.emptyList() : Collections.unmodifiableList(testDeviceList);
        this.publisherExtras = publisherExtras;
        this.manualImpressions = manualImpressions;
        this.minRefreshRate = minRefreshRate;
        this.maxRefreshRate = maxRefreshRate;
        this.density = density;
        this.userAgent = userAgent;
        this.timestamp = timestamp;
        this.cookie = cookie;
        // Normalized like testDeviceList, so writeList at id 27 never receives null for this
        // field.
        this.cookieList = cookieList == null ? Collections.emptyList() : Collections.unmodifiableList(cookieList);
        this.cookieName = cookieName;
        this.locationInfo = locationInfo;
        this.expiration = expiration;
        this.mediationUrl = mediationUrl;
        this.screenDensity = screenDensity;
        this.isDebugging = isDebugging;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.isTestMode = isTestMode;
        this.appVersion = appVersion;
        this.pubId = pubId;
        this.isLandscape = isLandscape;
        this.orientation = orientation;
        this.appExtras = appExtras;
        this.appSource = appSource;
        this.videoOptions = videoOptions;
        this.isEnabled = isEnabled;
        this.mediationExtras = mediationExtras;
        this.mediationUnit = mediationUnit;
        this.mediationName = mediationName;
        this.mediationSource = mediationSource;
        this.isSecure = isSecure;
        this.sizeList = sizeList;
        this.language = language;
        this.vendorList = vendorList;
        this.sdkVersion = sdkVersion;
        this.isTesting = isTesting;
        this.isRemote = isRemote;
        this.isPersonalized = isPersonalized;
        this.categoryList = categoryList;
        this.categoryId = categoryId;
        this.appInfoHolder = appInfoHolder;
        this.appName = appName;
        this.extraBundle = extraBundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is kept so that finishObjectHeader can close this object
        // after the last field.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The field ids passed as the second argument rise through the method but are not
        // contiguous. Ids 17, 20, 22 to 24, 32, 34, 38 and 62 get no ParcelWriter call.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.writeParcelable(parcel, 3, this.adSize, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.adRequest, flags);
        ParcelWriter.writeString(parcel, 5, this.adUnit);
        ParcelWriter.writeParcelable(parcel, 6, this.appInfo, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.packageInfo, flags);
        ParcelWriter.writeString(parcel, 8, this.contentUrl);
        ParcelWriter.writeString(parcel, 9, this.contentData);
        ParcelWriter.writeString(parcel, 10, this.keywords);
        ParcelWriter.writeParcelable(parcel, 11, this.searchAdRequest, flags);
        ParcelWriter.writeBundle(parcel, 12, this.customTargeting);
        ParcelWriter.writeInt(parcel, 13, this.customTargetingKind);
        // targetingList and the other plain list fields go to writeList as stored, without the
        // null normalization applied to testDeviceList and cookieList.
        ParcelWriter.writeList(parcel, 14, this.targetingList);
        ParcelWriter.writeBundle(parcel, 15, this.publisherExtras);
        ParcelWriter.writeBoolean(parcel, 16, this.manualImpressions);
        ParcelWriter.writeInt(parcel, 18, this.minRefreshRate);
        ParcelWriter.writeInt(parcel, 19, this.maxRefreshRate);
        // density is written as a literal int directly followed by parcel.writeFloat, not through
        // a ParcelWriter helper. Keep the pair adjacent and in this place, since moving either one
        // shifts every later byte in the parcel.
        parcel.writeInt(262164);
        parcel.writeFloat(this.density);
        ParcelWriter.writeString(parcel, 21, this.userAgent);
        ParcelWriter.writeLong(parcel, 25, this.timestamp);
        ParcelWriter.writeString(parcel, 26, this.cookie);
        ParcelWriter.writeList(parcel, 27, this.cookieList);
        ParcelWriter.writeString(parcel, 28, this.cookieName);
        ParcelWriter.writeParcelable(parcel, 29, this.locationInfo, flags);
        ParcelWriter.writeList(parcel, 30, this.testDeviceList);
        ParcelWriter.writeLong(parcel, 31, this.expiration);
        ParcelWriter.writeString(parcel, 33, this.mediationUrl);
        // screenDensity uses the same literal-int-then-float pattern as density, so the same
        // adjacency holds.
        parcel.writeInt(262178);
        parcel.writeFloat(this.screenDensity);
        ParcelWriter.writeInt(parcel, 35, this.screenWidth);
        ParcelWriter.writeInt(parcel, 36, this.screenHeight);
        ParcelWriter.writeBoolean(parcel, 37, this.isTestMode);
        ParcelWriter.writeString(parcel, 39, this.appVersion);
        ParcelWriter.writeBoolean(parcel, 40, this.isDebugging);
        ParcelWriter.writeString(parcel, 41, this.pubId);
        ParcelWriter.writeBoolean(parcel, 42, this.isLandscape);
        ParcelWriter.writeInt(parcel, 43, this.orientation);
        ParcelWriter.writeBundle(parcel, 44, this.appExtras);
        ParcelWriter.writeString(parcel, 45, this.appSource);
        ParcelWriter.writeParcelable(parcel, 46, this.videoOptions, flags);
        ParcelWriter.writeBoolean(parcel, 47, this.isEnabled);
        ParcelWriter.writeBundle(parcel, 48, this.mediationExtras);
        ParcelWriter.writeString(parcel, 49, this.mediationUnit);
        ParcelWriter.writeString(parcel, 50, this.mediationName);
        ParcelWriter.writeString(parcel, 51, this.mediationSource);
        ParcelWriter.writeBoolean(parcel, 52, this.isSecure);
        // sizeList is written by hand as a count followed by each int, inside its own header with
        // id 53. When the list is null, nothing is written for id 53. For [320, 50] the block
        // holds 2, 320, 50. Each element is cast to Integer and unboxed, so a null or non-Integer
        // element throws.
        List list = this.sizeList;
        if (list != null) {
            int listStart = ParcelWriter.beginObjectHeader(parcel, 53);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt(((Integer) list.get(index)).intValue());
            }
            ParcelWriter.finishObjectHeader(parcel, listStart);
        }
        ParcelWriter.writeString(parcel, 54, this.language);
        ParcelWriter.writeList(parcel, 55, this.vendorList);
        ParcelWriter.writeInt(parcel, 56, this.sdkVersion);
        ParcelWriter.writeBoolean(parcel, 57, this.isTesting);
        ParcelWriter.writeBoolean(parcel, 58, this.isRemote);
        ParcelWriter.writeBoolean(parcel, 59, this.isPersonalized);
        ParcelWriter.writeList(parcel, 60, this.categoryList);
        ParcelWriter.writeString(parcel, 61, this.categoryId);
        // appInfoHolder is written as a nested parcelable with the same flags, as adSize,
        // adRequest, locationInfo and videoOptions are above.
        ParcelWriter.writeParcelable(parcel, 63, this.appInfoHolder, flags);
        ParcelWriter.writeString(parcel, 64, this.appName);
        ParcelWriter.writeBundle(parcel, 65, this.extraBundle);
        // Closes the object opened at the top; any field written after this call would fall
        // outside it.
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
