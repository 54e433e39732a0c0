/*
 * Calling side of a group video call: it shows a waiting fragment with call controls until a
 * user's audio starts, then calls initStart. It names GroupVideoFloatSendService for the floating
 * window. Showing and hiding the fragment follow the same flag-guarded transactions as the
 * receiving activity.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.elnovio.saas.R;

/**
 * 发送
 */
public class GroupVideoSendActivity extends GroupVideoActivity2 implements GroupVideoSendWaiting.OnTalkingListener {
    private GroupVideoSendWaiting videoWaiting;
    private boolean mIsWaitStatsShowed;


    @Override
    protected void initView() {
        videoWaiting = GroupVideoSendWaiting.newInstance();
    }

    protected void showWaitingState() {
        if (!mIsWaitStatsShowed) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!videoWaiting.isAdded()) {
                transaction.replace(R.id.fl_content, videoWaiting);
            }
            try {
                transaction.show(videoWaiting).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                return;
            }
            mIsWaitStatsShowed = true;
        }
    }

    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(GroupVideoSendActivity.this, GroupVideoFloatSendService.class);
    }

    protected void hideWaitingState() {
        if (mIsWaitStatsShowed) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(videoWaiting).commitAllowingStateLoss();
            mIsWaitStatsShowed = false;
        }
    }

    @Override
    protected void initWaiting() {
        showWaitingState();
    }

    @Override
    public void onUserAudioStart(long uid) {
        // super runs first, so the base handling of the audio start happens before initStart.
        super.onUserAudioStart(uid);
        initStart();
    }
}
