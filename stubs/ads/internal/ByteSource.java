// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.security.MessageDigest;

public interface ByteSource {
    long getCapacity();

    void feedDigests(MessageDigest[] digests, long offset, int length);
}
