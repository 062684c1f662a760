// Stands in for the Dagger (javax.inject) Provider the SDKs' generated factories implement.
package inject;

public interface Provider {
    Object get();
}
