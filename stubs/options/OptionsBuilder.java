// Stand-in for part of the Google Mobile Ads SDK.
package options;

import request.AdSizeParcel;

public final class OptionsBuilder {
    public AdSizeParcel adSize;

    public OptionsBuilder() {
    }

    public OptionsBuilder(OptionsBuilder other) {
        this.adSize = other.adSize;
    }
}
