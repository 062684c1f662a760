/*
 * Exception raised when a media decoder cannot be set up, carrying the track's sample MIME type,
 * the codec that failed if known, and any diagnostic text; both shorter constructors build the
 * message and diagnostics and then delegate to the full one.
 */
package ads.internal;

import android.media.MediaCodec;

public final class DecoderInitException extends Exception {
    public final CodecInfo decoderInfo;
    public final String diagnosticInfo;
    public final String mimeType;

    public DecoderInitException(int errorCode, TrackFormat format, CodecQueryException cause) {
        // For errorCode -2 the diagnostic string ends in "_neg_2", and decoderInfo is null here.
        this("Decoder init failed: [" + errorCode + "], " + format, cause, format.sampleMimeType, null,
                "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_neg_" + Math.abs(errorCode));
    }

    public DecoderInitException(TrackFormat format, Exception exc, CodecInfo codecInfo) {
        // Diagnostic text is taken only from a MediaCodec.CodecException on API 21 or later; any
        // other exception gives null.
        this("Decoder init failed: " + codecInfo.name + ", " + format, exc, format.sampleMimeType, codecInfo,
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && exc instanceof MediaCodec.CodecException
                        ? ((MediaCodec.CodecException) exc).getDiagnosticInfo() : null);
    }

    public DecoderInitException(String message, Throwable cause, String mimeType, CodecInfo decoderInfo, String diagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.decoderInfo = decoderInfo;
        this.diagnosticInfo = diagnosticInfo;
    }
}
