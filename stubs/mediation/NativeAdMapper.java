// Stand-in for part of the Google Mobile Ads SDK.
package mediation;

import ads.internal.NativeAdImageData;
import android.os.Bundle;
import java.util.List;
import sync.GuardedValue;

public class NativeAdMapper {
    public String headline;
    public List images;
    public String body;
    public NativeAdImageData icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public GuardedValue videoController;
    public Bundle extras = new Bundle();
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public Object mediaView;
}
