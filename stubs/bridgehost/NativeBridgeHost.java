// Stands in for Firebase's Deferred: a component that arrives later.
package bridgehost;

public interface NativeBridgeHost {
}
