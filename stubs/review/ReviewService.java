// Stands in for Play Core's in-app review service. No Play Store service is bound here, so client stays null.
package review;

import android.content.Context;

import playcore.PlayCoreClient;
import playlog.PlayLogger;

public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String target;
    public final PlayCoreClient client = null;

    public ReviewService(Context context) {
        target = context.getPackageName();
    }
}
