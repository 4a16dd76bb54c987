/*
 * Maps Priority values to the ints 0, 1 and 2 and back. The static block fills priorityToValue
 * first and builds valueToPriority from it, so the two maps stay inverse; only DEFAULT, VERY_LOW
 * and HIGHEST have a mapping.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final HashMap priorityToValue;
    public static final SparseArray valueToPriority;

    static {
        SparseArray sparseArray = new SparseArray();
        valueToPriority = sparseArray;
        HashMap hashMap = new HashMap();
        priorityToValue = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            sparseArray.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    /**
     * An unmapped priority throws IllegalArgumentException.
     */
    public static int toValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num == null) {
            // If the reporter returns, 0 is the result.
            IllegalStateReporter.reportValue(priority, "PriorityMapping is missing known Priority value ");
            return 0;
        }
        return num.intValue();
    }

    /**
     * An unknown value throws IllegalStateException.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        // If the report returns, null is the result.
        IllegalStateReporter.report(TextUtils2.concat("Unknown Priority for value ", value));
        return null;
    }
}
