// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class FutureUtils {
    public static ResultFuture immediate(Object value) {
        ResultFuture future = new ResultFuture();
        future.complete(value);
        return future;
    }
}
