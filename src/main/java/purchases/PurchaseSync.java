package purchases;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.BillingManager;
import app.billing.PurchasesSyncCallback;
import app.registration.DeviceRepository;
import app.registration.RegistrationPresenter;
import app.settings.AppModule;
import listeners.ActionCallback;
import model.AiConfig;
import model.UserInfo;
import storage.DatabaseProvider;

/**
 * Syncs the store's purchases when the dashboard starts: one-time purchases first, then
 * subscriptions. The user is premium while one of them, not a credit pack, is bought; the user's
 * row and the stored user details take that, and the listener is told. The presenter hands the
 * user's plan on to the dashboard.
 */
public final class PurchaseSync implements PurchasesSyncCallback, DeviceRepository {
    public static PurchaseSync instance = null;
    public Object host;
    public ActionCallback listener;
    public ArrayList items;
    public AppModule preferences;
    public UserInfo userInfo;
    public RegistrationPresenter presenter;

    /**
     * mode is not stored. items, host, preferences and listener must be set before the first
     * callback, or the first use throws.
     */
    public PurchaseSync(int mode) {
    }

    @Override
    public final void onPurchasesSynced(String productType, List purchaseList) {
        // Both rounds add to items, so subscriptions join the one-time purchases already held.
        items.addAll(purchaseList);
        // The inapp round only chains the subs round, with this as the callback; the premium
        // decision waits for the subs round.
        if (productType.equals("inapp")) {
            BillingManager.getInstance().syncPurchases((Activity) host, "subs", null, this);
            return;
        }
        boolean premium = false;
        // A state of 1 is Purchase.PurchaseState.PURCHASED. Only the first product of each
        // purchase is checked.
        for (Object item : items) {
            // Pending purchases and credit packs unlock nothing.
            if (((Purchase) item).getPurchaseState() == 1 && !Arrays.asList("50_plan", "100_plan", "200_plan").contains(((Purchase) item).getProducts().get(0))) {
                premium = true;
            }
        }
        // Without a user, nothing is written and listener is never told.
        if (userInfo == null) {
            return;
        }
        // Final copy for the background task; userInfo itself gets the new flag too.
        final UserInfo user = userInfo;
        user.isPremium = premium;
        // The row is written first: registration reads the stored user details back from it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                SupportSQLiteStatement statement = DatabaseProvider.getInstance((Activity) host).database
                        .compileStatement("UPDATE user_details SET is_premium=? WHERE id=?");
                statement.bindLong(1, user.isPremium ? 1L : 0L);
                // A null id binds 0, which AUTOINCREMENT never assigns, so no row changes.
                statement.bindLong(2, user.id != null ? user.id : 0L);
                statement.executeUpdateDelete();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
                editor.putString((String) preferences.userDetailsKey, new Gson().toJson(user));
                editor.commit();
                // Told last, so the listener reads the JSON that was just written.
                listener.run();
            }
        }.execute();
    }

    /**
     * host must implement DeviceRepository, or this cast throws.
     */
    @Override
    public final void onPlanLoaded(AiConfig info) {
        ((DeviceRepository) host).onPlanLoaded(info);
    }
}
