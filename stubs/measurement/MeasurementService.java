// Stands in for the measurement service's remote interface.
package measurement;

import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    List getConditionalUserProperties(String appId, String name, ConditionalPropertyQuery query) throws RemoteException;

    List getConditionalUserPropertiesByOrigin(String origin, String name, String value) throws RemoteException;
}
