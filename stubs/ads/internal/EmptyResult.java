// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
