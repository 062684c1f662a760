// Stands in for play-services-tasks' Continuation.
package tasks;

import com.google.android.gms.common.api.ApiException;

public interface Continuation {
    Object then(ResultTask task) throws ApiException;
}
