// Stand-in for part of the Google Mobile Ads SDK.
package connection;

public final class ConnectionStatus {
}
