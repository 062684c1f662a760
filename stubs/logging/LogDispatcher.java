// Stands in for a datatransport HTTP log callback.
package logging;

import java.util.Map;

public interface LogDispatcher {
    void dispatchLog(String name, int status, Throwable error, byte[] response, Map headers);
}
