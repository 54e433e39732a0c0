/*
 * Runs on the main thread for LocalErrMsgTask: it gives the message to the caller's msgInited, or,
 * when there is no callback, announces it to message-changed listeners.
 */
package com.elnovio.imsdklib.chat;

import com.elnovio.imsdklib.entities.ImMessage;

class MsgInitNotifier implements Runnable {
    final LocalErrMsgTask task;
    final ImMessage message;

    MsgInitNotifier(LocalErrMsgTask task, ImMessage message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.msgInited(message);
        } else {
            task.service.notifyUI(352325888, message);
        }
    }
}
