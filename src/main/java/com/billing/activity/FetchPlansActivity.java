/*
 * Loads purchasable products in two rounds, one-time "inapp" products first and then "subs", and
 * passes the combined list to BillingManager. onCreate starts the first query only when billing is
 * ready. Each onProductsFetched result is appended to plans, and the "inapp" round triggers the
 * "subs" one. After the second round, an empty list sends the user to a configured screen;
 * otherwise the activity finishes with RESULT_OK.
 */
package com.billing.activity;

import app.billing2.BillingCallback;

import android.content.Intent;
import android.os.Bundle;

import com.app.ai.novel.R;

import app.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;

import analytics.EventLogger;

public class FetchPlansActivity extends BillingCallback{
    public FetchPlansActivity activity;
    public ArrayList plans = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_plans);
        activity = this;
        boolean openDashboard = false;
        if (getIntent().hasExtra("openDashboard"))
            openDashboard = getIntent().getExtras().getBoolean("openDashboard");

        plans = new ArrayList();

        if (BillingManager.getInstance().isReady()) {
            BillingManager.getInstance().querySubscriptions(activity, this, "inapp");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onProductsFetched(String type, ArrayList list) {
        // Appending across both rounds means the empty check sees the total: for example, 0
        // one-time products plus 2 subscriptions gives 2, so plans count as available.
        plans.addAll(list);

        if (type.equals("inapp")) {
            // Get available subscriptions
            BillingManager.getInstance().querySubscriptions(activity, this, "subs");
        } else {
            if (plans.size() == 0) {
                EventLogger.logEvent(0, "", "", "event_app_billing_premium_not_available");
                // No plans available: open the configured redirection screen in a fresh task
                try {
                    // The target class name comes from a string resource; if no such class exists,
                    // a RuntimeException is thrown.
                    Intent intent = new Intent(activity, Class.forName(getResources().getString(R.string.sub_close_redirection_class)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            } else {
                EventLogger.logEvent(0, "", "", "event_app_billing_premium_available");
                // The earlier list is emptied before this activity's list replaces it;
                // PaywallActivity later reads the list stored here.
                if (BillingManager.getInstance().purchaseList != null)
                    BillingManager.getInstance().purchaseList.clear();
                BillingManager.getInstance().purchaseList = plans;
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onPurchasesSynced(String type, List purchases) {
        EventLogger.logEvent(0, "", "", "event_app_on_verify_subscription");
    }


}
