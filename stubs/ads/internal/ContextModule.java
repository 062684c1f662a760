// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;

public class ContextModule implements InstanceProvider {
    private Context context;

    public Context getContext() {
        return context;
    }
}
