/*
 * Runs one of three actions chosen by type: 0 returns a JsonPayload over an empty JSONObject, and
 * 1 wraps a ListSource's items in a ListPayload. Any other type runs the argument as a
 * FailableAction and returns null, so the argument must match the type or its cast fails.
 */
package ads.internal;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DispatchingCallable implements Callable {
    public final int type;
    public final Object argument;

    public DispatchingCallable(int type, Object argument) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object call() throws TaskFailedException {
        int type = this.type;
        Object argument = this.argument;
        switch (type) {
            case 0:
                return new JsonPayload(new JSONObject(), 1);
            case 1:
                return new ListPayload(4, (List) ((ListSource) argument).items);
            default:
                ((FailableAction) argument).perform();
                return null;
        }
    }
}
