// Stands in for play-services' ApiException (renamed build).
package v4;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    public d_2(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
    }
}
