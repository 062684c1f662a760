// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class Flags {
    public static final Flag LOWERCASE_AD_UNIT = new Flag(false);
    public static final Flag SHARE_REQUEST_ID = new Flag(false);
}
