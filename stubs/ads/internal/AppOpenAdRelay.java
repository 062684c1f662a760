// Stands in for the Google Mobile Ads SDK's full-screen callback relay of an app-open ad: callback is the app's callback (may be null).
package ads.internal;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdRelay {
    public FullScreenContentCallback callback;
}
