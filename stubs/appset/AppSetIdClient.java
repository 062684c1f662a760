// Stands in for play-services' app set ID client. No app set ID service exists here, so each request fails.
package appset;

import results.TaskResults;
import tasks.Task;

public class AppSetIdClient {
    public AppSetIdClient fallback;

    public Task getAppSetIdInfo() {
        return TaskResults.failed(new Exception("App set ID is not available."));
    }
}
