// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;
import android.os.Bundle;
import request.AppInfoParcel;

public final class ContextInfo {
    public ContextInfo(Context context, AppInfoParcel appInfo, Bundle signals) {
    }
}
