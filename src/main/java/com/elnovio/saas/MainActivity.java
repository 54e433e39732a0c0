/*
 * Serves as the signed-in home screen: a four-page ViewPager with a custom tab bar, plus the
 * app-wide handlers for incoming calls, login errors and upgrades. Incoming call pushes (and call
 * data found in the launch intent) go through CallStatusContext.newCall, which runs either the
 * matching *Impl method that opens a receive screen or a busy branch. When the app is in the
 * background, the receive screen is handed off with a call notification instead of started
 * directly. Location starts once the basic permission request is answered, and each fix is stored
 * in SPUtils, reported to EmergencyService and used to refresh weather in the task page. The four
 * fragment fields are shared by restoreFragment, the pager adapter and the location listener, so
 * they must name the same live instances.
 */
package com.elnovio.saas;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.arouter.CallTask;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.emergency.lib.service.EmergencyService;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.locationlib.demo.NotifyAdapterO;
import com.elnovio.saas.chat.pano.group.GroupVideoReceiveActivity;
import com.elnovio.saas.chat.pano.singleaudio.CallAudioReceiverActivity;
import com.elnovio.saas.chat.pano.singlevideo.CallVideoReceiverActivity;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.databinding.ActivityMainBinding;
import com.elnovio.saas.login.LoginActivity1;
import com.elnovio.saas.messagetab.MessageFragment;
import com.elnovio.saas.minetab.ImMineFragment;
import com.elnovio.saas.saasui.work.WorkFragment;
import com.elnovio.saas.task.TaskFragment;
import com.elnovio.saas.utils.BadgeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

import java.util.List;

/**
 * Acts as MessageFragment's UnreadMsgCountHost, so that fragment can push its unread total into
 * the tab badge and the launcher badge.
 */
public class MainActivity extends BasePermissionActivity implements View.OnClickListener, MessageFragment.UnreadMsgCountHost {

    public static final String TAG = "MainActivity";

    /**
     * Tab indexes double as ViewPager page indexes. By the code below, TAB_MSG shows TaskFragment
     * with the task icon, TAB_FIND shows WorkFragment, TAB_FRIEND shows MessageFragment with the
     * msg icon, and TAB_MINE shows ImMineFragment.
     */
    private static final int TAB_MSG = 0;
    private static final int TAB_FIND = 1;
    private static final int TAB_FRIEND = 2;
    private static final int TAB_MINE = 3;

    private static final int PAGE_COUNT = 4;

    private ActivityMainBinding binding;

    /**
     * Currently selected tab, one of the TAB_* values. It is saved under "position" in
     * onSaveInstanceState and read back in onCreate before initView picks the tab to highlight.
     */
    private int position = 0;
    /**
     * Set once checkUpdate has shown a dialog, so a later upgrade notice on the same activity
     * instance is ignored.
     */
    private boolean isUpdateDone;

    /**
     * Holds the one upgrade dialog that is open; showUpdateVersionDialog dismisses any earlier one
     * before replacing it.
     */
    private Dialog updateDialog;
    /**
     * Raw screen coordinates of the most recent ACTION_DOWN. getPoint returns this same mutable
     * object, so callers see later touches too.
     */
    private Point point = new Point();

    /**
     * Cached page fragments. getItem creates them lazily, and restoreFragment refills them after
     * the FragmentManager recreates pages from saved state.
     */
    private TaskFragment taskFragment;
    private WorkFragment workFragment;
    private MessageFragment messageFragment;
    private ImMineFragment imMineFragment;

