// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.concurrent.Executor;

public interface AdExecutor extends Executor {
}
