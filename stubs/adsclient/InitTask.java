// Stands in for the Google Mobile Ads SDK's start-up task run on one of its executors.
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitTask implements Runnable {
    public final MobileAdsCore core;
    public final Context context;

    public InitTask(MobileAdsCore core, Context context, OnInitializationCompleteListener listener, int tag) {
        this.core = core;
        this.context = context;
    }

    @Override
    public void run() {
        core.startInit(context);
    }
}
