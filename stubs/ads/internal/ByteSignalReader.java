// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ByteSignalReader implements SignalReader {
    public ByteSignalReader(byte[] bytes) {
    }
}
