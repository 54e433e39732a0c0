/*
 * Ringing state of the call state machine: new call tasks get busy(), OFFHOOK moves on to the
 * off-hook state, IDLE goes back to idle, and any other event is logged and ignored.
 */
package com.elnovio.saas.chat.pano.statusmachine;

import android.util.Log;

import com.elnovio.baselib.arouter.CallTask;

public class CallRingingStatus implements ICallStatus {

    public final static String TAG = "RingingStatus";

    private static CallRingingStatus instance = null;

    private CallRingingStatus() {

    }

    public static CallRingingStatus getInstance(CallStatusContext context) {
        if (instance == null) {
            synchronized (CallRingingStatus.class) {
                if (instance == null) {
                    instance = new CallRingingStatus();
                }
            }
        }

        // Each lookup reattaches the caller's context to the single shared instance, as in the
        // idle and off-hook states.
        instance.setContext(context);

        return instance;
    }

    CallStatusContext context;

    private void setContext(CallStatusContext context) {
        this.context = context;
    }

    @Override
    public void execute(CallTask callTask) {
        // A second call that comes in while one is already ringing is turned away with busy().
        callTask.busy();
    }

    @Override
    public void setStatus(ICallStatusEnum status) {
        if(status == ICallStatusEnum.OFFHOOK) {
            context.changeStatus(CallOffHookStatus.getInstance(context));
        }else if(status == ICallStatusEnum.IDLE) {
            context.changeStatus(CallIdleStatus.getInstance(context));
        } else{
            Log.d(TAG,"changeStatus ignore: " + status);
        }
    }
}
