/*
 * Presents the paywall: it lists features from a string array, builds one selectable row per
 * product stored in BillingManager.purchaseList, and lets the user buy the selected row. Each
 * row's price, trial status and title come from its store details, while credits, ordering,
 * default selection and badges come from remote config plan data matched by product id. After the
 * rows are sorted and shown, stored purchases are synced, first "inapp" and then, through
 * onPlanLoaded, "subs". The matching row is then marked purchased or expired. The close button can
 * open a configured screen, and the ad listener callbacks do nothing.
 */
package com.billing.activity;

import app.billing2.BillingCallback;
import app.billing2.SortComparator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.FeatureAdapter;
import ui.adapter.SelectableAdapter;

import com.app.ai.novel.R;
import com.billing.model.ProductData;
import com.billing.model.SubFeatures;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.facebook.ads.AdError;

import app.registration.DeviceInfoListener;
import app.registration.DeviceRepository;
import app.registration.RegistrationPresenter;

import app.billing.BillingManager;

import app.settings.AppModule;

import app.net.GsonUtils;

import model.AiConfig;
import model.UserInfo;

import ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.SelectionListener;

import ui.UiRunnable;

import y2.l_2;
import store.StoreProductDetails;
import com.android.billingclient.api.PricingPhases;

import analytics.EventLogger;

