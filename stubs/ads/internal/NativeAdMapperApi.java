// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import client.VideoControllerApi;
import java.util.List;
import wrapper.Wrapped;

public interface NativeAdMapperApi extends IInterface {
    String getHeadline();

    List getImages();

    String getBody();

    NativeAdImageApi getIcon();

    String getCallToAction();

    String getAdvertiser();

    double getStarRating();

    String getStore();

    String getPrice();

    VideoControllerApi getVideoController();

    AdChoicesInfo getAdChoicesInfo();

    Bundle getExtras();

    boolean getOverrideClickHandling();

    boolean getOverrideImpressionRecording();

    void recordImpression();

    void trackViews(Wrapped view, Wrapped clickableViews, Wrapped nonClickableViews);

    void untrackView(Wrapped view);

    float getVideoAspectRatio();

    float getVideoCurrentTime();

    float getVideoDuration();

    Wrapped getAdChoicesContent();

    Wrapped getMediaContent();

    void handleClick(Wrapped view);

    Wrapped getMediaView();
}
