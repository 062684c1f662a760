// Stands in for play-services' ApiException.
package errors;

import api.Status;

public class ApiFailure extends Exception {
    public Status status;
}
