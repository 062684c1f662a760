// Stands in for Google Mobile Ads' ad web view: the activity it is shown in.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public interface AdWebView {
    Activity getActivity();
}
