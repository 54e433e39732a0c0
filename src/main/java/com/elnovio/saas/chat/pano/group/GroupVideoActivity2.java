/*
 * Abstract base screen for a group video call. Participants from the launch intent and from RTC
 * events are kept in mUserViewArray, which is shared with a 3-column GroupVideoAdapter and
 * refreshed after each change. Remote video is subscribed only when both a bound RtcView and an
 * open camera exist, and either can arrive first: onUserVideoStart covers the view-first case, and
 * rtcViewInitedListener covers the camera-first case. When the screen is minimised, a floating
 * service is bound and fed the call timer text. Subclasses supply that service's intent and the
 * view hooks.
 */
package com.elnovio.saas.chat.pano.group;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.CallBaseActivity;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.welvavia.rtc.api.Constants;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupVideoActivity2 extends CallBaseActivity implements GroupVideoTalking.OnTalkingListener {
    public static final String TAG = GroupVideoActivity2.class.getSimpleName();
    /**
     * Matched in onActivityResult to pick up the members chosen in the add-member picker.
     */
    public static final int REQUEST_CODE_CHOOSE_VIDEO_USER = 10233;

    private RecyclerView rvGroupVideo;
    private GroupVideoAdapter adapter;
    /**
     * Tracks whether the talking fragment is currently shown, so show and hide each run only once
     * per state change.
     */
    private boolean mIsTalkStatsShowed;
    /**
     * Becomes true in initStart. It blocks repeat starts, chooses the float title on bind, and
     * decides whether the leave notice for an unanswered call is sent.
     */
    private boolean talkingStatus = false;

    String groupId;
    /**
     * Set from the first entry of the incoming user list. The leave check treats this user's
     * presence as keeping the call alive.
     */
    long creatorUserId;

    private GroupVideoTalking videoTalking;

    /**
     * Passes the latest title text as an extra. BIND_AUTO_CREATE creates the service if needed;
     * floatService is only set later, in the connection callback.
     */
    public void startFloatAudioService() {
        Intent floatServiceIntent = getFloatServiceIntent();
        Log.d(TAG, "startFloatAudioService: " + floatServiceIntent);
        floatServiceIntent.putExtra("TEXT", currentText);
        bindService(floatServiceIntent, mServiceConnection, Service.BIND_AUTO_CREATE);
    }

    protected abstract Intent getFloatServiceIntent();

    protected abstract void initView();

    @Override
    protected abstract void initWaiting();

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
        if (isBindService) {
            unbindService(mServiceConnection);
            isBindService = false;
            floatService = null;
        }
    }

    private GroupVideoFloatBaseService floatService;
    private boolean isBindService = false;
    /**
     * Starts as the waiting title and is overwritten on every timer tick, so a float service bound
     * later gets the current text.
     */
    private String currentText = "等待接听";
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GroupVideoFloatBaseService.MyBinder binder = (GroupVideoFloatBaseService.MyBinder) service;
            floatService = binder.getService();
            floatService.onServiceBinded();
            isBindService = true;
            // Before the call is answered, the title is forced to the waiting text. Once talking,
            // the title is left for the onTimeChanged ticks to update.
            if (!talkingStatus) {
                floatService.updateTitle("等待接听");
            }
            Log.d(TAG, "onServiceConnected: ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ");
            // Clearing the reference stops onTimeChanged from calling a dead service.
            isBindService = false;
            floatService = null;

        }
    };
    /**
     * The adapter calls this right after a cell's RtcView is first bound. It subscribes users
     * whose camera was already reported open, because onUserVideoStart skipped subscribing while
     * the entry was not yet inited. The id arrives narrowed to int and is widened back here.
     */
    private GroupVideoAdapter.RtcViewInitedListener rtcViewInitedListener = new GroupVideoAdapter.RtcViewInitedListener() {
        @Override
        public void onRtcViewInited(int userId) {
            long id = userId;
            int userIndex = getUserIndex(id);
            Log.d(TAG, "rtcViewInitedListener onUserVideoStart: " + userIndex);
            if (userIndex != -1) {
                // Grid cells always request the Lowest profile, whatever maximum the user
                // publishes.
                Constants.VideoProfileType subProfile = Constants.VideoProfileType.Lowest;
                GroupUserViewInfo viewInfo = mUserViewArray.get(userIndex);
                if (viewInfo.cameraOpen) {
                    subscribeUserVideo(id, viewInfo, subProfile);
                }
            }
        }
    };

    @Override
    protected void getIncomingData(Intent intent) {
        mMode1v1 = false;
        groupId = intent.getStringExtra("GROUP_ID");
        ArrayList<UserInfo> userInfoArray = intent.getParcelableArrayListExtra("USERS");
        if (userInfoArray != null) {
            creatorUserId = userInfoArray.get(0).userId;
            for (UserInfo userInfo : userInfoArray) {
                GroupUserViewInfo viewInfo = new GroupUserViewInfo();
                viewInfo.userId = userInfo.userId;
                viewInfo.userName = userInfo.userName;
                mUserViewArray.add(viewInfo);
            }
        } else {
            GroupUserViewInfo viewInfo = new GroupUserViewInfo();
            viewInfo.userId = mUserId;
            viewInfo.userName = mUserName;
            mUserViewArray.add(viewInfo);
        }
    }

    @Override
    protected void initViews() {
        videoTalking = GroupVideoTalking.newInstance();
        rvGroupVideo = findViewById(R.id.rv_group_video);
        // Three columns, so entries 0–2 fill the first row, 3–5 the second, and so on, in
        // mUserViewArray order.
        rvGroupVideo.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GroupVideoAdapter(mUserViewArray, rtcViewInitedListener);
        // Item ids come from userId (see the adapter's getItemId), so after notifyDataSetChanged
        // the cells stay tied to their participants rather than to positions.
        adapter.setHasStableIds(true);
        rvGroupVideo.setAdapter(adapter);
        // The subclass hook runs after the adapter exists, so it can rely on the grid being set
        // up.
        initView();
    }

    @Override
    protected void onHomeClick() {
        // Home binds the float service and backgrounds the task instead of finishing, so the call
        // keeps running.
        startFloatAudioService();
        moveTaskToBack(true);
    }

    protected void showTalkingState() {
        if (!mIsTalkStatsShowed) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Replace only when the fragment is not yet added, so it is not attached twice.
            if (!videoTalking.isAdded()) {
                ft.replace(R.id.fl_content, videoTalking);
            }
            try {
                // Allows state loss because this can run after the state is saved. If the commit
                // throws, the flag stays false so a later call retries.
                ft.show(videoTalking).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                return;
            }
            mIsTalkStatsShowed = true;
        }
    }

    protected void hideTalkingState() {
        if (mIsTalkStatsShowed) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction().remove(videoTalking);
            ft.commitAllowingStateLoss();
            // Resetting the flag lets a later showTalkingState add the fragment again.
            mIsTalkStatsShowed = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The channel is joined as soon as the screen is created. The join result arrives later
        // through onChannelJoinConfirm.
        joinChannel();
    }

    protected void initStart() {
        Log.d(TAG, "initStart: ");
        // The media player is released on every call, before the repeat guard.
        releaseMediaPlayer();
        if (talkingStatus) {     //防止多次调用
            return;
        }
        startAudio();
        int index = getUserIndex(mUserId);
        // Marking the local entry as answered matters to the leave check: a non-waiting entry
        // keeps the call alive.
        mUserViewArray.get(index).waiting = false;
        talkingStatus = true;
        showTalkingState();
        videoTalking.startTime();
    }

    @Override
    public void onBackPressed() {
        // Stops the call timer before the normal back handling finishes the screen.
        videoTalking.releaseTimer();
        super.onBackPressed();
    }

    /**
     * Shared by reference with the adapter, so list order is grid order. Every add or remove must
     * be followed by an adapter notify, and indexes come from getUserIndex.
     */
    List<GroupUserViewInfo> mUserViewArray = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // The float service is unbound only if it is still bound; onRestart may already have
        // unbound it.
        if (isBindService) {
            unbindService(mServiceConnection);
        }
        releaseView();
        super.onDestroy();
    }

    private void releaseView() {
        // Frees every bound RtcView. Clearing the field keeps released views from being used
        // again.
        for (int i = 0; i < mUserViewArray.size(); i++) {
            GroupUserViewInfo viewInfo = mUserViewArray.get(i);
            if (viewInfo.view != null) {
                viewInfo.view.release();
                viewInfo.view = null;
            }
        }
    }

    @Override
    public void onCancelClick() {
        IImMessage localTipMessage1 = MessageFactory.createSysMessage(groupId, 2, 12305, null);
        ImManager.getService().handleSendLocalErrMsg(localTipMessage1, null);
        onBackPressed();
    }

    @Override
    public void onZoomClick() {
        // From Android M the float window needs overlay permission. Without it, the user is sent
        // to this package's overlay settings page and the call stays in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            } else {
                startFloatAudioService();
                moveTaskToBack(true);
            }
        } else {
            startFloatAudioService();
            moveTaskToBack(true);
        }
    }

    @Override
    public void onSwitchCamera() {
        switchCamera();
    }

    @Override
    public void onTimeChanged(String timeStr) {
        // The text is stored for services bound later and forwarded to one that is bound now.
        currentText = timeStr;
        if (floatService != null) {
            floatService.updateTitle(timeStr);
        }
    }

    @Override
    public void onMuteClick(boolean mute) {
        muteAudio(mute);
    }

    @Override
    public void onLoudSpeakerClick(boolean loudseaker) {
        loudSpeaker(loudseaker);
    }

    @Override
    public void onOpenCameraClick(boolean openCamera) {
        // Toggles the local camera and records the state on the local entry. Opening the camera
        // routes local video to that entry's view; closing it only hides the view through the
        // adapter refresh.
        openCamera(openCamera);
        int index = getUserIndex(mUserId);
        Log.d(TAG, "onOpenCameraClick: " + index);
        GroupUserViewInfo viewInfo = mUserViewArray.get(index);
        viewInfo.cameraOpen = openCamera;
        if (openCamera) {
            updateLocalVideoRender(viewInfo.view);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserJoinIndication(long userId, String username) {
        super.onUserJoinIndication(userId, username);
        // Only unknown users are added, so repeated join events do not create duplicate cells. New
        // entries start in the waiting state.
        int userIndex = getUserIndex(userId);
        if (userIndex == -1) {
            GroupUserViewInfo viewInfo = new GroupUserViewInfo();
            viewInfo.userId = userId;
            viewInfo.userName = username;
            mUserViewArray.add(viewInfo);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserLeaveIndication(long userId, Constants.UserLeaveReason reason) {
        // The leaving user's view is released when it is removed, so a view is never left bound to
        // a removed entry.
        super.onUserLeaveIndication(userId, reason);
        int userIndex = getUserIndex(userId);
        if (userIndex != -1) {
            GroupUserViewInfo viewInfo = mUserViewArray.remove(userIndex);
            if (viewInfo.view != null) {
                viewInfo.view.release();
                viewInfo.view = null;
            }
            adapter.notifyDataSetChanged();
        }
        // The call goes on while the creator is present or anyone has answered
        boolean allUserWaiting = true;
        for (GroupUserViewInfo viewInfo : mUserViewArray) {
            Log.d(TAG, "onUserLeaveIndication: " + viewInfo.userId + "--" + creatorUserId + "--" + viewInfo.waiting);
            if (viewInfo.userId == creatorUserId || !viewInfo.waiting) {
                allUserWaiting = false;
                break;
            }
        }
        // The call also ends when a single entry remains. For example, if the local user answered
        // and the last peer leaves, size is 1 and the screen closes. Code 12305 is always posted;
        // 12306 is added only when the local user never answered and is not the creator.
        if (allUserWaiting || mUserViewArray.size() == 1) {
            IImMessage localTipMessage1 = MessageFactory.createSysMessage(groupId, 2, 12305, null);
            ImManager.getService().handleSendLocalErrMsg(localTipMessage1, null);
            if (!talkingStatus && creatorUserId != mUserId) {
                localTipMessage1 = MessageFactory.createSysMessage(groupId, 2, 12306, null);
                ImManager.getService().handleSendLocalErrMsg(localTipMessage1, null);
            }
            onBackPressed();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_call;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_VIDEO_USER) {
            // A null data intent means the picker returned no result, so nothing is sent.
            if (data == null) {
                return;
            }
            ArrayList<UserInfo> userInfoArray = data.getParcelableArrayListExtra("USERS");
            sendAddMsg(mChannelId, userInfoArray);
        }

    }

    /**
     * For each chosen user, it adds a waiting placeholder entry, refreshes the grid, then sends
     * one group audio-video invite for mChannelId with all their string ids. A null or empty list
     * does nothing.
     */
    private void sendAddMsg(String channelId, ArrayList<UserInfo> userInfoStrArray) {
        Log.d(TAG, "sendAddMsg: " + userInfoStrArray);
        // add msg
        if (userInfoStrArray != null && !userInfoStrArray.isEmpty()) {
            ArrayList<String> userIdArray = new ArrayList<>();
            for (UserInfo userInfo : userInfoStrArray) {
                userIdArray.add(userInfo.getUserIdStr());
                GroupUserViewInfo viewInfo = new GroupUserViewInfo();
                viewInfo.userId = userInfo.userId;
                viewInfo.userName = userInfo.userName;
                mUserViewArray.add(viewInfo);
            }
            adapter.notifyDataSetChanged();
            VideoCallManager.getInstance().getService().reqInviteGroupVideoCall(groupId, mChannelId, userIdArray, VideoCallEntity.CallType.AUDIO_VIDEO, null);
        }
    }

    @Override
    public void onAddMemberClick() {
        ArrayList<String> userIdArray = new ArrayList<>();
        for (GroupUserViewInfo viewInfo : mUserViewArray) {
            // Every current entry is sent to the picker, waiting ones included. The userId is
            // narrowed to int for the string-id lookup.
            userIdArray.add(YueyunClient.getInstance().getStringUserId((int) viewInfo.userId));
        }
        ImRouterCons.startGroupVideoChoseActivityForResult(this, groupId, userIdArray, REQUEST_CODE_CHOOSE_VIDEO_USER);
    }

    @Override
    public void onUserAudioStart(long userId) {
        super.onUserAudioStart(userId);
        int userIndex = getUserIndex(userId);
        GroupUserViewInfo viewInfo = null;
        if (userIndex == -1) {
            viewInfo = new GroupUserViewInfo();
            viewInfo.userId = userId;
            viewInfo.waiting = false;
            mUserViewArray.add(viewInfo);
        } else {
            viewInfo = mUserViewArray.get(userIndex);
            viewInfo.waiting = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first entry with this id, or -1 when none matches.
     */
    private int getUserIndex(long userId) {
        for (int i = 0; i < mUserViewArray.size(); i++) {
            if (mUserViewArray.get(i).userId == userId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onUserVideoStart(long userId, Constants.VideoProfileType maxProfile) {
        super.onUserVideoStart(userId, maxProfile);
        int userIndex = getUserIndex(userId);
        if (userIndex != -1) {
            Constants.VideoProfileType subProfile = Constants.VideoProfileType.Lowest;
            GroupUserViewInfo viewInfo = mUserViewArray.get(userIndex);
            viewInfo.cameraOpen = true;
            viewInfo.maxProfile = maxProfile;
            viewInfo.subProfile = subProfile;
            if (viewInfo.inited) {
                subscribeUserVideo(userId, viewInfo, subProfile);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires viewInfo.view to be set, which inited guarantees. The render target is attached
     * before subscribing, so frames have a view to land on. It returns whether the subscribe
     * returned OK; a failure is only logged, and both callers ignore the result.
     */
    private boolean subscribeUserVideo(long userId, GroupUserViewInfo viewInfo, Constants.VideoProfileType subProfile) {
        Log.d(TAG, "subscribeUserVideo: " + viewInfo.userId + "--" + viewInfo.view);
        viewInfo.view.setMirror(false);
        setRemoteVideoRender(userId, viewInfo.view);
        Constants.QResult rst = subscribeVideo(userId, subProfile);
        if (rst == Constants.QResult.OK) {
            return true;
        } else {
            String msg = "subscribeUserVideo failed, userId=" + userId + ", result=" + rst;
            Log.w(TAG, msg);
            return false;
        }
    }

    @Override
    public void onUserVideoStop(long userId) {
        super.onUserVideoStop(userId);
        Constants.QResult rst = Constants.QResult.OK;
        int i = getUserIndex(userId);
        Log.d(TAG, "onUserVideoStop: " + i);
        if (i != -1) {
            mUserViewArray.get(i).cameraOpen = false;
            adapter.notifyDataSetChanged();
        }
        unsubscribeVideo(userId);
    }
}
