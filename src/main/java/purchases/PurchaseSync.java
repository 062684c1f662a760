package purchases;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import app.billing.PurchasesSyncCallback;
import app.registration.DeviceRepository;
import app.registration.RegistrationPresenter;
import app.settings.AppModule;
import listeners.ActionCallback;
import model.AiConfig;
import model.UserInfo;

/**
 * Syncs the store's purchases when the dashboard starts: one-time purchases first, then
 * subscriptions. The user is premium while one of them is bought; the stored user details take
 * that, the user's plan is reloaded for the dashboard and the listener is told.
 */
public final class PurchaseSync implements PurchasesSyncCallback, DeviceRepository {
    public static PurchaseSync instance = null;
    public final int mode;
    public Object host;
    public ActionCallback listener;
    public ArrayList items;
    public AppModule preferences;
    public UserInfo userInfo;
    public RegistrationPresenter presenter;

    public PurchaseSync(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPurchasesSynced(String productType, List purchaseList) {
        items.addAll(purchaseList);
        if (productType.equals("inapp")) {
            BillingManager.getInstance().syncPurchases((Activity) host, "subs", null, this);
            return;
        }
        boolean premium = false;
        for (Object item : items) {
            // Pending purchases unlock nothing.
            if (((Purchase) item).getPurchaseState() == 1) {
                premium = true;
            }
        }
        if (userInfo != null) {
            userInfo.isPremium = premium;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
            editor.putString((String) preferences.userDetailsKey, new Gson().toJson(userInfo));
            editor.commit();
            presenter.planLoader.load(userInfo.id != null ? userInfo.id : 0L);
        }
        listener.run();
    }

    @Override
    public final void onPlanLoaded(AiConfig info) {
        System.err.println("H6DBG host=" + host + " ct=" + ((com.lib.main.google.activity.MainActivity) host).countText + " act=" + ((com.lib.main.google.activity.MainActivity) host).activity + " sync=" + this + " inst=" + instance);
        ((DeviceRepository) host).onPlanLoaded(info);
    }
}
