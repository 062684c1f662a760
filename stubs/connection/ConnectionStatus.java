// Stand-in for part of play-services-basement: ConnectionResult.
package connection;

public final class ConnectionStatus {
}
