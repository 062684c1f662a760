// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public interface RemoteService {
    AdFuture load(RequestParcel request, int callingUid);
}
