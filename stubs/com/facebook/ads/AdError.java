// Stands in for Facebook Audience Network's AdError: an error code and message.
package com.facebook.ads;

public class AdError {
    public static final int NETWORK_ERROR_CODE = 1000;
    public static final int INTERNAL_ERROR_CODE = 2001;

    private final int errorCode;

    /**
     * The message is dropped here; Audience Network's AdError keeps it for getErrorMessage.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
