/*
 * State with no connection: tasks are queued and only 0x101 leads on to ConnectingStatus. A 0x104
 * arriving here is ignored, so the queue is flushed only after passing through ConnectingStatus.
 */
package com.dravivan.sdklib.component.sdk.connect;

public class DisconnectStatus implements IConnectStatus {

    static DisconnectStatus instance;

    ConnectContext mContext;

    public static IConnectStatus getInstance(ConnectContext context) {
        if (instance == null) {
            synchronized (DisconnectStatus.class) {
                if (instance == null) {
                    instance = new DisconnectStatus();
                }
            }
        }

        instance.setContext(context);

        return instance;
    }


    @Override
    public void setConnectStatus(int status) {
        if (status == 0x101) {
            mContext.setStatus(ConnectingStatus.getInstance(mContext));
        }
    }


    private void setContext(ConnectContext mContext) {
        this.mContext = mContext;
    }

    @Override
    public void addTask(RequestTask task) {
        mContext.addWaitingTask(task);
    }
}
