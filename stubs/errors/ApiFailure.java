// Stands in for play-services' ApiException.
package errors;

import api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(String.valueOf(status.code));
        this.status = status;
    }
}
