/*
 * Idle state of the call state machine: a new call task is run at once, and only a RINGING event
 * moves the shared context to the ringing state, while every other event is logged and dropped.
 */
package com.elnovio.saas.chat.pano.statusmachine;

import android.util.Log;

import com.elnovio.baselib.arouter.CallTask;

public class CallIdleStatus implements ICallStatus {

    public final static String TAG = "IdleStatus";

    private static CallIdleStatus instance = null;

    private CallIdleStatus() {

    }

    public static CallIdleStatus getInstance(CallStatusContext context) {
        if (instance == null) {
            synchronized (CallIdleStatus.class) {
                if (instance == null) {
                    instance = new CallIdleStatus();
                }
            }
        }

        // The context is reassigned on every lookup, so this one shared instance reports to
        // whichever context asked for it last.
        instance.setContext(context);

        return instance;
    }

    private CallStatusContext context;

    private void setContext(CallStatusContext context) {
        this.context = context;
    }

    @Override
    public void execute(CallTask callTask) {
        callTask.execute();
    }

    @Override
    public void setStatus(ICallStatusEnum status) {
        // Any value other than RINGING, including IDLE itself, leaves the state unchanged.
        if(status == ICallStatusEnum.RINGING) {
            context.changeStatus(CallRingingStatus.getInstance(context));
        } else{
            Log.d(TAG,"changeStatus ignore: " + status);
        }
    }
}
