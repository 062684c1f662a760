// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class FeatureFlags {
    public static final Flag ATTESTATION_LOGGING = new Flag(false);

    public Object read(Flag flag) {
        return flag.get();
    }
}
