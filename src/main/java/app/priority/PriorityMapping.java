/*
 * Maps Priority values to int codes and back: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2. The
 * static block fills the forward map, then builds the reverse SparseArray from it so the two
 * always agree. Both lookups throw instead of returning null.
 */
package app.priority;

import android.util.SparseArray;

import util.StringUtils;

import java.util.HashMap;

import app.transport.Priority;

public abstract class PriorityMapping {

    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    public static int getValueFromPriority(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            // Any Priority without an entry here, including null, ends in this exception.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value.intValue();
        }
    }

    public static Priority getPriorityFromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            // For example, 3 has no entry and throws here.
            throw new IllegalArgumentException(StringUtils.concat("Unknown Priority for value ", value));
        } else {
            return priority;
        }
    }

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : valueByPriority.keySet()) {
            // HashMap gives no fixed key order. SparseArray.append still places keys in the right
            // order when they arrive out of order.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }

    }
}
