// Stands in for the Google Mobile Ads SDK's app-open ad service: show() puts a plain placeholder as a full-screen
// dialog over the activity and reports shown, impression, click and dismissal through the relay. An ad shows
// once; a second show, or a show over a finishing activity, reports a failure instead.
package ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class AppOpenAdService {
    private boolean shown;

    public AppOpenAdService(String adUnitId) {
    }

    public void show(ObjectWrapper activityWrapper, AppOpenAdRelay relay) throws RemoteException {
        Activity activity = (Activity) activityWrapper.value;
        FullScreenContentCallback callback = relay.callback != null ? relay.callback : new FullScreenContentCallback() {
        };
        if (shown || activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                    shown ? "The ad has already been shown." : "The activity is finishing.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(activity);
        ad.setId(android.R.id.text1);
        ad.setText("Test Ad");
        ad.setOnClickListener(v -> callback.onAdClicked());
        Button close = new Button(activity);
        close.setId(android.R.id.button1);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(ad);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
    }
}
