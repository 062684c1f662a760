// Stands in for the measurement SDK's conditional property helper: copies results and hands them to a callback.
package measurement;

import java.util.ArrayList;
import java.util.List;

import remote.ResultCallback;

public class ConditionalPropertyHelper {
    public static ArrayList toArrayList(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }

    public void onResult(ResultCallback callback, ArrayList list) {
        callback.onResult(list);
    }
}
