/*
 * State while a connection is being made: tasks are queued, status 0x100 falls back to
 * DisconnectStatus, 0x104 moves to ConnectedStatus, and other codes are ignored.
 */
package com.dravivan.sdklib.component.sdk.connect;

public class ConnectingStatus implements IConnectStatus {

    static ConnectingStatus instance;

    ConnectContext mContext;

    public static IConnectStatus getInstance(ConnectContext context) {
        if (instance == null) {
            synchronized (ConnectingStatus.class) {
                if (instance == null) {
                    instance = new ConnectingStatus();
                }
            }
        }

        instance.setContext(context);

        return instance;
    }

    private void setContext(ConnectContext mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setConnectStatus(int status) {
        switch (status) {
            case 0x100:
                mContext.setStatus(DisconnectStatus.getInstance(mContext));
                break;
            case 0x104:
                // The state changes before the flush, so tasks added while the queue is sent, or
                // from onConnected, go out directly instead of being queued again.
                mContext.setStatus(ConnectedStatus.getInstance(mContext));
                mContext.sendWaitingTask();
                break;
        }
    }

    @Override
    public void addTask(RequestTask task) {
        mContext.addWaitingTask(task);
    }
}
