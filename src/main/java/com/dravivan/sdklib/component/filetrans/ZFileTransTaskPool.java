/*
 * Recycles ZFileTransTaskHandler objects. getTask takes one from the idle list, or creates one,
 * and records it under the given name; removeTask moves the named handler back to the idle list.
 */
package com.dravivan.sdklib.component.filetrans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZFileTransTaskPool {

    private static Map<String, ZFileTransTaskHandler> excutingTask = new HashMap<>();

    private static List<ZFileTransTaskHandler> idleTask = new ArrayList<>();

    public static ZFileTransTaskHandler getTask(String name){
        if(!idleTask.isEmpty()){
            ZFileTransTaskHandler task = idleTask.get(0);
            excutingTask.put(name, task);
            idleTask.remove(0);
            return task;
        }
        else{
            ZFileTransTaskHandler task = new ZFileTransTaskHandler();
            excutingTask.put(name, task);
            return task;
        }
    }

    public static void removeTask(String name){
        ZFileTransTaskHandler task = excutingTask.remove(name);
        // An unknown name is ignored.
        if(task != null)
            idleTask.add(task);
    }
}
