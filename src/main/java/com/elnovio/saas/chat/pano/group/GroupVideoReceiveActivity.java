/*
 * Receiving side of a group video call: it supplies the floating-window service, builds its launch
 * intent and shows a waiting fragment with the group and the inviting user's name until the user
 * accepts. Accepting calls initStart through the fragment's listener. initView, initWaiting and
 * getFloatServiceIntent override hooks of GroupVideoActivity2.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收
 */
public class GroupVideoReceiveActivity extends GroupVideoActivity2 implements GroupVideoReceiveWaiting.OnTalkingListener {
    public static final String TAG = GroupVideoReceiveActivity.class.getSimpleName();

    private GroupVideoReceiveWaiting videoWaiting;
    private boolean mIsWaitStatsShowed;

    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(GroupVideoReceiveActivity.this, GroupVideoFloatReceiveService.class);
    }

    /**
     * Every id in userIds becomes a UserInfo with its nickname from the friend service; userIds
     * must not be null, and an empty list gives an empty USERS extra.
     */
    public static Intent createIntent(Context context, String channelId, String token, String groupId, long userId, String userName, List<String> userIds) {
        Intent intent = new Intent();
        intent.putExtra("PANO_CHANNEL_ID", channelId);
        intent.putExtra("PANO_TOKEN", token);
        intent.putExtra("GROUP_ID", groupId);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_NAME", userName);
        ArrayList<UserInfo> users = new ArrayList<>();
        for (String number : userIds) {
            UserInfo userInfo = new UserInfo(number, YueyunClient.getInstance().getFriendService().queryUserNick(number));
            users.add(userInfo);
        }
        // Read back by GroupVideoActivity2 as a parcelable list.
        intent.putParcelableArrayListExtra("USERS", users);
        intent.setClass(context, GroupVideoReceiveActivity.class);
        return intent;
    }


    @Override
    protected void initView() {
        // The first entry's name is shown as the inviting user, so the array must not be empty
        // when initView runs.
        GroupUserViewInfo userViewInfo = mUserViewArray.get(0);
        videoWaiting = GroupVideoReceiveWaiting.newInstance(groupId, userViewInfo.userName);

    }

    protected void showWaitingState() {
        // The flag keeps repeated calls from adding the fragment twice, and replace is skipped
        // when the fragment is already added.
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

    protected void hideWaitingState() {
        if (mIsWaitStatsShowed) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(videoWaiting).commitAllowingStateLoss();
            // Clearing the flag lets showWaitingState add the fragment again.
            mIsWaitStatsShowed = false;
        }
    }


    @Override
    protected void initWaiting() {
        showWaitingState();
    }

    @Override
    public void onReceivePickupClick() {
        initStart();
    }
}
