/*
 * Singleton holding the current call state: newCall and setStatus are each passed to whichever
 * state object is current, and that state may replace itself through changeStatus.
 */
package com.elnovio.saas.chat.pano.statusmachine;

import android.util.Log;

import com.elnovio.baselib.arouter.CallTask;

public class CallStatusContext {

    public final static String TAG = "StatusContext";

    private static CallStatusContext instance = null;

    private CallStatusContext() {

    }

    /**
     * The field initializer runs during the constructor, so the machine starts idle and the idle
     * singleton is bound to this context.
     */
    ICallStatus iCallStatus = CallIdleStatus.getInstance(this);

    public static CallStatusContext getInstance() {
        if (instance == null) {
            // The lock is the idle state's class, which CallIdleStatus.getInstance also takes
            // during construction; Java locks are reentrant, so that nested entry does not block.
            synchronized (CallIdleStatus.class) {
                if (instance == null) {
                    instance = new CallStatusContext();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private, so only the state classes in this package switch the current state.
     */
    void changeStatus(ICallStatus status) {
        Log.d(TAG,"changeStatus: " + status);
        iCallStatus = status;
    }

    public void newCall(CallTask callTask) {
        iCallStatus.execute(callTask);
    }

    public void setStatus(ICallStatusEnum iCallStatus) {
        this.iCallStatus.setStatus(iCallStatus);
    }
}
