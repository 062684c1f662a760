package com.billing.model.remoteConfig;

import java.util.ArrayList;

/**
 * One app's remote config entry: the details of its plans.
 */
public class AppWiseData {
    /**
     * Named after its remote config key, as PlanDetailsData's fields are.
     */
    public ArrayList<PlanDetailsData> plan_details;
}
