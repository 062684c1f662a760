/*
 * Serves two unrelated roles chosen by the constructor. Built from a Context, it holds preference
 * key strings, a private SharedPreferences file named after the app_name resource and one shared
 * editor, which the getters and setRemoteConfigData read and write. Built from a GraphComponent
 * and an AppSettingsHolder, the same fields instead hold providers wired from each other and from
 * the component, and the provide methods read settings from the holder kept in preferences. The
 * getters and the setter cast fields to String and SharedPreferences, so they only work on the
 * Context-built instance, while the provide methods only work on the other one.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.app.ai.novel.R;

import ads.internal.AppSettingsHolder;
import ads.internal.DerivedProvider;
import ads.internal.FiveDependencyProvider;
import ads.internal.FourDependencyProvider;
import ads.internal.GraphComponent;
import ads.internal.MapProviderBuilder;
import ads.internal.MessageFormatter;
import ads.internal.MessageRenderer;
import ads.internal.MessageTemplate;
import ads.internal.MessageTemplateFactory;
import ads.internal.MessageTemplates;
import ads.internal.OneDependencyProvider;
import ads.internal.Provider;
import ads.internal.Providers;
import ads.internal.RequestStage;
import ads.internal.SetProvider;
import ads.internal.SevenDependencyProvider;
import ads.internal.SingletonProvider;
import ads.internal.TemplateFactory;
import ads.internal.ThreeDependencyProvider;
import ads.internal.eq0;
import ads.internal.fq0;
import ads.internal.gq0;
import ads.internal.hq0;
import ads.internal.i71;
import ads.internal.iq0;
import ads.internal.j71;

import java.util.List;

public final class AppModule {
    /**
     * Each field holds either a preference key string or a provider, depending on which
     * constructor ran.
     */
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
        // Mode 0 is Context.MODE_PRIVATE; because the file name comes from the app_name string
        // resource, changing that resource would switch to a different, empty preferences file.
        preferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        // One editor serves every write for this instance, and the setter commits it after each
        // put.
        editor = ((SharedPreferences) preferences).edit();
        this.context = context;
    }

    public AppModule(GraphComponent dependencies, AppSettingsHolder settingsHolder) {
        // Here onBoardingShownKey holds the module itself, editor holds the dependency component
        // and preferences holds the settings holder.
        this.onBoardingShownKey = this;
        this.editor = dependencies;
        this.preferences = settingsHolder;

        this.textToImageFirstAttemptKey = SingletonProvider.of(new OneDependencyProvider(dependencies.q, 5));
        this.imageVariationFirstAttemptKey = new fq0(settingsHolder);

        // Later providers take earlier ones as inputs, and reading a final field before its
        // assignment does not compile, so these assignments must stay in this order.
        this.freeTrialShownAtStartUpKey = new FiveDependencyProvider(j71.s, dependencies.d, dependencies.f, Providers.SHARED, (Provider) imageVariationFirstAttemptKey, 11);
        this.premiumKey = new eq0(settingsHolder);
        this.premiumTypeKey = new FourDependencyProvider(i71.i_3, dependencies.d, (Provider) premiumKey, Providers.SHARED, 28);
        this.freeMsgCountKey = new SevenDependencyProvider(j71.s, (Provider) imageVariationFirstAttemptKey, dependencies.d, dependencies.H, dependencies.f, Providers.SHARED, (Provider) premiumKey, 8);

        this.premiumExpiredKey = new ThreeDependencyProvider(i71.l, Providers.SHARED, dependencies.d, 13);
        this.premiumProductIdKey = new ThreeDependencyProvider(j71.r, Providers.SHARED, (Provider) premiumKey, 14);

        this.lifetimePurchasedKey = new ThreeDependencyProvider(i71.m, dependencies.f, dependencies.d, 15);
        this.premiumCreditCountKey = new OneDependencyProvider(Providers.SHARED, 0);
        this.defaultMsgCountKey = new gq0(settingsHolder);
        this.defaultCreditCountKey = new hq0(settingsHolder);

        this.dailyCountLimitKey = new SevenDependencyProvider(dependencies.H, (Provider) defaultMsgCountKey, (Provider) defaultCreditCountKey, i71.n, Providers.SHARED, (Provider) premiumKey, dependencies.f, 9);
        this.currentDateKey = new FiveDependencyProvider((Provider) premiumKey, j71.q, dependencies.H, dependencies.f, Providers.SHARED, 12);

        this.userDetailsKey = new iq0(settingsHolder);

        this.plansOrderingKey = SingletonProvider.of(i71.z);
        this.rcCommonDataKey = SingletonProvider.of(j71.C);
        this.availableProductsKey = SingletonProvider.of(j71.D);
        this.purchasedProductsKey = SingletonProvider.of(i71.A);

        // Four stage-keyed entries, matching the capacity passed to the builder; the built map
        // provider then feeds assistantIdKey.
        MapProviderBuilder mapBuilder = new MapProviderBuilder(4);
        mapBuilder.put(RequestStage.GMS_SIGNALS, (Provider) plansOrderingKey);
        mapBuilder.put(RequestStage.BUILD_URL, (Provider) rcCommonDataKey);
        mapBuilder.put(RequestStage.HTTP, (Provider) availableProductsKey);
        mapBuilder.put(RequestStage.PRE_PROCESS, (Provider) purchasedProductsKey);
        this.remoteConfigDataKey = mapBuilder.build();
        this.assistantIdKey = SingletonProvider.of(new FourDependencyProvider((Provider) userDetailsKey, dependencies.d, Providers.SHARED, (Provider) remoteConfigDataKey, 12));

        // The set provider gets an empty first list and a second list holding only assistantIdKey;
        // threadIdKey, assistantNameKey and context then form a chain in which each wraps the one
        // before.
        List emptyList = Providers.presizedList(0);
        List providers = Providers.presizedList(1);
        providers.add(assistantIdKey);
        this.threadIdKey = new SetProvider(emptyList, providers);
        this.assistantNameKey = new DerivedProvider((Provider) threadIdKey);
        // The context field is reused for a provider, so getDefaultMsgCount would fail with a
        // ClassCastException on an instance built this way.
        this.context = SingletonProvider.of(new ThreeDependencyProvider(Providers.SHARED, dependencies.f, (Provider) assistantNameKey, 17));
    }

    /**
     * Returns the stored count or, when none is stored, the default_free_msg_count integer
     * resource; the resource is read on every call.
     */
    public final int getDefaultMsgCount() {
        return ((SharedPreferences) preferences)
                .getInt((String) defaultMsgCountKey, ((Context) context).getResources().getInteger(R.integer.default_free_msg_count));
    }

    public final String getRemoteConfigData() {
        SharedPreferences prefs = (SharedPreferences) preferences;
        // An empty string, not null, comes back when nothing was saved.
        return prefs.getString((String) remoteConfigDataKey, "");
    }

    public final String getUserDetails() {
        SharedPreferences prefs = (SharedPreferences) preferences;
        // null comes back when no user details were saved, so callers must handle it.
        return prefs.getString((String) userDetailsKey, null);
    }

    public final void setRemoteConfigData(String data) {
        Object editor = this.editor;
        ((SharedPreferences.Editor) editor).putString((String) remoteConfigDataKey, data);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * Requires the instance built from dependencies, because it casts preferences to AppSettingsHolder.
     */
    public final MessageRenderer provideMessageRenderer() {
        MessageTemplateFactory messageTemplateFactory = new MessageTemplateFactory();
        MessageTemplate rawTemplate = MessageTemplates.SHARED;
        Providers.checkNotNull(rawTemplate);

        AppSettingsHolder settingsHolder = (AppSettingsHolder) this.preferences;
        String messageTemplateName = settingsHolder.settings.values.getString("ms");
        Providers.checkNotNull(messageTemplateName);

        PackageInfo packageInfo = settingsHolder.settings.packageInfo;

        return new MessageRenderer(messageTemplateFactory, rawTemplate, messageTemplateName, packageInfo);
    }

    public final MessageFormatter provideMessageFormatter() {
        TemplateFactory templateFactory = new TemplateFactory(24);

        MessageTemplate templateResource = MessageTemplates.SHARED;
        Providers.checkNotNull(templateResource);

        // Like provideMessageRenderer, this casts preferences to AppSettingsHolder, so it throws
        // ClassCastException on the Context-built instance.
        List placeholderConfig = ((AppSettingsHolder) this.preferences).settings.placeholderConfig;
        Providers.checkNotNull(placeholderConfig);

        return new MessageFormatter(templateFactory, templateResource, placeholderConfig, 7);
    }
}
