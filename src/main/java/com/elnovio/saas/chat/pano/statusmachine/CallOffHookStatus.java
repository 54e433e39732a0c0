/*
 * Off-hook state of the call state machine: a new call task arriving here is answered with busy()
 * instead of being run, and only an IDLE event returns the context to the idle state.
 */
package com.elnovio.saas.chat.pano.statusmachine;

import android.util.Log;

import com.elnovio.baselib.arouter.CallTask;

public class CallOffHookStatus implements ICallStatus {

    public final static String TAG = "OffhookStatus";

    private static CallOffHookStatus instance = null;

    private CallOffHookStatus() {

    }

    public static CallOffHookStatus getInstance(CallStatusContext context) {
        if (instance == null) {
            synchronized (CallOffHookStatus.class) {
                if (instance == null) {
                    instance = new CallOffHookStatus();
                }
            }
        }

        // Lazy singleton like the other states, with its context overwritten on each lookup.
        instance.setContext(context);

        return instance;
    }

    CallStatusContext context;

    private void setContext(CallStatusContext context) {
        this.context = context;
    }

    @Override
    public void execute(CallTask callTask) {
        callTask.busy();
    }

    @Override
    public void setStatus(ICallStatusEnum status) {
        // RINGING and the in-between values such as OFFHOOK_ING are only logged here, so no second
        // ring can start from this state.
        if (status == ICallStatusEnum.IDLE) {
            context.changeStatus(CallIdleStatus.getInstance(context));
        } else {
            Log.d(TAG, "changeStatus ignore: " + status);
        }
    }
}
