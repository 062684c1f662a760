// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;
import android.os.Bundle;
import request.AppInfoParcel;

public final class ContextInfo {
    public final Context context;
    public final AppInfoParcel appInfo;
    public final Bundle signals;

    public ContextInfo(Context context, AppInfoParcel appInfo, Bundle signals) {
        this.context = context;
        this.appInfo = appInfo;
        this.signals = signals;
    }
}
