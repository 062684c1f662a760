// Stands in for play-services' ApiException.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        // A null message prints as "null" here; play-services prints nothing.
        super(status.statusCode + ": " + status.statusMessage);
    }
}
