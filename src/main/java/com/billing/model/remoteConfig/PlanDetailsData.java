package com.billing.model.remoteConfig;

/**
 * How the remote config presents one plan: its credits, order, default selection and badges;
 * field names are the remote config keys.
 */
public class PlanDetailsData {
    public String plan_id;
    public long plan_count;
    /**
     * Sort position of this plan among its app's plans.
     */
    public int plan_order;
    public boolean is_default_selected;
    public boolean is_most_popular;
    public boolean is_offer_available;
}
