// Stands in for a play-services client bound to its service.
package client;

import api.ApiClient;
import api.BaseClient;

public class ServiceClient extends BaseClient implements ApiClient {
    public ServiceProxy service;

    @Override
    public Object getService() {
        return service;
    }
}
