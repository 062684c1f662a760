// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public abstract class AdLoader {
    public LoadRequest config = new LoadRequest();

    public abstract void start();
}
