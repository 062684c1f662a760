/*
 * Receiver for the plan details that PlanDetailsLoadTask read from the database.
 */
package app.registration;

import model.AiConfig;

public interface DeviceRepository {
    void onPlanLoaded(AiConfig info);
}
