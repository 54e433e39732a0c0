/*
 * Keeps in-memory records keyed by message id: an ack time, a delete time and whether the id has
 * been seen. All three collections are static, so every caller shares them until clearAll empties
 * them. The isBefore checks read only what setAckTime and setDeleteTime stored.
 */
package com.elnovio.imsdklib.cache2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReceiptCache {
    private static Map<String, Long> ackTimes = new HashMap<String, Long>();
    private static Map<String, Long> deleteTimes = new HashMap<String, Long>();
    private static Set<String> seenIds = new HashSet<String>();

    public static void clearAll() {
        ackTimes.clear();
        deleteTimes.clear();
        seenIds.clear();
    }

    public static void markSeen(String id) {
        seenIds.add(id);
    }

    // a stored time of -1 matches every timestamp
    public static boolean isBeforeDeleteTime(String id, long timestamp) {
        // An id with no stored time gives false. Otherwise the comparison is strict: with a stored
        // time of 100, a timestamp of 99 gives true and 100 gives false.
        Long deleteTime = deleteTimes.get(id);
        if (deleteTime == null) {
            return false;
        } else if (deleteTime == -1) {
            return true;
        } else {
            return timestamp < deleteTime;
        }
    }

    public static boolean isSeen(String id) {
        return seenIds.contains(id);
    }

    // a stored time of -1 matches every timestamp
    public static boolean isBeforeAckTime(String id, long timestamp) {
        // This follows the same rules as the delete check. An id that was never given an ack time
        // is never reported as before it.
        Long ackTime = ackTimes.get(id);
        if (ackTime == null) {
            return false;
        } else if (ackTime == -1) {
            return true;
        } else {
            return timestamp < ackTime;
        }
    }

    /**
     * Replaces any earlier time for the id. Storing -1 makes isBeforeDeleteTime true for every
     * timestamp of that id.
     */
    public static void setDeleteTime(String id, long time) {
        deleteTimes.put(id, time);
    }

    public static void setAckTime(String id, long time) {
        ackTimes.put(id, time);
    }
}
