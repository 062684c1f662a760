// Stand-in for part of play-services-basement: BaseGmsClient's connection-failed listener.
package ads.internal;

import connection.ConnectionStatus;

public interface ConnectionListener {
    void clearPendingRequest(ConnectionStatus status);
}
