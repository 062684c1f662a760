// Stands in for play-services' IOUtils and Play Core's ReviewManagerFactory.
package ioutil;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

import review.ReviewService;
import reviewflow.ReviewHolder;

public final class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static ReviewHolder getHolder(Context context) {
        return new ReviewHolder(new ReviewService(context));
    }
}
