package listeners;

import com.lib.main.google.activity.MainActivity;

import app.net.GsonUtils;
import model.UserInfo;

/**
 * Told by PurchaseSync once the dashboard's purchases are synced: reloads the stored user and
 * refreshes the premium views.
 */
public final class ActionCallback implements Runnable {
    public final MainActivity target;

    /**
     * kind is not stored.
     */
    public ActionCallback(int kind, MainActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Reloaded rather than reusing userPlan, since the sync has just rewritten is_premium.
        target.userPlan = (UserInfo) GsonUtils.fromJson(UserInfo.class, target.billingHelper.getUserDetails());
        target.updatePremiumViews();
    }
}
