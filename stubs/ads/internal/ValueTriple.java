// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ValueTriple {
    public Object first;
    public Object second;
    public Object third;
}
