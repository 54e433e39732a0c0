/*
 * Group call screen that enters a call already in progress. When the channel join succeeds, it
 * sets the call status to OFFHOOK, starts talking at once, and after one second leaves if no user
 * has joined. Minimising uses GroupVideoFloatAddService, and both view hooks are left empty.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.chat.pano.statusmachine.ICallStatusEnum;
import com.welvavia.rtc.api.Constants;

public class GroupVideoAddActivity extends GroupVideoActivity2 {
    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(this, GroupVideoFloatAddService.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initWaiting() {

    }


    /**
     * Set by any join indication and read once, by the delayed check.
     */
    private boolean hasUser = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main looper after 1000 ms. If no join indication has arrived by then, the screen
     * closes through onBackPressed.
     */
    public void startTask() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!hasUser){
                    onBackPressed();
                }
            }
        }, 1 * 1000);
    }

    @Override
    public void onUserJoinIndication(long userId, String username) {
        super.onUserJoinIndication(userId, username);
        hasUser = true;
    }

    @Override
    public void onChannelJoinConfirm(Constants.QResult result) {
        super.onChannelJoinConfirm(result);
        // Only a successful join starts the call and the one-second check; any other result leaves
        // the screen in its initial state.
        if (result == Constants.QResult.OK) {
            CallStatusContext.getInstance().setStatus(ICallStatusEnum.OFFHOOK);
            initStart();
            startTask();
        }
    }
}
