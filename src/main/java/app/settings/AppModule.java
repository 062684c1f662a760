package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.app.ai.novel.R;

import ads.internal.cw;
import ads.internal.eb0;
import ads.internal.eh1;
import ads.internal.eq0;
import ads.internal.fq0;
import ads.internal.gq0;
import ads.internal.hh1;
import ads.internal.hq0;
import ads.internal.i10;
import ads.internal.i71;
import ads.internal.iq0;
import ads.internal.j71;
import ads.internal.je0;
import ads.internal.jh1;
import ads.internal.kt;
import ads.internal.lh1;
import ads.internal.o90;
import ads.internal.on0;
import ads.internal.oq0;
import ads.internal.ou0;
import ads.internal.qp;
import ads.internal.rn0;
import ads.internal.ru0;
import ads.internal.xs0;
import ads.internal.yw;
import ads.internal.zg0;
import ads.internal.zj;
import ads.internal.zw;

import java.util.List;

import l0.g_2;

/**
 * One class with two roles picked by constructor: the Context constructor fills the fields with
 * preference key strings, a SharedPreferences and its editor, while the other reuses the same
 * fields for dependency providers. The getters below only work on an instance built with a
 * Context.
 */
public final class AppModule {
    public final Object onBoardingShownKey;
    public final Object textToImageFirstAttemptKey;
    public final Object imageVariationFirstAttemptKey;
    public final Object freeTrialShownAtStartUpKey;
    public final Object premiumKey;
    public final Object premiumTypeKey;
    public final Object freeMsgCountKey;
    public final Object premiumExpiredKey;
    public final Object premiumProductIdKey;
    public final Object lifetimePurchasedKey;
    public final Object premiumCreditCountKey;
    public final Object defaultMsgCountKey;
    public final Object defaultCreditCountKey;
    public final Object dailyCountLimitKey;
    public final Object currentDateKey;
    public final Object userDetailsKey;
    public final Object plansOrderingKey;
    public final Object rcCommonDataKey;
    public final Object availableProductsKey;
    public final Object purchasedProductsKey;
    public final Object remoteConfigDataKey;
    public final Object assistantIdKey;
    public final Object threadIdKey;
    public final Object assistantNameKey;
    public final Object preferences;
    public final Object editor;
    public final Object context;

    public AppModule(Context context) {
        onBoardingShownKey = "is_on_boarding_shown";
        textToImageFirstAttemptKey = "is_text_to_image_first_attempt";
        imageVariationFirstAttemptKey = "is_image_variation_first_attempt";
        freeTrialShownAtStartUpKey = "is_free_trial_shown_at_start_up";
        premiumKey = "is_premium";
        premiumTypeKey = "premium_type";
        freeMsgCountKey = "free_msg_count";
        premiumExpiredKey = "is_premium_expired";
        premiumProductIdKey = "premium_product_id";
        lifetimePurchasedKey = "lifetime_purchased";
        premiumCreditCountKey = "premium_credit_count";
        defaultMsgCountKey = "default_msg_count";
        defaultCreditCountKey = "default_credit_count";
        dailyCountLimitKey = "daily_count_limit";
        currentDateKey = "current_date";
        userDetailsKey = "user_details";
        plansOrderingKey = "plans_ordering";
        rcCommonDataKey = "rc_common_data";
        availableProductsKey = "available_products";
        purchasedProductsKey = "purchased_products";
        remoteConfigDataKey = "remote_config_data";
        assistantIdKey = "assistant_id";
        threadIdKey = "thread_id";
        assistantNameKey = "assistant_name";
        // The preferences file is named after the app_name string resource, so changing that
        // resource switches to a new, empty file and every stored value is lost.
        preferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        // A single editor is kept for the life of the instance, so writes through it share one
        // pending batch until commit.
        editor = ((SharedPreferences) preferences).edit();
        this.context = context;
    }

