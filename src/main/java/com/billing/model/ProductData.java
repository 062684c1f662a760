/*
 * Holds one purchasable product for a plan list: store ids and text, price fields that default to
 * empty strings or zero, a credit count and display flags that all start false, so an unfilled
 * product reads as unpriced and unselected.
 */
package com.billing.model;

import store.StoreProductDetails;

public class ProductData {

    public int id;
    public int ordering;
    public String title;
    public String desc;
    public String productId;
    public String name;
    public String type;
    public String formattedPrice = "";
    public long priceAmountMicros = 0;
    public String priceCurrencyCode = "";
    public String billingPeriod = "";
    public int recurrenceMode = 0;
    public int billingCycleCount = 0;
    public StoreProductDetails productDetails;
    public long creditCount = 0;
    public boolean isPurchased = false;
    public boolean isMostPopular = false;
    public boolean isPlanExpired = false;
    public boolean isPlanSelected = false;
    public boolean isFreeTrialAvailable = false;
    public boolean isOfferAvailable = false;
}
