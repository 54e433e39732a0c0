/*
 * State for an established connection: tasks are sent at once, status 0x101 moves the context to
 * ConnectingStatus, and other codes are ignored.
 */
package com.dravivan.sdklib.component.sdk.connect;

public class ConnectedStatus implements IConnectStatus {

    static ConnectedStatus instance;

    ConnectContext mContext;

    /**
     * One shared instance; each call rebinds it to the context passed in.
     */
    public static IConnectStatus getInstance(ConnectContext context) {
        if (instance == null) {
            synchronized (ConnectedStatus.class) {
                if (instance == null) {
                    instance = new ConnectedStatus();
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
        if (status == 0x101) {
            mContext.setStatus(ConnectingStatus.getInstance(mContext));
        }
    }

    @Override
    public void addTask(RequestTask task) {
        mContext.sendTask(task);
    }
}
