// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import options.OptionsBuilder;
import request.AdSizeParcel;

public final class OptionsParcel {
    public final AdSizeParcel adSize;

    public OptionsParcel(OptionsBuilder builder) {
        this.adSize = builder.adSize;
    }
}
