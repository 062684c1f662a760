// Stand-in for part of the Google Mobile Ads SDK.
package request;

public final class TargetingInfo {
}