    /**
     * For a finished single call (not AUDIO_VIDEO) whose answer is anything but AGREE, removes the
     * incoming-call notification. It cancels by the caller's integer user id, the same id the
     * single-call *Impl methods pass to startActivityBackground.
     */
    private IVideoCallCallback.CallResultPushNotify videoResultPushNotify = new IVideoCallCallback.CallResultPushNotify() {
        @Override
        public void callResultPush(VideoCallEntity content) {
            Log.d(TAG, "callResultPush: " + content);
            // Example: a VIDEO call answered with BUSY passes both tests and its notification is
            // cancelled, while an AGREE answer, or any group call, leaves notifications untouched.
            if (content.callType != VideoCallEntity.CallType.AUDIO_VIDEO && content.response != VideoCallDefine.CallResponse.AGREE) {
                String mOthersId = content.launchUserId;
                int id = YueyunClient.getInstance().getIntUserId(mOthersId);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Log.d(TAG, "callResultPush cancel: " + id);
                manager.cancel(id);
            }
        }
    };

    /**
     * Status bar is transparent with dark icons and content drawn under it; each setTab* method
     * later resets the dark-font flag for its own page.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2F).init();
    }

    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // remember where the last touch started
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        // The event is only observed, never consumed, so normal touch dispatch to views still
        // happens.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * newCall either runs execute (open the receive screen) or busy. In the busy case the caller
     * is answered BUSY after a 3000 ms delay, and a local audio-call message with status 1 is
     * added to the conversation.
     */
    private void handleSingleAudioCall(VideoCallEntity videoCallEntity) {
        String mOtherId = videoCallEntity.launchUserId;
        CallStatusContext context = CallStatusContext.getInstance();
        context.newCall(new CallTask() {

            @Override
            public void execute() {
                handleSingleAudioCallImpl(videoCallEntity);
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中..");
                HandlerUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoCallEntity.CallType callType = videoCallEntity.callType;
                        String othersUserId = videoCallEntity.launchUserId;
                        String channelId = videoCallEntity.channelId;
                        // channelId, the caller's id and the entity's own callType are echoed back
                        // so the BUSY reply refers to the same call that was offered.
                        VideoCallManager.getInstance().getService().reqResponseVideoCall(channelId, 1, mOtherId, VideoCallDefine.CallResponse.BUSY,
                                callType, null);
                        // The same id is passed as both arguments, and the message is handed to
                        // handleSendLocalErrMsg, so it is recorded on this device.
                        IImMessage busyMsg = MessageFactory.createAudioCallSendMessage(othersUserId, othersUserId, "对方已取消");
                        busyMsg.setStatus(1);
                        ImManager.getService().handleSendLocalErrMsg(busyMsg, null);
                    }
                }, 3000L);
            }
        });
    }

    /**
     * Shows the notification-permission dialog only when notifications are off; onActivityResult
     * repeats the check after the user comes back from the settings screen.
     */
    private void checkNotify() {
        if (!NotifyAdapterO.isNotificationEnabled(this)) {
            NotifyAdapterO.showNotifyDialog(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-prompts on each return from notification settings while notifications are still
        // disabled, so the dialog keeps coming back until they are enabled.
        if (requestCode == NotifyAdapterO.REQUEST_SETTING_NOTIFICATION && !NotifyAdapterO.isNotificationEnabled(this)) {
            NotifyAdapterO.showNotifyDialog(this);
        }
    }

    /**
     * Builds the audio receive screen intent from the channel, both numeric user ids and both
     * nicknames, looked up through YueyunClient from the string ids.
     */
    private void handleSingleAudioCallImpl(VideoCallEntity videoCallEntity) {
        String mOthersId = videoCallEntity.launchUserId;
        String channelId = videoCallEntity.channelId;
        int selfId = YueyunClient.getInstance().getIntUserId(YueyunClient.getInstance().getSelfId());
        String selfName = YueyunClient.getInstance().getFriendService().querySelfNick();
        int othersId = YueyunClient.getInstance().getIntUserId(mOthersId);
        String othersName = YueyunClient.getInstance().getFriendService().queryUserNick(mOthersId);
        Intent intent1;
        intent1 = CallAudioReceiverActivity.createIntent(MainActivity.this, channelId, selfId, selfName, othersId, othersName);
        // In the background the intent goes out with a call-category notification (the category is
        // set only on API 21 and above). In the foreground the screen starts at once.
        if (ProcessUtils.isBackground(this)) {
            Notification.Builder notifyBld = NotificationUtils.getInstance().getCallNotification(othersName, "向你发起了音频通话");
            notifyBld.setSmallIcon(R.drawable.icon_logo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notifyBld.setCategory(Notification.CATEGORY_CALL);
            }
            // othersId is the notification id here, which lets videoResultPushNotify cancel this
            // notification when the call ends unanswered.
            startActivityBackground(intent1, notifyBld, othersId);
        } else {
            startActivity(intent1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: ");
    }

    /**
     * Video counterpart of handleSingleAudioCall: the same newCall flow, 3000 ms BUSY reply and
     * local status-1 message, but built with createVideoCallSendMessage.
     */
    private void handleSingelVideoCall(VideoCallEntity videoCallEntity) {
        String mOtherId = videoCallEntity.launchUserId;
        CallStatusContext context = CallStatusContext.getInstance();
        context.newCall(new CallTask() {
            @Override
            public void execute() {
                handleSingelVideoCallImpl(videoCallEntity);
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中..");
                HandlerUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoCallEntity.CallType callType = videoCallEntity.callType;
                        String othersUserId = videoCallEntity.launchUserId;
                        String channelId = videoCallEntity.channelId;
                        VideoCallManager.getInstance().getService().reqResponseVideoCall(channelId, 1, mOtherId, VideoCallDefine.CallResponse.BUSY,
                                callType, null);
                        IImMessage busyMsg = MessageFactory.createVideoCallSendMessage(othersUserId, othersUserId, "对方已取消");
                        busyMsg.setStatus(1);
                        ImManager.getService().handleSendLocalErrMsg(busyMsg, null);
                    }
                }, 3000L);
            }
        });
    }

    /**
     * Same steps as handleSingleAudioCallImpl, but opens CallVideoReceiverActivity and uses the
     * video-call notification text.
     */
    private void handleSingelVideoCallImpl(VideoCallEntity videoCallEntity) {
        String channelId = videoCallEntity.channelId;
        String mOtherId = videoCallEntity.launchUserId;
        int selfId = YueyunClient.getInstance().getIntUserId(YueyunClient.getInstance().getSelfId());
        String selfName = YueyunClient.getInstance().getFriendService().querySelfNick();
        int othersId = YueyunClient.getInstance().getIntUserId(mOtherId);
        String othersName = YueyunClient.getInstance().getFriendService().queryUserNick(mOtherId);
        Intent intent;
        intent = CallVideoReceiverActivity.createIntent(this, channelId, selfId, selfName, othersId, othersName);
        if (ProcessUtils.isBackground(this)) {
            Notification.Builder notifyBld = NotificationUtils.getInstance().getCallNotification(othersName, "向你发起了视频通话");
            notifyBld.setSmallIcon(R.drawable.icon_logo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notifyBld.setCategory(Notification.CATEGORY_CALL);
            }
            startActivityBackground(intent, notifyBld, othersId);
        } else {
            startActivity(intent);
        }
    }

    /**
     * A single listener is registered for both single and group launch pushes. callType picks the
     * path: AUDIO and VIDEO go to the single-call handlers, AUDIO_VIDEO to the group handler, and
     * any other type is ignored.
     */
    private IVideoCallCallback.CallLaunchPushNotify videoLaunchPushNotify = new IVideoCallCallback.CallLaunchPushNotify() {
        @Override
        public void callLaunchPush(VideoCallEntity content) {
            Log.d(TAG, "callLaunchPush: ");
            if (content.callType == VideoCallEntity.CallType.AUDIO) {
                handleSingleAudioCall(content);
            } else if (content.callType == VideoCallEntity.CallType.VIDEO) {
                handleSingelVideoCall(content);
            } else if (content.callType == VideoCallEntity.CallType.AUDIO_VIDEO) {
                handleGroupVideoCall(content);
            }
        }
    };

    /**
     * Group calls have no delayed BUSY reply; when another call is active the user only sees the
     * toast.
     */
    private void handleGroupVideoCall(VideoCallEntity videoCallEntity) {
        String groupId = videoCallEntity.groupId;
        CallStatusContext context = CallStatusContext.getInstance();
        context.newCall(new CallTask() {
            @Override
            public void execute() {
                handleGroupVideoCallImpl(videoCallEntity);
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中..");
            }
        });
    }

    /**
     * notifyType 7 and 8 both switch account with false, while kickedNotify passes true. Type 261
     * shows the upgrade dialog only when new version info exists with an upgrade indicator other
     * than 0.
     */
    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int notifyType) {
            switch (notifyType) {
                case 7:
                case 8:
                    LoginHelper.switchAccount(MainActivity.this, false);
                    break;
                case 261:
                    IVersionInfo info = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                    if (info != null && info.getUpgradeIndicator() != 0) {
                        // checkUpdate still applies its own tests (noUpdate and isUpdateDone), so
                        // this may show nothing.
                        checkUpdate(info);
                    }
                    break;
            }
        }
    };

    private IAuthCallback.KickedNotify kickedNotify = new IAuthCallback.KickedNotify() {
        @Override
        public void notifyKicked() {
            LoginHelper.switchAccount(MainActivity.this, true);
        }
    };

    /**
     * A token is requested for the channel before anything is shown. The receive screen opens only
     * from callbackSucc, and an error callback does nothing.
     */
    private void handleGroupVideoCallImpl(VideoCallEntity videoCallEntity) {
        VideoCallManager.getInstance().getService().reqVideoCallToken(videoCallEntity.channelId, "PANO_APP_ID_PLACEHOLDER", new IVideoCallCallback.GetTokenCallback() {
            @Override
            public void callbackSucc(String accessToken) {
                int selfId = YueyunClient.getInstance().getIntUserId(YueyunClient.getInstance().getSelfId());
                String groupId = videoCallEntity.groupId;
                // The group id converted to an int serves as the notification id for the
                // background case, since there is no single peer to key on.
                int messageRoomId = YueyunClient.getInstance().getIntUserId(groupId);
                String selfName = YueyunClient.getInstance().getFriendService().querySelfNick();
                String launchUserId = videoCallEntity.launchUserId;
                String launchUsrName = YueyunClient.getInstance().getFriendService().queryUserNick(launchUserId);
                // This list is the entity's own addUserIds. The caller goes first: the receive
                // screen takes the first entry as the inviter and the call's creator.
                List<String> addUserNames = videoCallEntity.addUserIds;
                addUserNames.add(0, launchUserId);
                Intent intent;
                // The list passed here already has launchUserId inserted at index 0.
                intent = GroupVideoReceiveActivity.createIntent(MainActivity.this, videoCallEntity.channelId, accessToken, groupId, selfId, selfName, addUserNames);
                if (ProcessUtils.isBackground(MainActivity.this)) {
                    Notification.Builder notifyBld = NotificationUtils.getInstance().getCallNotification(launchUsrName, "发起了群视频通话");
                    notifyBld.setSmallIcon(R.drawable.icon_logo);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        notifyBld.setCategory(Notification.CATEGORY_CALL);
                    }
                    startActivityBackground(intent, notifyBld, messageRoomId);
                } else {
                    startActivity(intent);
                }
                // A system message about the call is added to the group conversation after the
                // screen or notification is handled, whether the app was in the foreground or the
                // background.
                IImMessage imMessage = MessageFactory.createSysMessage(groupId, 2, 12304, launchUsrName);
                ImManager.getService().handleSendLocalErrMsg(imMessage, null);
            }

            @Override
            public void callbackErr(int errCode) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab layout click selects its tab and also moves the pager, because changePage is
        // true.
        switch (v.getId()) {
        case R.id.msg_layout:
            setTabMsg(true);
            break;
        case R.id.find_layout:
            setTabFind(true);
            break;
        case R.id.friend_layout:
            setTabFriend(true);
            break;
        case R.id.mine_layout:
            setTabMine(true);
            break;
        }
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        // Zero resources for both directions turn off the enter transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super so the value sits in the same Bundle that onCreate reads; getInt
        // returns 0 (TAB_MSG) when the key is absent.
        outState.putInt("position", position);
        super.onSaveInstanceState(outState);
    }

    /**
     * Puts all four icons and labels back to their normal look, so each setTab* only has to
     * highlight its own item.
     */
    private void resetTabText() {
        binding.iconTask.setImageResource(R.drawable.tab_weixin_normal);
        binding.iconMsg.setImageResource(R.drawable.tab_address_normal);
        binding.iconWork.setImageResource(R.drawable.tab_find_frd_normal);
        binding.iconMine.setImageResource(R.drawable.tab_settings_normal);
        binding.tvMsg.setTextColor(ContextCompat.getColor(this, R.color.main_default));
        binding.tvWork.setTextColor(ContextCompat.getColor(this, R.color.main_default));
        binding.tvTask.setTextColor(ContextCompat.getColor(this, R.color.main_default));
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_default));
    }

    /**
     * Uses light status bar icons for this page. With changePage false, only the status bar,
     * position and tab bar change, and the pager page is left alone; initView calls it that way.
     */
    private void setTabMsg(boolean changePage) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent).init();
        position = TAB_MSG;
        resetTabText();
        binding.iconTask.setImageResource(R.drawable.tab_weixin_pressed);
        binding.tvTask.setTextColor(ContextCompat.getColor(this, R.color.saas_main_select));
        // setCurrentItem with smoothScroll false jumps to the page without scrolling through the
        // pages in between.
        if (changePage) {
            binding.mainPage.setCurrentItem(TAB_MSG, false);
        }
    }

    /**
     * Same pattern as setTabMsg, but with dark status bar icons, highlighting the work icon and
     * moving to page 1.
     */
    private void setTabFind(boolean changePage) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent).init();
        position = TAB_FIND;
        resetTabText();
        binding.iconWork.setImageResource(R.drawable.tab_find_frd_pressed);
        binding.tvWork.setTextColor(ContextCompat.getColor(this, R.color.saas_main_select));
        if (changePage) {
            binding.mainPage.setCurrentItem(TAB_FIND, false);
        }
    }

    /**
     * Highlights the msg icon and label while selecting page 2, which holds MessageFragment.
     */
    private void setTabFriend(boolean changePage) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent).init();
        position = TAB_FRIEND;
        resetTabText();
        binding.iconMsg.setImageResource(R.drawable.tab_address_pressed);
        binding.tvMsg.setTextColor(ContextCompat.getColor(this, R.color.saas_main_select));
        if (changePage) {
            binding.mainPage.setCurrentItem(TAB_FRIEND, false);
        }
    }

    /**
     * Light status bar icons; highlights the mine icon and moves to page 3.
     */
    private void setTabMine(boolean changePage) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent).init();
        position = TAB_MINE;
        resetTabText();
        binding.iconMine.setImageResource(R.drawable.tab_settings_pressed);
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.saas_main_select));
        if (changePage) {
            binding.mainPage.setCurrentItem(TAB_MINE, false);
        }
    }

    /**
     * Finds fragments the FragmentManager re-created under the pager's tags and stores them in the
     * fields, so getItem returns those instances instead of building duplicates. The cast at each
     * index must match getItem's page order, or a ClassCastException follows.
     */
    private void restoreFragment() {
        Fragment msgFragment = getActiveFragment(R.id.main_page, 0);
        if (null != msgFragment) {
            Log.d(TAG, "restore message fragment :" + msgFragment);
            taskFragment = (TaskFragment) msgFragment;
        }
        Fragment findFragment = getActiveFragment(R.id.main_page, 1);
        if (null != findFragment) {
            Log.d(TAG, "restore find fragment :" + findFragment);
            workFragment = (WorkFragment) findFragment;
        }
        Fragment friendFragment = getActiveFragment(R.id.main_page, 2);
        if (null != friendFragment) {
            Log.d(TAG, "restore friend fragment :" + friendFragment);
            messageFragment = (MessageFragment) friendFragment;
        }
        Fragment imMineFragment = getActiveFragment(R.id.main_page, 3);
        if (null != imMineFragment) {
            Log.d(TAG, "restore mine fragment :" + imMineFragment);
            this.imMineFragment = (ImMineFragment) imMineFragment;
        }
    }

    /**
     * Returns null when no fragment with that tag exists yet, for example on a fresh start before
     * the pager has created the page.
     */
    public Fragment getActiveFragment(int containerViewId, int position) {
        String name = makeFragmentName(containerViewId, position);
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    // same tag format FragmentPagerAdapter uses for its fragments
    private String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    /**
     * Location starts whether the permission is granted or denied; in both cases uploadSign then
     * registers the listener that stores and reports each fix.
     */
    @Override
    protected void handleBasicPermissionGranted() {
        super.handleBasicPermissionGranted();
        LocationManager.getInstance().startLocService();
        Log.d(TAG, "handleBasicPermissionGranted: ");
        uploadSign();
    }

    @Override
    protected void handleBasicPermissionDenied() {
        super.handleBasicPermissionDenied();
        LocationManager.getInstance().startLocService();
        Log.d(TAG, "handleBasicPermissionDenied: ");
        uploadSign();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The permission request is made before the login check, so it also runs on the path that
        // immediately redirects to login.
        super.onCreate(savedInstanceState);
        requestBaiscPermission();
        // When not logged in, the login screen is opened and this activity finishes. The early
        // return skips the layout setup, so binding stays unset.
        if (!YueyunClient.getInstance().isLoginStatus()) {
            Intent intent = new Intent(this, LoginActivity1.class);
            startActivity(intent);
            finish();
            return;
        }
        IVersionInfo versionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
        // Here an indicator of -1 is what skips the check, while loginErrNotify skips on 0.
        // checkUpdate then makes its own noUpdate test.
        if (versionInfo != null && versionInfo.getUpgradeIndicator() != -1) {
            checkUpdate(versionInfo);
        }
        if (null != savedInstanceState) {
            position = savedInstanceState.getInt("position");
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Runs after setContentView and before initView. The fields must already hold any restored
        // fragments when the adapter is attached and starts asking getItem for pages.
        restoreFragment();
        initView();
        initData();
        checkNotify();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationManager.getInstance().stopLocService();
    }

    /**
     * A launch intent built from an offline call notification may carry single audio and/or single
     * video call data. Each found entity goes through the same busy-aware path as a live push.
     */
    private void initData() {
        Log.d(TAG, "initData actType: " + getIntent().getStringExtra("ACT_TYPE"));
        Intent intent = getIntent();
        VideoCallEntity audioCallEntity = OfflineNotifyCheck.getSingleAudioData(intent);
        if (audioCallEntity != null) {
            Log.d(TAG, "initData: " + audioCallEntity);
            handleSingleAudioCall(audioCallEntity);
        }
        VideoCallEntity videoCallEntity = OfflineNotifyCheck.getSingleVideoData(intent);
        if(videoCallEntity != null) {
            Log.d(TAG, "initData: " + videoCallEntity);
            handleSingelVideoCall(videoCallEntity);
        }
    }

    /**
     * A count of 0 or less hides the tab badge, while 5 shows "5". The launcher badge gets the
     * same value in every case.
     */
    public void updateUnreadMsgCount(int unreadMsgCount) {
        if (unreadMsgCount <= 0) {
            binding.tvUnread.setVisibility(View.GONE);
        } else {
            binding.tvUnread.setVisibility(View.VISIBLE);
            binding.tvUnread.setText(String.valueOf(unreadMsgCount));
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        new Notification.Builder(this).setContentTitle("title").setContentText("text").setSmallIcon(R.drawable.icon_logo).build();
        BadgeUtils.setCount(unreadMsgCount, this);
    }

    /**
     * The dialog gets an empty title with showText as its body. A forced update makes it
     * non-cancelable, so a cancel gesture cannot close it silently, though the key and dismiss
     * listeners still run.
     */
    public void showUpdateVersionDialog(String showText, boolean forceUpdate, View.OnClickListener onClickListener,
                                        DialogInterface.OnKeyListener onKeyListener, DialogInterface.OnDismissListener onDismissListener) {
        if (null != updateDialog) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        DialogUtil.DialogParams params = new DialogUtil.DialogParams("", showText, onClickListener, onDismissListener);
        params.setKeyListener(onKeyListener);
        updateDialog = DialogUtil.showUpdateVersionDialog(this, params);
        if (forceUpdate) {
            updateDialog.setCancelable(false);
        }
    }

    /**
     * Runs only for non-null info that reports an update, and only once per activity
     * (isUpdateDone). With a forced update, the confirm click, the back key and any dismissal all
     * finish the activity and call release on the application, so the app cannot be used without
     * upgrading.
     */
    private void checkUpdate(IVersionInfo versionInfo) {
        if (versionInfo != null && !versionInfo.noUpdate() && !isUpdateDone) {
            showUpdateVersionDialog(versionInfo.getUpgradeDesc(), versionInfo.forceUpdate(), (v) -> {
                // Opens the upgrade URL with ACTION_VIEW, so whatever app handles that URI
                // performs the download.
                Uri uri = Uri.parse(versionInfo.getUpgradeUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                updateDialog.dismiss();
                if (versionInfo.forceUpdate()) {
                    finish();
                    SaasApplication.getInstance().release();
                }
            }, (dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (versionInfo.forceUpdate()) {
                        finish();
                        SaasApplication.getInstance().release();
                    }
                }
                // Returning false leaves the key unconsumed, so the dialog's default key handling
                // still runs after this check.
                return false;
            }, (dialog) -> {
                updateDialog.dismiss();
                if (versionInfo.forceUpdate()) {
                    finish();
                    SaasApplication.getInstance().release();
                }
            });
            // Set only after a dialog has actually been shown, so an info object that fails the
            // test above does not block a later valid one.
            isUpdateDone = true;
        }
    }

    /**
     * Wires the four tab layouts to onClick, attaches the adapter, highlights the tab named by
     * position without moving the pager, and starts the data-dictionary requests.
     */
    private void initView() {
        setOnClickListener(binding.msgLayout, binding.friendLayout, binding.findLayout, binding.mineLayout);
        // PAGE_COUNT - 1 = 3 pages are kept on each side of the current one, so with four pages
        // every fragment stays alive while tabs are switched.
        binding.mainPage.setOffscreenPageLimit(PAGE_COUNT - 1);
        MainPageAdapter mainPageAdapter = new MainPageAdapter(getSupportFragmentManager());
        binding.mainPage.setAdapter(mainPageAdapter);
        if (position == TAB_MSG) {
            setTabMsg(false);
        } else if (position == TAB_FIND) {
            setTabFind(false);
        } else if (position == TAB_FRIEND) {
            setTabFriend(false);
        } else if (position == TAB_MINE) {
            setTabMine(false);
        }
        getDataDic();
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page that has no fragment under its
     * "android:switcher" tag. The lazy fields therefore meet restoreFragment's lookups halfway.
     */
    private class MainPageAdapter extends FragmentPagerAdapter {

        public MainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (taskFragment == null) {
                    taskFragment = new TaskFragment();
                }
                return taskFragment;
            } else if (position == 1) {
                if (workFragment == null) {
                    workFragment = new WorkFragment();
                }
                return workFragment;
            } else if(position == 2){
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }
                return messageFragment;
            } else if (position == 3) {
                if (imMineFragment == null) {
                    imMineFragment = new ImMineFragment();
                }
                return imMineFragment;
            }
            // Unreachable while getCount returns PAGE_COUNT, because the pager only asks for
            // positions 0 to 3.
            return null;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }


    /**
     * Calls clearUnit on the shared store, then issues three independent dictionary requests. Each
     * success stores its own result in TransportServiceShare, while a failure is only logged and
     * leaves that entry as it was.
     */
    private void getDataDic() {
        TransportServiceShare.getInstance().clearUnit();
        TransportManager.getTransportService().reqDataDic("unit-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType type) {
                Log.d(TAG, "unit-type callbackSucc: ");
                TransportServiceShare.getInstance().setUnitType(type);
            }

            @Override
            public void callbackErr(int errCode) {
                Log.e(TAG, "unit-type callbackErr: ");
            }
        });

        // Fills the case dictionary with setCaseType; its result does not depend on the unit-type
        // request.
        TransportManager.getTransportService().reqDataDic("case-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType type) {
                Log.d(TAG, "case-type callbackSucc: ");
                TransportServiceShare.getInstance().setCaseType(type);
            }

            @Override
            public void callbackErr(int errCode) {
                Log.e(TAG, "case-type callbackErr: ");
            }
        });

        // Results for "cost-type" are stored through setDicType.
        TransportManager.getTransportService().reqDataDic("cost-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType type) {
                Log.d(TAG, "cost callbackSucc: ");
                TransportServiceShare.getInstance().setDicType(type);
            }

            @Override
            public void callbackErr(int errCode) {
                Log.e(TAG, "cost-type callbackErr: ");

            }
        });
    }

    @Override
    protected void registNotifiers() {
        // The listeners registered here are the exact field instances that unRegistNotifiers
        // removes, so the fields must not be replaced in between.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
        VideoCallManager.getInstance().getService().registerLaunchVideoCallPushNotify(videoLaunchPushNotify);
        VideoCallManager.getInstance().getService().registerResultVideoCallPushNotify(videoResultPushNotify);
        // videoLaunchPushNotify is registered for both launch streams, which is why callLaunchPush
        // branches on callType.
        VideoCallManager.getInstance().getService().registerLaunchGroupVideoCallPushNotify(videoLaunchPushNotify);
    }

    @Override
    protected void unRegistNotifiers() {
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);
        VideoCallManager.getInstance().getService().unregisterLaunchVideoCallPushNotify(videoLaunchPushNotify);
        VideoCallManager.getInstance().getService().unregisterResultVideoCallPushNotify(videoResultPushNotify);
        VideoCallManager.getInstance().getService().unregisterLaunchGroupVideoCallPushNotify(videoLaunchPushNotify);
    }

    /**
     * Registers a location listener on the initialized LocationManager. A fix is used only when it
     * is a GPS, offline, network or cached result and has both a city and an address string.
     */
    private void uploadSign() {
        LocationManager.getInstance().init(this).registerListener(new LocationManager.ZLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d(TAG, "onReceiveLocation: ");
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation// GPS定位结果
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation// 离线定位结果
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation //网络定位结果
                        || bdLocation.getLocType() == BDLocation.TypeCacheLocation) {    //缓存定位结果
                    // bdTogd converts the fix's coordinates. Only the converted values are stored
                    // and reported, while city and address come straight from bdLocation.
                    LatLng latLng = LocationManager.bdTogd(bdLocation.getLatitude(), bdLocation.getLongitude());
                    if (!TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                        // taskFragment can still be null if its page has not been created yet; in
                        // that case only the weather refresh is skipped.
                        if (taskFragment != null) {
                            taskFragment.getWeather(bdLocation.getCity());
                        }
                        // Stored as strings under the keys "city", "lng", "lat" and "addr";
                        // numbers become text through string concatenation.
                        SPUtils.put("city", bdLocation.getCity());
                        SPUtils.put("lng", latLng.longitude+"");
                        SPUtils.put("lat", latLng.latitude+"");
                        SPUtils.put("addr", bdLocation.getAddrStr());
                        // Latitude comes before longitude here, the reverse of the SPUtils write
                        // order above, with 0L as the first argument and null as the last.
                        EmergencyService.getInstance().reqReportLocation(0L, latLng.latitude, latLng.longitude, bdLocation.getAddrStr(), null);
                    }
                }
            }
        });
    }
}
