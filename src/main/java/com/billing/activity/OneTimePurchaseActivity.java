/*
 * Shows the one-time products found by the earlier product fetch and buys the selected one.
 * onCreate turns each "inapp" StoreProductDetails in BillingManager's purchaseList into a
 * ProductData. refreshPlans then attaches the list, and updatePurchaseState sets the button from
 * the selection. selectedProduct is the state that links a selection, the button's enabled state
 * and the purchase branch of onClick. When the screen was opened with openDashboard, closing it
 * first starts a class named in resources.
 */
package com.billing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;
import com.billing.model.ProductData;

import app.billing.BillingManager;
import app.billing2.BillingCallback;

import callback.ItemCallback;

import java.util.ArrayList;
import java.util.List;

import analytics.EventLogger;

import store.StoreProductDetails;

import ui.UiRunnable;
import ui.adapter.SelectableAdapter;

/**
 * The screen for one-time plans: lists the one-time products the plan fetch found and buys the
 * selected one through the billing flow. A tapped row selects its plan (ProxyHolder.selectProduct).
 */
public class OneTimePurchaseActivity extends BillingCallback implements View.OnClickListener {
    /**
     * Refers to this screen and serves as the context for the layout manager, the adapter, the
     * item callback and the close intent.
     */
    public OneTimePurchaseActivity activity;
    /**
     * Comes from the "openDashboard" extra and defaults to false, in which case the close button
     * only finishes the screen.
     */
    public boolean openDashboard = false;
    public RecyclerView plansList;
    public AppCompatButton purchaseButton;
    public SelectableAdapter plansAdapter;
    /**
     * Holds the ProductData built in onCreate and is the list handed to the adapter, so
     * refreshPlans only needs to notify the adapter after the list changes.
     */
    public ArrayList productList;
    /**
     * Stays null until a plan is picked, and both updatePurchaseState and the purchase branch of
     * onClick test it.
     */
    public ProductData selectedProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_time_purchase);
        activity = this;
        openDashboard = getIntent().getBooleanExtra("openDashboard", false);

        plansList = findViewById(R.id.rvOneTimePlans);
        purchaseButton = findViewById(R.id.btnPurchase);
        findViewById(R.id.imvClose).setOnClickListener(this);
        purchaseButton.setOnClickListener(this);

        // When purchaseList is null, the list stays empty, no rows show and the button stays
        // disabled.
        productList = new ArrayList();
        List products = BillingManager.getInstance().purchaseList;
        if (products != null) {
            for (Object product : products) {
                StoreProductDetails details = (StoreProductDetails) product;
                // Entries of any other type, and entries whose a() is null, are left out, so every
                // price read below has a source.
                if (details.d.equals("inapp") && details.a() != null) {
                    ProductData plan = new ProductData();
                    plan.productId = details.c;
                    plan.productDetails = details;
                    plan.type = details.d;
                    plan.name = details.f;
                    // Both name and title take the product's f.
                    plan.title = details.f;
                    plan.formattedPrice = details.a().a;
                    plan.priceAmountMicros = details.a().b;
                    plan.priceCurrencyCode = details.a().c;
                    productList.add(plan);
                }
            }
        }
        // The layout manager is set before refreshPlans attaches the adapter.
        plansList.setLayoutManager(new LinearLayoutManager(activity));
        refreshPlans();
        // No plan is selected yet at this point, so the button starts disabled.
        updatePurchaseState();
        EventLogger.logEvent(0L, "", "", "event_app_in_app_shown");
    }

    public void refreshPlans() {
        if (plansAdapter == null) {
            // The first call creates the adapter over productList with an ItemCallback for this
            // screen. Each later call only tells the existing adapter that the data changed.
            plansAdapter = new SelectableAdapter(activity, productList, new ItemCallback(activity), 0);
            plansList.setAdapter(plansAdapter);
        } else {
            plansAdapter.notifyDataSetChanged();
        }
    }

    // Buying needs a selected plan.
    public void updatePurchaseState() {
        purchaseButton.setEnabled(selectedProduct != null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imvClose) {
            EventLogger.logEvent(0L, "", "", "event_app_in_app_close_button_pressed");
            if (openDashboard) {
                try {
                    // The target class is loaded by name from the sub_close_redirection_class
                    // string. A name that does not resolve ends in a RuntimeException, so the
                    // screen does not finish quietly in that case.
                    Intent intent = new Intent(activity, Class.forName(getResources().getString(R.string.sub_close_redirection_class)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            // Runs whether or not the redirect was started.
            finish();
        } else if (v.getId() == R.id.btnPurchase && selectedProduct != null) {
            EventLogger.logEvent(0L, selectedProduct.productId.toLowerCase(), "", "event_app_in_app_purchase_button_pressed");
            // Hands BillingManager, the selected product's store details and this screen to a
            // UiRunnable of kind 9, which runs on the UI thread.
            runOnUiThread(new UiRunnable(BillingManager.getInstance(), selectedProduct.productDetails, this, 9));
        }
    }

    // This screen syncs no purchases.
    @Override
    public void onPurchasesSynced(String type, List purchases) {
    }
}
