// Stands in for play-services' RemoteCall: sends a request to a connected client.
package remote;

import api.ApiClient;

public interface SourceProvider {
    void sendParcelable(ApiClient connection, Object parcelable);
}
