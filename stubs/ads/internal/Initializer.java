// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;

public interface Initializer {
    void initialize(boolean enabled, Context context, InitListener listener) throws InitException;
}
