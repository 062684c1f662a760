// Stands in for Google Mobile Ads' launcher intent info.
package overlays;

public class AdLauncherIntentInfo {
    public boolean useActivityContext;
    public Object launchListener;
}
