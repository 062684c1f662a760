// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
}
