/*
 * Runs posted Runnables one after another on a single background looper thread, which all callers
 * share. The thread is created on first use and recreated if it has died. Tasks run in posting
 * order on that thread, not on the caller's.
 */
package com.elnovio.saas.chat.proivder;

import android.os.Handler;
import android.os.HandlerThread;

public class ChatFileThreadHandler {
    public static final String TAG = ChatFileThreadHandler.class.getSimpleName();
    public static final String THREAD_NAME = "CHAT_FILE_THREAD";

    private Handler mWorkHandler;

    private ChatFileThreadHandler() {
    }

    public static ChatFileThreadHandler getInstance() {
        return SingleToneHolder.INSTANCE;
    }

    private void checkWorkHandler() {
        if (mWorkHandler == null) {
            createNewWorkHandler();
        } else {
            // A handler whose looper thread has ended would reject posts, so a dead thread is
            // replaced before posting.
            if (!mWorkHandler.getLooper().getThread().isAlive()) {
                createNewWorkHandler();
            }
        }
    }

    private void createNewWorkHandler() {
        HandlerThread workThread = new HandlerThread(THREAD_NAME);
        workThread.start();
        mWorkHandler = new Handler(workThread.getLooper());
    }

    public void work(Runnable runnable) {
        // A null runnable is ignored, and no thread is started for it.
        if (runnable != null) {
            checkWorkHandler();
            mWorkHandler.post(runnable);
        }
    }

    /**
     * The holder class defers creating the singleton until getInstance first loads it.
     */
    private static class SingleToneHolder {
        private static final ChatFileThreadHandler INSTANCE = new ChatFileThreadHandler();
    }

}