    /**
     * In this role the key fields hold providers rather than strings, and the field names no
     * longer describe what they hold.
     */
    public AppModule(i10 dependencies, g_2 preferencesHolder) {
        this.onBoardingShownKey = this;
        this.editor = dependencies;
        this.preferences = preferencesHolder;

        // Providers built after this point take earlier fields as constructor arguments, so a
        // field must be assigned before anything that casts and passes it.
        this.textToImageFirstAttemptKey = eh1.b(new oq0(dependencies.q, 5));
        this.imageVariationFirstAttemptKey = new fq0(preferencesHolder);

        this.freeTrialShownAtStartUpKey = new eb0(j71.s, dependencies.d, dependencies.f, xs0.g, (lh1) imageVariationFirstAttemptKey, 11);
        this.premiumKey = new eq0(preferencesHolder);
        this.premiumTypeKey = new zj(i71.i_3, dependencies.d, (lh1) premiumKey, xs0.g, 28);
        this.freeMsgCountKey = new je0(j71.s, (lh1) imageVariationFirstAttemptKey, dependencies.d, dependencies.H, dependencies.f, xs0.g, (lh1) premiumKey, 8);

        this.premiumExpiredKey = new zg0(i71.l, xs0.g, dependencies.d, 13);
        this.premiumProductIdKey = new zg0(j71.r, xs0.g, (lh1) premiumKey, 14);

        this.lifetimePurchasedKey = new zg0(i71.m, dependencies.f, dependencies.d, 15);
        this.premiumCreditCountKey = new oq0(xs0.g, 0);
        this.defaultMsgCountKey = new gq0(preferencesHolder);
        this.defaultCreditCountKey = new hq0(preferencesHolder);

        this.dailyCountLimitKey = new je0(dependencies.H, (lh1) defaultMsgCountKey, (lh1) defaultCreditCountKey, i71.n, xs0.g, (lh1) premiumKey, dependencies.f, 9);
        this.currentDateKey = new eb0((lh1) premiumKey, j71.q, dependencies.H, dependencies.f, xs0.g, 12);

        this.userDetailsKey = new iq0(preferencesHolder);

        this.plansOrderingKey = eh1.b(i71.z);
        this.rcCommonDataKey = eh1.b(j71.C);
        this.availableProductsKey = eh1.b(j71.D);
        this.purchasedProductsKey = eh1.b(i71.A);

        // read only to keep the static initialization order
        int mapMarker = hh1.b;
        // Exactly four entries are put, matching the capacity given here.
        o90 mapBuilder = new o90(4);
        mapBuilder.T(ou0.GMS_SIGNALS, (lh1) plansOrderingKey);
        mapBuilder.T(ou0.BUILD_URL, (lh1) rcCommonDataKey);
        mapBuilder.T(ou0.HTTP, (lh1) availableProductsKey);
        mapBuilder.T(ou0.PRE_PROCESS, (lh1) purchasedProductsKey);
        // assistantIdKey below depends on this map, so it must be built first.
        this.remoteConfigDataKey = mapBuilder.d1();
        this.assistantIdKey = eh1.b(new zj((lh1) userDetailsKey, dependencies.d, xs0.g, (lh1) remoteConfigDataKey, 12));

        // read only to keep the static initialization order
        int setMarker = jh1.c;
        // An empty first list and a one-element second list holding only assistantIdKey.
        List emptyList = xs0.L(0);
        List providers = xs0.L(1);
        providers.add(assistantIdKey);
        this.threadIdKey = new jh1(emptyList, providers);
        this.assistantNameKey = new ru0((lh1) threadIdKey);
        // The context field is reused for a provider, so getDefaultMsgCount would fail with a
        // ClassCastException on an instance built this way.
        this.context = eh1.b(new zg0(xs0.g, dependencies.f, (lh1) assistantNameKey, 17));
    }

    /**
     * The stored value wins; the default_free_msg_count resource is used only while the key has
     * never been written.
     */
    public final int getDefaultMsgCount() {
        return ((SharedPreferences) preferences)
                .getInt((String) defaultMsgCountKey, ((Context) context).getResources().getInteger(R.integer.default_free_msg_count));
    }

    public final String getRemoteConfigData() {
        SharedPreferences prefs = (SharedPreferences) preferences;
        // Returns an empty string, not null, when nothing has been stored.
        return prefs.getString((String) remoteConfigDataKey, "");
    }

    public final String getUserDetails() {
        SharedPreferences prefs = (SharedPreferences) preferences;
        // Returns null when no user details have been stored, so callers must check for it.
        return prefs.getString((String) userDetailsKey, null);
    }

    /**
     * commit writes synchronously and blocks the calling thread until the value is on disk.
     */
    public final void setRemoteConfigData(String data) {
        Object editor = this.editor;
        ((SharedPreferences.Editor) editor).putString((String) remoteConfigDataKey, data);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * Requires the instance built from dependencies, because it casts preferences to g_2.
     */
    public final rn0 provideMessageRenderer() {
        cw messageTemplateFactory = new cw();
        yw rawTemplate = zw.a;
        xs0.B(rawTemplate);

        g_2 config = (g_2) this.preferences;
        String messageTemplateName = ((kt) config.c).a.getString("ms");
        xs0.B(messageTemplateName);

        PackageInfo packageInfo = ((kt) config.c).f;
        int configFlag = config.b;

        return new rn0(messageTemplateFactory, rawTemplate, messageTemplateName, packageInfo);
    }

    /**
     * Like provideMessageRenderer, this only works on the dependency-built instance.
     */
    public final on0 provideMessageFormatter() {
        qp templateFactory = new qp(24);

        yw templateResource = zw.a;
        xs0.B(templateResource);

        List placeholderConfig = ((kt) ((g_2) this.preferences).c).e;
        xs0.B(placeholderConfig);

        return new on0(templateFactory, templateResource, placeholderConfig, 7);
    }
}