public class PaywallActivity extends BillingCallback
        implements
        View.OnClickListener,
        DeviceInfoListener,
        DeviceRepository,
        InterstitialAdListener {

    public PaywallActivity activity;
    /**
     * When true, the close button opens the configured redirection screen before finishing; it is
     * read from the "openDashboard" extra.
     */
    public boolean openDashboard = false;
    /**
     * Parsed from stored JSON in onCreate and replaced whenever onDeviceInfo delivers new details.
     */
    public UserInfo userDetails = null;
    public AppModule prefsHelper;

    public AppCompatImageView closeButton;
    public RecyclerView featuresList;
    public RecyclerView plansList;
    public AppCompatTextView privacyPolicyText;
    public AppCompatTextView cancelAnytimeText;
    public AppCompatButton continueButton;

    public FeatureAdapter featuresAdapter;


    public ArrayList features;
    public SelectableAdapter plansAdapter;
    /**
     * The product the continue button buys; onCreate sets it to the last row flagged as default,
     * and it stays null when no row is flagged.
     */
    public ProductData selectedProduct;
    /**
     * Loop cursor in onCreate: a new ProductData is assigned for each store product, so after the
     * loop it refers to the last one built.
     */
    public ProductData currentPlan;
    /**
     * Holds only rows with an ordering of 3 or less; onPlanLoaded marks purchase state on these
     * same objects.
     */
    public ArrayList<ProductData> plans;
    public RegistrationPresenter paywallHelper;
    public AppCompatTextView planInfoText;
    /**
     * Staged text for the continue button and the plan info line; it reaches the views only when
     * updateViews runs.
     */
    public String buttonText = "";
    public String infoText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        activity = this;

        // getExtras returns null when the intent carries no extras, so the key checks are guarded.
        if(getIntent().getExtras() != null){
            if(getIntent().getExtras().containsKey("openDashboard")){
                openDashboard = getIntent().getExtras().getBoolean("openDashboard");
            }
            if(getIntent().getExtras().containsKey("startAsResult")){
                boolean startAsResult = getIntent().getExtras().getBoolean("startAsResult");
            }
        }

        plans = new ArrayList();

        prefsHelper = new AppModule(activity);

        userDetails = (UserInfo) GsonUtils.fromJson(UserInfo.class, prefsHelper.getUserDetails());

        SharedPreferences pref = activity.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        paywallHelper= new RegistrationPresenter(activity, this);

        // Store the free-trial-shown flag
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) prefsHelper.editor;
        // Marks that the free-trial paywall has been shown; commit writes synchronously, so the
        // flag is stored before the screen finishes building.
        prefsEditor.putBoolean((String) prefsHelper.freeTrialShownAtStartUpKey, true);
        prefsEditor.commit();

        closeButton = findViewById(R.id.imvClose);
        featuresList = findViewById(R.id.rvFeatures);
        plansList = findViewById(R.id.rvSubPlans);
        privacyPolicyText = findViewById(R.id.txtPrivacyPolicy);
        cancelAnytimeText = findViewById(R.id.txtCancelAnytime);
        continueButton = findViewById(R.id.btnSubContinue);
        planInfoText = findViewById(R.id.txtPlanInfo);

        closeButton.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        cancelAnytimeText.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        //Calling Features List
        EventLogger.logEvent(0, "", "", "event_app_sub_handling_features");
        featuresList.setLayoutManager(new LinearLayoutManager(activity));
        String[] featuresArray = getResources().getStringArray(R.array.sub_features_list);
        features=new ArrayList();
        // Feature ids are 1-based and every feature starts checked: an array of three titles
        // yields ids 1, 2 and 3.
        for(int k=0;k<featuresArray.length;k++){
            SubFeatures subFeatures=new SubFeatures();
            subFeatures.id = k + 1;
            subFeatures.title = featuresArray[k];
            subFeatures.isChecked = true;
            features.add(subFeatures);
        }

        // features was just created, so only an empty string array reaches the else branch; the
        // adapter is created once, and later calls would only refresh it.
        if(features !=null && features.size()>0){
            if(featuresAdapter==null){
                featuresAdapter = new FeatureAdapter(activity,features, 0);
                featuresList.setAdapter(featuresAdapter);
            }else{
                featuresList.invalidate();
                featuresAdapter.notifyDataSetChanged();
            }
        }else{
            EventLogger.logEvent(0, "", "", "event_app_sub_features_list_empty");
        }

        buttonText = getResources().getString(R.string.label_continue);

        //----------------------- Calling Plans List
        EventLogger.logEvent(0, "", "", "event_app_sub_handling_products");
        // This is the list FetchPlansActivity stored after its product queries; when it is null,
        // no rows are built and no purchase sync starts.
        final List<StoreProductDetails> subscriptionPurchases = BillingManager.getInstance().purchaseList;
        final SubDataResp remoteConfig = (SubDataResp) GsonUtils.fromJson(SubDataResp.class, prefsHelper.getRemoteConfigData());
        // Remote config plan entries; each entry's plan_id is compared against the product ids
        // below.
        final ArrayList<PlanDetailsData> plansData = GsonUtils.getPlanDetails(activity, remoteConfig);

        if(subscriptionPurchases == null){
            Toast.makeText(activity, "Unable to fetch plans, please restart app", Toast.LENGTH_LONG).show();
        }else{
            //--- Show plan details
            for(int k =0; k<subscriptionPurchases.size(); k++){
                currentPlan = new ProductData();
                currentPlan.productId = subscriptionPurchases.get(k).c;
                currentPlan.productDetails = subscriptionPurchases.get(k);
                currentPlan.type =  subscriptionPurchases.get(k).d;
                currentPlan.name = subscriptionPurchases.get(k).f;
                // A one-time product takes its price from a(); when a() is null, the price fields
                // stay unset.
                if(subscriptionPurchases.get(k).d.equals("inapp")){
                    if(subscriptionPurchases.get(k).a()!=null){
                        currentPlan.formattedPrice =  subscriptionPurchases.get(k).a().a;
                        currentPlan.priceAmountMicros =subscriptionPurchases.get(k).a().b;
                        currentPlan.priceCurrencyCode =  subscriptionPurchases.get(k).a().c;
                    }
                }else{
                    List<y2.m_2> offerDetails = subscriptionPurchases.get(k).i;
                    // Two offers mean a free trial, and the price comes from the offer at index 1;
                    // a single offer means no trial and uses index 0. Any other count leaves the
                    // price and the trial flag at their defaults.
                    if(offerDetails.size()==2){
                        currentPlan.isFreeTrialAvailable =  true;
                        if (offerDetails.get(1).b != null) {
                            PricingPhases pd = offerDetails.get(1).b;
                            List<l_2> pp =  (List) pd.b;
                            // Every pricing phase overwrites the same fields, so the last phase
                            // wins: with a trial phase followed by a recurring phase, the
                            // recurring price is kept.
                            for(int i=0;i<pp.size();i++){
                                currentPlan.formattedPrice =  pp.get(i).a;
                                currentPlan.priceAmountMicros =pp.get(i).b;
                                currentPlan.priceCurrencyCode =  pp.get(i).c;
                                currentPlan.billingPeriod =  pp.get(i).d;
                                currentPlan.recurrenceMode =  pp.get(i).f;
                                currentPlan.billingCycleCount =  pp.get(i).e;
                            }
                        }
                    }else if(offerDetails.size()==1){
                        currentPlan.isFreeTrialAvailable =  false;
                        if (offerDetails.get(0).b != null) {
                            PricingPhases pd = offerDetails.get(0).b;
                            List<l_2> pp =  (List) pd.b;
                            for(int i=0;i<pp.size();i++){
                                currentPlan.formattedPrice =  pp.get(i).a;
                                currentPlan.priceAmountMicros =pp.get(i).b;
                                currentPlan.priceCurrencyCode =  pp.get(i).c;
                                currentPlan.billingPeriod =  pp.get(i).d;
                                currentPlan.recurrenceMode =  pp.get(i).f;
                                currentPlan.billingCycleCount =  pp.get(i).e;
                            }
                        }
                    }
                    }
                    // Product ids outside the five known ones get an empty title. With a label
                    // "Monthly" and a price "$4.99", desc becomes "Monthly - $4.99/monthly".
                    String planTitle = "";
                    if(currentPlan.productId.equals("lifetime_subscription")){
                        planTitle = getResources().getString(R.string.label_lifetime);
                    } else if(currentPlan.productId.equals("annual_subscription")){
                        planTitle = getResources().getString(R.string.label_yearly);
                    } else if(currentPlan.productId.equals("sixmonths_subscription")){
                        planTitle = getResources().getString(R.string.label_half_yearly);
                    } else if(currentPlan.productId.equals("monthly_subscription")){
                        planTitle = getResources().getString(R.string.label_monthly);
                    } else if(currentPlan.productId.equals("weekly_subscription")){
                        planTitle = getResources().getString(R.string.label_weekly);
                    }
                    currentPlan.title = planTitle;
                    currentPlan.desc = planTitle + " - " + currentPlan.formattedPrice + "/" + planTitle.toLowerCase();

                    // A trial plan's title is replaced by the trial label plus " then", while desc
                    // keeps the plain plan title.
                    if(currentPlan.isFreeTrialAvailable){
                        currentPlan.title = getResources().getString(R.string.label_3_days_free_trial) + " then";
                    }

                    // Ids are lowercased before they are compared with plan_id; if several entries
                    // match, the last one's values are kept.
                    for(int i=0;i<plansData.size();i++){
                        if(currentPlan.productId.toLowerCase().equals(plansData.get(i).plan_id)){
                            currentPlan.creditCount = plansData.get(i).plan_count;
                            currentPlan.ordering = plansData.get(i).plan_order;
                            currentPlan.isPlanSelected = plansData.get(i).is_default_selected;
                            currentPlan.isMostPopular = plansData.get(i).is_most_popular;
                            currentPlan.isOfferAvailable = plansData.get(i).is_offer_available;
                        }
                    }
                    // Rows are visited in store order, so when several are flagged as default, the
                    // last one wins the selection and sets the button and info text.
                    if(currentPlan.isPlanSelected){
                        selectedProduct = currentPlan;
                        if(currentPlan.isFreeTrialAvailable){
                            buttonText = getResources().getString(R.string.label_3_days_free_trial_button);
                            updateInfoText(currentPlan);
                        }else{
                            buttonText = getResources().getString(R.string.label_continue);
                            infoText = "";
                        }
                    }
                    // Rows with an ordering above 3 are still built and can still become
                    // selectedProduct, but they are not listed.
                    if(currentPlan.ordering<=3){
                        plans.add(currentPlan);
                    }
            }
            Collections.sort(plans, new SortComparator(0));
            // Pushes the staged button and info text to the views, then builds or refreshes the
            // plan list.
            updateViews();
            refreshPlans();

            EventLogger.logEvent(0, "inapp", "", "event_app_sub_sync_buy_start");
            // One-time purchases are synced first. onPlanLoaded moves on to "subs" only when no
            // shown plan matches.
            BillingManager.getInstance().syncPurchases(activity, "inapp",this, this);

        }
    }

    /**
     * Builds the trial disclaimer from the plan's price and a period suffix chosen by product id;
     * a weekly plan at "$2.99" gives "...charged $2.99 per 1/week unless...". An unknown id leaves
     * the suffix empty, and a null product leaves infoText unchanged.
     */
    public void updateInfoText(ProductData product){
        if(product!= null){
            String planTitle = "";
            if(product.productId.equals("weekly_subscription")){
                planTitle = "/week";
            } else if(product.productId.equals("annual_subscription")){
                planTitle = "/year";
            } else if(product.productId.equals("lifetime_subscription")){
                planTitle = "/lifetime";
            } else if(product.productId.equals("monthly_subscription")){
                planTitle = "/month";
            }else if(product.productId.equals("sixmonths_subscription")){
                planTitle = "/half-year";
            }
            infoText = "After the 3-day free trial period you'll be charged " + product.formattedPrice + " per 1" + planTitle + " unless you cancel before the trial expires. This subscription is Auto-Renewable";
        }
    }

    /**
     * Creates the adapter on first use with planClickListener and afterwards only notifies it of
     * changes. With no plans, the list is still made visible but gets no adapter.
     */
    public void refreshPlans() {
        if (plans != null && plans.size() > 0) {
            if (plansAdapter == null) {
                plansAdapter = new SelectableAdapter(activity, plans, planClickListener, 1);
                plansList.setAdapter(plansAdapter);
            } else {
                plansList.invalidate();
                plansAdapter.notifyDataSetChanged();
            }
        }
        plansList.setLayoutManager(new LinearLayoutManager(activity));
        plansList.setVisibility(View.VISIBLE);
    }

    public void updateViews(){
        continueButton.setVisibility(View.VISIBLE);
        continueButton.setText(buttonText+"");
        planInfoText.setVisibility(View.VISIBLE);
        planInfoText.setText(infoText+"");
    }

    /**
     * Built during construction, so it is ready by the time refreshPlans hands it to the adapter.
     */
    public final SelectionListener planClickListener = new SelectionListener(this);

    /**
     * Needs both a selected product and its store details; if either is missing, it logs a failure
     * and shows a toast. Otherwise a UiRunnable starts the purchase on the UI thread.
     */
    public void subscribe(){
        if (selectedProduct == null) {
            EventLogger.logEvent(0, "", "null selected product data", "event_app_sub_subscribe_button_pressed_failed");
            Toast.makeText(activity, "Please check at least one plan to buy", Toast.LENGTH_SHORT).show();
        } else {
            if(selectedProduct.productDetails != null){
                EventLogger.logEvent(0, selectedProduct.productDetails.c.toLowerCase(), "", "event_app_sub_subscribe_button_pressed");
                runOnUiThread(new UiRunnable(BillingManager.getInstance(), selectedProduct.productDetails, this, 9));
            }else{
                EventLogger.logEvent(0, "", "null selected product data product details", "event_app_sub_subscribe_button_pressed_failed");
                Toast.makeText(activity, "Please check at least one plan to buy", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Forwards the synced purchases and their type to a UiRunnable on the UI thread. If this
     * already is the UI thread, runOnUiThread runs it at once, so exceptions it throws are also
     * caught and logged here.
     */
    @Override
    public void onPurchasesSynced(String type, List purchases) {
        EventLogger.logEvent(0, "", "", "event_app_on_verify_subscription");
        try {
            runOnUiThread(new UiRunnable(this, purchases, type, 11));
        } catch (Exception e) {
            EventLogger.logEvent(0, "", e.getMessage(), "event_app_sub_sync_buy_failed");
        }
    }

    /**
     * Dispatches by view id; onCreate registers this listener on the close, privacy, cancel and
     * continue views.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.imvClose){
            EventLogger.logEvent(0, "", "", "event_app_sub_close_button_pressed");
            Intent i = null;
            // Without openDashboard, no intent is built and the screen simply finishes.
            if(openDashboard){
                try {
                    i = new Intent(activity, Class.forName(getResources().getString(R.string.sub_close_redirection_class)));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }

            if(i!=null){
                // With CLEAR_TOP, if the target already runs in the task, the activities above it
                // are removed and the existing one comes forward.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
            }
            activity.finish();
        }else if(v.getId() == R.id.btnSubContinue){
            subscribe();
        }else if(v.getId() == R.id.txtPrivacyPolicy){
            // Both links act only when the app name contains "Blog"; otherwise the tap does
            // nothing.
            if(getResources().getString(R.string.app_name).contains("Blog")){
                EventLogger.logEvent(0, "", "", "event_app_sub_privacy_policy_pressed");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy_url)));
                // The view intent is limited to a single package, so only that app can handle it.
                intent.setPackage("com.android.chrome");
                startActivity(intent);
            }
        }else if(v.getId() == R.id.txtCancelAnytime){
            if(getResources().getString(R.string.app_name).contains("Blog")){
                try{
                    Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"));
                    startActivity(notificationIntent);
                }catch(ActivityNotFoundException e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged each time the screen becomes visible, not only when it is created.
        EventLogger.logEvent(0, "", "", "event_app_sub_shown");
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Overrides the details parsed in onCreate with those from the device info callback.
     */
    @Override
    public void onDeviceInfo(UserInfo deviceInfo) {
        userDetails = deviceInfo;
    }

    /**
     * These InterstitialAdListener callbacks leave every ad event unhandled.
     */
    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onLoggingImpression() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {

    }

    /**
     * Marks which listed plan matches the synced purchase. Rows are scanned in list order. Rows
     * before the match are set not purchased. The match is set purchased, gets the credit count,
     * and counts as expired when its credits are zero or less; for example, 5 credits is active
     * and 0 is expired. The scan then stops, so later rows keep their earlier state. A found match
     * refreshes the list, and a null config does nothing.
     */
    @Override
    public void onPlanLoaded(AiConfig deviceInfo) {
        if(deviceInfo!=null){
            String plan_id = deviceInfo.productId;
            String plan_type = deviceInfo.productType;
            int credit_count  = deviceInfo.totalCredit;
            boolean is_found = false;
            for (int i=0; i<plans.size();i++) {
                if(plans.get(i).productId.equals(plan_id)){
                    is_found = true;
                    plans.get(i).isPurchased = true;
                    plans.get(i).creditCount = credit_count;
                    ProductData productData = plans.get(i);
                    if(credit_count>0){
                        productData.isPlanExpired = false;
                        EventLogger.logEvent(0, plans.get(i).productId.toLowerCase(), "", "event_app_sub_plan_activated");
                    }else{
                        productData.isPlanExpired = true;
                        EventLogger.logEvent(0, "", plans.get(i).productId.toLowerCase(), "event_app_sub_plan_expired");
                    }
                    break;
                }else{
                    plans.get(i).isPurchased = false;
                }
            }
            if(is_found){
                refreshPlans();
            }else{
                // A miss on a "subs" sync ends the chain without any update.
                if(plan_type.equals("inapp")){
                    // No matching one-time product: sync subscriptions next
                    EventLogger.logEvent(0, "", "", "event_app_sub_sync_buy_start");
                    BillingManager.getInstance().syncPurchases(activity, "subs", this, this);
                }
            }
        }
    }

}
