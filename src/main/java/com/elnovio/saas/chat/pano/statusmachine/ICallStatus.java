/*
 * Each call state decides how a new call task is handled and which status events move the machine
 * elsewhere.
 */
package com.elnovio.saas.chat.pano.statusmachine;

import com.elnovio.baselib.arouter.CallTask;

public interface ICallStatus {
    void execute(CallTask callTask);

    void setStatus(ICallStatusEnum status);
}
