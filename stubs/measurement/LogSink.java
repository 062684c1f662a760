// Stands in for the measurement SDK's network callback.
package measurement;

import java.util.Map;

public interface LogSink {
    void log(String name, int status, Throwable error, byte[] response, Map headers);
}
