/*
 * Holds the current connection state and routes request tasks by it. Tasks with mid 0x15 go to the
 * state object, which either sends them or queues them, while tasks with any other mid are sent at
 * once. The state classes replace mStatus through setStatus. When the connected state is reached
 * they call sendWaitingTask, which flushes the queue and notifies the services.
 */
package com.dravivan.sdklib.component.sdk.connect;

import android.util.Log;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.ArrayList;
import java.util.List;

public class ConnectContext {

    public static final String TAG = "ConnectContext";

    static ConnectContext instance;

    /**
     * Starts in DisconnectStatus, so 0x15 tasks queue until a connected state is reached.
     */
    private IConnectStatus mStatus = DisconnectStatus.getInstance(this);


    public static ConnectContext getInstance() {
        if (instance == null) {
            synchronized (ConnectContext.class) {
                if (instance == null) {
                    instance = new ConnectContext();
                }
            }
        }

        return instance;
    }

    public void setConnectStatus(int status) {
        Log.d(TAG, "setConnectStatus: ");
        mStatus.setConnectStatus(status);
    }


    public void addTask(RequestTask tsak) {
        Log.d(TAG, "addTask: ");
        if(tsak.getReqParam().getMid() != 0x15){
            sendTask(tsak);
        }else {
            mStatus.addTask(tsak);
        }
    }


    public void setStatus(IConnectStatus status) {
        mStatus = status;
    }

    public void sendTask(RequestTask task) {
        Log.d(TAG, "sendTask: ");
        int mid = task.getReqParam().getMid();
        // If no service is registered for the mid, the task is dropped and commonSend is never
        // called.
        IBaseService service = SdkManager.getInstance().getService(mid);
        if (service == null) {
            return;
        }
        service.commonSend(task.getReqParam(), task.getCustomTransmitParam(), task.getCallBack());
    }



    private List<RequestTask> waitingTasks = new ArrayList<>();

    public void addWaitingTask(RequestTask task){
        Log.d(TAG, "addWaitingTask: ");
        waitingTasks.add(task);
    }


    /**
     * Sends queued tasks in the order they were added, clears the queue, then calls onConnected on
     * every service.
     */
    public void sendWaitingTask(){
        Log.d(TAG, "sendWaitingTask: ");
        for (RequestTask task : waitingTasks){
            sendTask(task);
        }
        waitingTasks.clear();
        for (IBaseService service : SdkManager.getInstance().getServices()) {
            service.onConnected();
        }
    }
}
