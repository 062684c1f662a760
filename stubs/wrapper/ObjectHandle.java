// Stand-in for part of the Google Mobile Ads SDK.
package wrapper;

public interface ObjectHandle extends Wrapped {
}
