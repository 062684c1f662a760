/*
 * Holds plan_details values; credits and flags are primitives for NOT NULL columns, trial day
 * counts strings for TEXT columns.
 */
package model;

/**
 * One plan_details row: the purchased product and its credits.
 */
public final class AiConfig {

    public Long id;
    public String orderId;
    public String purchaseToken;
    public Long userDetailRecordId;
    public String productId;
    public String productType;
    public String currentPlanType;
    public String freeTrialDayCount;
    public String availableFreeTrialDayCount;
    public int totalCredit;
    public int availableCredit;
    public boolean isPlanExpired;
    public boolean isPlanRenewed;
    public String dateTime;
    public String updatedDateTime;

}
