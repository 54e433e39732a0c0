/*
 * Recycles FTransTaskHandler instances through two static collections: getTask maps transferId to
 * the first idle handler, or to a new one, and removeTask moves the mapped handler back to the
 * idle list. A recycled handler keeps its old param, callback and progress time until the caller
 * replaces them.
 */
package com.dravivan.sdklib.component.filetcp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FTransTaskPool {

    private static Map<String, FTransTaskHandler> excutingTask = new HashMap<String, FTransTaskHandler>();

    private static List<FTransTaskHandler> idleTask = new ArrayList<FTransTaskHandler>();

    public static FTransTaskHandler getTask(String transferId) {
        if (!idleTask.isEmpty()) {
            FTransTaskHandler task = idleTask.get(0);
            // Putting a transferId that is already mapped replaces its entry, and the earlier
            // handler is no longer tracked here.
            excutingTask.put(transferId, task);
            idleTask.remove(0);
            return task;
        } else {
            FTransTaskHandler task = new FTransTaskHandler();
            excutingTask.put(transferId, task);
            return task;
        }
    }

    public static void removeTask(String transferId) {
        // An unknown transferId leaves both collections unchanged.
        FTransTaskHandler task = excutingTask.remove(transferId);
        if (null != task) {
            idleTask.add(task);
        }

    }
}
