// Stands in for a Dagger provider in the Firebase datatransport SDK.
package providers;

public interface FlagsProvider {
    Object get();
}
