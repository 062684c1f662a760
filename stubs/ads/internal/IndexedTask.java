// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import io.StreamUtils;
import java.io.IOException;
import java.io.OutputStream;
import util.AdLog;

public final class IndexedTask implements Runnable {
    public final OutputStream stream;
    public final byte[] bytes;

    public IndexedTask(int kind, OutputStream stream, byte[] bytes) {
        this.stream = stream;
        this.bytes = bytes;
    }

    /** Writes the bytes into the stream and closes it. */
    @Override
    public void run() {
        try {
            stream.write(bytes);
        } catch (IOException e) {
            AdLog.error("Error transporting the ad response", e);
        } finally {
            StreamUtils.closeQuietly(stream);
        }
    }
}
