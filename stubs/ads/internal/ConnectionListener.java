// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import connection.ConnectionStatus;

public interface ConnectionListener {
    void clearPendingRequest(ConnectionStatus status);
}
