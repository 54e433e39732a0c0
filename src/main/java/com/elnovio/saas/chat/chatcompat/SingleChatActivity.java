/*
 * One-to-one chat screen that passes each user action to a SingleChatContract2 presenter and
 * renders the presenter's callbacks into the shared message list mData and its adapter. The peer's
 * id arrives as the USER_ID extra, optionally with a search timestamp that makes initData open
 * around a found message instead of at the latest page. Older history is paged in by
 * pull-to-refresh keyed on the top timestamp, and newer history by load-more keyed on the last
 * message. Pushes are filtered by chatId before they are inserted. Long-press menus, forwarding
 * through an activity result, replies through beReplyMsg and outgoing calls through the shared
 * call state complete the flow.
 */
package com.elnovio.saas.chat.chatcompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.arouter.CallTask;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.saas.chat.singlechat.SingleChatContract2;
import com.elnovio.saas.chat.singlechat.SingleChatPresenter2;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = ImRouterCons.SingleChatActivity)
public class SingleChatActivity extends BaseChatActivity implements SingleChatContract2.View {

    /**
     * Request code that ties the forward-target picker's result back to onActivityResult.
     */
    private static final int FORWARD_REQ_CODE = 1023;

    /**
     * Filled only through setPresenter and cleared in onDestroy; the lifecycle callbacks check it
     * for null.
     */
    private SingleChatContract2.Presenter presenter;
    /**
     * Peer profile from handleUserInfo; while it is null the title is not updated.
     */
    private IUserBasicBean userBasicBean;

    /**
     * Timestamp of the current history query: 0 marks the initial load, otherwise it is the top
     * message's timestamp used by pull-to-refresh, and handleMessageList uses it to choose how
     * results are placed.
     */
    private long timestamp = 0;

    /**
     * Timestamp of a message to open at, read from the SEARCH_MSG_TIMESTAMP extra; 0 means open
     * normally at the latest messages.
     */
    long searchTimestamp;

    /**
     * Message chosen for forwarding, kept across the picker round trip until onActivityResult
     * sends it.
     */
    private IImMessage forwardMsg;

    /**
     * List position of the last long-pressed message; the menu listener acts on it, so it must be
     * set before the menu opens.
     */
    private int longClickPosition = -1;

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {

    }

    @Override
    public void setPresenter(SingleChatContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the launch intent; the USER_ID key matches what getIncomingData reads.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("USER_ID", userId);
        return intent;
    }

    @Override
    public void onTitleRightClick() {
        FriendRouterCons.startFriendChatSettingActivity(chatId);
    }

    @Override
    protected void createPresenter() {
        // The instance is not kept here; the presenter field is filled only through setPresenter.
        new SingleChatPresenter2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forward picker's successful result is handled; a missing intent means no
        // target, and a missing CHAT_TYPE arrives as -1.
        if (requestCode == FORWARD_REQ_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String toChatId = data.getStringExtra("CHAT_ID");
            int chatType = data.getIntExtra("CHAT_TYPE", -1);
            presenter.forwardMessage(forwardMsg, toChatId, chatType);
        }
    }

    @Override
    protected void sendFileMessage(String path) {
        presenter.sendFileMessage(path, chatId, getChatType());
    }

    @Override
    protected void sendVideoMessage(String filePath, int width) {
        // The pending reply target goes out with the message and is then cleared and its panel
        // hidden, so the next message is not sent as a reply; the other send methods follow the
        // same order.
        presenter.sendVideoMessage(filePath, width, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendAudioMessage(String audioPath, int audioLength) {
        presenter.sendAudioMessage(audioPath, audioLength, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendPicMessage(String picPath, boolean original) {
        presenter.sendPicMessage(picPath, original, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void onResume() {
        if (presenter != null) {
            // Marks this chat's messages read both when the screen enters and when it leaves the
            // foreground.
            presenter.setMessageReadByChatId(chatId, getChatType());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            binding.chatBar.etContent.getText().toString();

            presenter.setMessageReadByChatId(chatId, getChatType());
        }
        super.onPause();
    }

    @Override
    protected void initView() {
        super.initView();
        // Each text change reports an input status to the peer: NORMAL when the box becomes empty,
        // INPUT otherwise.
        binding.chatBar.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    UserInputStatus userInputStatus = new UserInputStatus(chatId, UserInputStatus.InputStatus.NORMAL);
                    presenter.reqSendInputStatus(userInputStatus);
                } else {
                    UserInputStatus userInputStatus = new UserInputStatus(chatId, UserInputStatus.InputStatus.INPUT);
                    presenter.reqSendInputStatus(userInputStatus);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Clears any shown messages before reloading, and also requests the peer's profile, which
        // arrives in handleUserInfo.
        mData.clear();
        adapter.notifyDataSetChanged();
        presenter.reqUserBasic2(chatId);
        // Without a search target, load-more for newer messages is turned off and timestamp 0
        // makes handleMessageList treat the result as the initial page; with one, the result
        // arrives in handleSearchMessageList instead.
        if (searchTimestamp == 0) {
            adapter.setEnableLoadMore(false);
            timestamp = 0;
            presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
        } else {
            presenter.searchMessagesByMsgId(chatId, getChatType(), searchTimestamp);
        }

    }

    @Override
    protected void getIncomingData() {
        Intent intent = getIntent();
        chatId = intent.getStringExtra("USER_ID");
        searchTimestamp = intent.getLongExtra("SEARCH_MSG_TIMESTAMP", 0);

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * The title shows the friend remark when one is set, else the user name; the no-disturb icon
     * follows the peer's nobother setting.
     */
    public void setHeadView() {
        if (userBasicBean == null) {
            return;
        }
        String nickName = userBasicBean.getFriendSettings().getUserRemark();
        if (TextUtils.isEmpty(nickName)) {
            binding.txtTitle.setText(userBasicBean.getUserName());
        } else {
            binding.txtTitle.setText(nickName);
        }
        binding.ivNodisturb.setVisibility(userBasicBean.getFriendSettings().isNobother() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRefreshTriggered() {
        // Pull-to-refresh pages older history before the top message; the non-zero timestamp makes
        // handleMessageList prepend the page without scrolling and stop the refresh.
        timestamp = getTopTimestamp();
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    @Override
    protected void loadMoreMsgClick() {
        // Pages newer history after the last loaded message, with results arriving in
        // handleMsgListDown; mData must not be empty here, since index -1 would throw.
        IImMessage lastMsg = mData.get(mData.size() - 1);
        presenter.queryMessageDownByChatId(chatId, getChatType(), lastMsg.getTimestamp());
    }

    @Override
    protected void autoSendMsg() {
        // After confirmation, a background thread sends 100000 text messages, each a fixed prefix
        // followed by its loop index, with no reply target.
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams(null, "----------", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stress test: sends a large batch of text messages in the background
                new Thread(() -> {
                    for (int i = 0; i < 100000; i++) {
                        presenter.sendWordMessage("\ud83d\udc04 \ud83c\udf7a " + i, chatId, getChatType(), null);
                    }
                }).start();
            }
        }));
    }

    @Override
    public int getChatType() {
        // Fixed chat type passed with every presenter call from this screen.
        return 1;
    }

    @Override
    protected void onPicMsgClick(IImMessage message) {
        // Collects every loaded message of type 2 for the photo viewer; startIndex is the tapped
        // message's position within that filtered list, or -1 if it is not in it.
        ArrayList<IImMessage> imageMsgs = new ArrayList<>();
        for (IImMessage item : mData) {
            if (item.getMsgType() == 2) {
                imageMsgs.add(item);
            }
        }
        int startIndex = imageMsgs.indexOf(message);
        ChatPhotoDisplayActivity.jumpTcp(this, startIndex, imageMsgs);
    }

    @Override
    protected void handleMsgLongClick(int position) {
        Log.d(TAG, "handleMsgLongClick: " + position);
        longClickPosition = position;
        IImMessage message = mData.get(longClickPosition);
        String[] menuItems;
        // Menu order must match the listener: item1 delete, item2 forward, item3 reply, item4
        // revoke. Messages from others get the first three. Own messages with status 1, 102, 103
        // or 104 also get revoke, but only within 2 * 60 * 1000 = 120000 ms of their timestamp:
        // one sent 90000 ms ago gets four entries, one sent 130000 ms ago gets three. Own messages
        // in any other status get only delete.
        if (message.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
            switch (message.getStatus()) {
                case 1:
                case 104:
                case 102:
                case 103:
                    if (DateUtils.currentTime() - message.getTimestamp() > 2 * 60 * 1000) {
                        menuItems = new String[]{"删除", "转发", "回复"};
                    } else {
                        menuItems = new String[]{"删除", "转发", "回复", "撤回"};
                    }
                    break;
                default:
                    menuItems = new String[]{"删除"};
                    break;
            }
        } else {
            menuItems = new String[]{"删除", "转发", "回复"};
        }
        DialogUtil.showMenuDialog(this, listener, true, menuItems);
    }

    /**
     * Maps the menu item ids to actions on longClickPosition; item4 exists only when the revoke
     * entry was offered.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    handleDelMsg(longClickPosition);
                    break;
                case R.id.item2:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item4:
                    handleRevokeMsg(longClickPosition);
                    break;
            }
        }
    };

    private void forwardMsg(int position) {
        // Stores the message before starting the picker, because onActivityResult reads forwardMsg
        // once a target is chosen.
        forwardMsg = mData.get(position);
        ImRouterCons.startForwardChoseActivityForResult(SingleChatActivity.this, FORWARD_REQ_CODE);
    }

    private void handleReplyMsg(int longClickPosition) {
        Log.d(TAG, "handleReplyMsg: " + longClickPosition);
        IImMessage message = mData.get(longClickPosition);
        showReplyMsgPanel(message);
    }

    private void handleDelMsg(int longClickPosition) {
        Log.d(TAG, "handleDelMsg: " + longClickPosition);
        IImMessage message = mData.get(longClickPosition);
        // Deletion is requested by local message id, and the row is removed from the adapter right
        // away without waiting for a callback.
        presenter.delMessageByMsgId(chatId, getChatType(), message.getLocalMsgId());
        adapter.remove(longClickPosition);
    }

    private void handleRevokeMsg(int longClickPosition) {
        Log.d(TAG, "handleRevokeMsg: " + longClickPosition);
        IImMessage message = mData.get(longClickPosition);
        // Revoke needs both own authorship and the full-byte id; if either is missing it only logs
        // and returns.
        if (!message.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
            Log.d(TAG, "handleMsgLongClick: sender not me");
            return;
        }
        if (TextUtils.isEmpty(message.getMsgIdFullBytes())) {
            Log.e(TAG, "handleMsgLongClick: no real id");
            return;
        }
        presenter.reqMsgRevoke(chatId, getChatType(), message.getMsgIdFullBytes());
    }

    @Override
    protected void sendWordMessage(String message) {
        presenter.sendWordMessage(message, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendLocationMessage(double longitude, double latitude, String address) {
        presenter.sendLocationMessage(longitude, latitude, address, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    public void handleUserInfo(IUserBasicBean userBasicBean) {
        // The profile is stored first, since setHeadView returns early while userBasicBean is
        // null.
        this.userBasicBean = userBasicBean;
        setHeadView();
    }

    @Override
    protected void onResendClick(IImMessage item) {
        presenter.reqResendMessage(item);
    }

    @Override
    public void handleMessageList(List<IImMessage> msgs) {
        // Setting dataLoaded lets updateMsg append unknown messages only after history has
        // arrived.
        dataLoaded = true;
        // Timestamp 0 means the first page: it is prepended and the list jumps to its last item,
        // so 20 messages scroll to position 19. Otherwise it is a pull-to-refresh page of older
        // messages, prepended without scrolling once the refresh indicator is stopped.
        if (timestamp == 0) {
            if (msgs != null && !msgs.isEmpty()) {
                adapter.addData(0, msgs);
                binding.rvChatList.scrollToPosition(msgs.size() - 1);

            }
        } else {
            binding.refreshLayout.finishRefresh();
            if (msgs != null && !msgs.isEmpty()) {
                adapter.addData(0, msgs);
            }
        }

    }

    @Override
    public void handleMessageInited(IImMessage message) {
        // Appends a newly initialized message only if it belongs to this chat, then scrolls to it.
        if (message != null && chatId.equals(message.getChatId())) {
            adapter.addData(message);
            binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
        }
    }

    /**
     * True when the visible extent plus the scroll offset reaches the full range: with range 2000
     * and extent 800, an offset of 1200 gives 2000 and counts as the bottom, while 1100 does not.
     * A null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void handleNewMsgPush(IImMessage message) {
        if (!chatId.equals(message.getChatId())) {
            return;
        }
        if (mData.contains(message)) {
            return;
        }
        // The bottom state is read before adding, since the new row enlarges the scroll range. A
        // reader already at the bottom is kept there, and one scrolled up gets a toast instead.
        // Messages already in mData were dropped above.
        boolean scrollToBottom = isSlideToBottom(binding.rvChatList);
        adapter.addData(message);
        if (scrollToBottom) {
            binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void handleChatBuffer(String content) {
        // Puts the text passed back by the presenter into the input box.
        binding.chatBar.etContent.setText(content);
    }

    @Override
    public void notifyMsgRevoked(IImMessage msg) {
        // A revoked message replaces its existing row through updateMsg.
        updateMsg(msg);
    }

    @Override
    public void handleNewMsgBatchPush(List<IImMessage> netImMsg) {
        Log.d(TAG, "notifyNewMsgBatchPush: " + netImMsg);
        // Keeps only the messages of the batch that belong to this chat, then applies the same
        // bottom check as handleNewMsgPush.
        List<IImMessage> msgs = new ArrayList<>();
        for (IImMessage message : netImMsg) {
            if (message.getChatId().equals(chatId)) {
                msgs.add(message);
            }
        }
        boolean scrollToBottom = isSlideToBottom(binding.rvChatList);
        adapter.addData(msgs);
        if (scrollToBottom) {
            binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    private void updateMsg(IImMessage message) {
        if (message == null || !message.getChatId().equals(chatId)) {
            return;
        }
        // Matching uses IImMessage equality. A known message is replaced in place; an unknown one
        // is appended only once dataLoaded is set, so it is not added ahead of the initial
        // history.
        int index = mData.indexOf(message);
        if (index != -1) {
            adapter.setData(index, message);
        } else {
            if (dataLoaded) {
                adapter.addData(message);
                binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
            }
        }
    }

    @Override
    public void notifyChatboxMsgClear(String targetChatId) {
        Log.d(TAG, "notifyChatboxMsgClear: " + targetChatId + ",chatId:" + chatId);
        // Clears only when the cleared chat is this one.
        if (!chatId.equals(targetChatId)) {
            return;
        }
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleRegionMsgList(List<IImMessage> regionMessageList) {
        // Older messages from the time-region query go to the front of mData. The adapter
        // notification is offset by the header count because adapter positions include header
        // rows. Afterwards the list scrolls to the top and the refresh started in onReplyViewClick
        // is stopped.
        mData.addAll(0, regionMessageList);
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount(), regionMessageList.size());
        binding.rvChatList.smoothScrollToPosition(0);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void notifyUserChanged(UserChangedBean userChangedBean) {
        List<? extends IUserBasicBean> changedBeaning = userChangedBean.getChangedBeans();
        // One match is enough: all rows and the title are refreshed once for the peer.
        for (IUserBasicBean item : changedBeaning) {
            if (item.getUserId().equals(chatId)) {
                adapter.notifyDataSetChanged();
                setHeadView();
                break;
            }
        }
    }

    @Override
    public void notifyChatInputStatusChange(UserInputStatus userInputStatus) {
        Log.d(TAG, "notifyChatInputStatusChange: " + userInputStatus);
        // Ignores statuses from anyone but the peer, and any that arrive before the profile has
        // loaded. The title is rebuilt the same way as in setHeadView, with a typing suffix while
        // the status is INPUT, so any other status restores the plain name.
        if (userBasicBean == null || !userInputStatus.getUserId().equals(userBasicBean.getUserId())) {
            return;
        }
        String nickName = userBasicBean.getFriendSettings().getUserRemark();
        if (TextUtils.isEmpty(nickName)) {
            nickName = userBasicBean.getUserName();
        }
        if (userInputStatus.getInputStatus() == UserInputStatus.InputStatus.INPUT) {
            nickName += "(正在输入...)";
        }
        binding.txtTitle.setText(nickName);
    }

    @Override
    protected void onVideoCallClick2(IImMessage message) {
        onSendVideoCallClick();
    }

    @Override
    protected void onAudioCallClick(IImMessage message) {
        onSendAudioCallClick();
    }

    @Override
    public void notifyMessageChanged(IImMessage message) {
        Log.d(TAG, "notifyMessageChanged: " + message);
        updateMsg(message);
    }

    @Override
    protected void sendGifMessage(String gifPath) {
        presenter.sendGifMessage(gifPath, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void onReplyViewClick(IImMessage msg) {
        // Looks up the replied-to message by its real id and scrolls to it if it is loaded. If it
        // is not, the list scrolls to the top, shows the refresh animation and loads the range
        // between the target's timestamp and the current top message, which arrives in
        // handleRegionMsgList.
        String targetMsgId = msg.getReplyMsg().getMsgId();
        IImMessage message = presenter.queryMessageByRealMsgId(targetMsgId);
        if(message == null){
            ToastUtils.showMessage("无法定位到消息.");
            return;
        }
        int position = mData.indexOf(message);
        if (position != -1) {
            binding.rvChatList.smoothScrollToPosition(position);
        } else {
            long startTimestamp = message.getTimestamp();
            binding.rvChatList.smoothScrollToPosition(0);
            binding.refreshLayout.autoRefresh(400, 300, 1, true);
            timestamp = getTopTimestamp();
            presenter.queryMessageByTimeRegion(startTimestamp, timestamp, chatId, getChatType());

        }
    }

    @Override
    public void handleSearchMessageList(List<IImMessage> msgs) {
        // Appends the search result and scrolls to the entry whose timestamp equals
        // searchTimestamp. When that entry is not the first one, dataLoaded is set and load-more
        // is disabled.
        adapter.addData(msgs);
        for (int index = 0; index < msgs.size(); index++) {
            if (msgs.get(index).getTimestamp() == searchTimestamp) {
                binding.rvChatList.scrollToPosition(index);
                if (index != 0) {
                    dataLoaded = true;
                    adapter.setEnableLoadMore(false);
                }
                break;
            }
        }
    }

    @Override
    public void handleMsgListDown(List<IImMessage> msgs) {
        if (msgs != null && !msgs.isEmpty()) {
            adapter.addData(msgs);
        }

        // A null page or one shorter than 30 entries means the newest end is reached: 12 messages
        // end load-more, while 30 leave it open for another page.
        if (msgs == null || msgs.size() < 30) {
            dataLoaded = true;
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Both call entries first request permissions through the base class before any call is
     * placed.
     */
    public void onSendVideoCallClick() {
        Log.d(TAG, "onSendVideoCallClick: ");
        reqVideoCallPermission();
    }

    @Override
    protected void sendVideoCall() {
        // Hands a CallTask to the shared call state: execute opens the outgoing video screen, and
        // busy shows a toast that a call is already in progress.
        CallStatusContext.getInstance().newCall(new CallTask() {
            @Override
            public void execute() {
                sendVideoCallImpl();
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中!");
            }
        });
    }

    protected void sendVideoCallImpl() {
        // Passes the user's own numeric id and nickname, then the peer's numeric id and nickname,
        // resolved from the client's self id and chatId.
        ImRouterCons.startCallVideoSenderActivity(YueyunClient.getInstance().getIntUserId(YueyunClient.getInstance().getSelfId()),
                YueyunClient.getInstance().getFriendService().querySelfNick(),
                YueyunClient.getInstance().getIntUserId(chatId),
                YueyunClient.getInstance().getFriendService().queryUserNick(chatId));
    }

    public void onSendAudioCallClick() {
        Log.d(TAG, "onSendAudioCallClick: ");
        reqAudioCallPermission();
    }

    @Override
    protected void sendAudioCall() {
        CallStatusContext.getInstance().newCall(new CallTask() {
            @Override
            public void execute() {
                sendAudioCallImpl();
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中!");
            }
        });
    }

    private void sendAudioCallImpl() {
        ImRouterCons.startCallAudioSenderActivity(YueyunClient.getInstance().getIntUserId(YueyunClient.getInstance().getSelfId()),
                YueyunClient.getInstance().getFriendService().querySelfNick(),
                YueyunClient.getInstance().getIntUserId(chatId),
                YueyunClient.getInstance().getFriendService().queryUserNick(chatId));
    }

    @Override
    public void onVideoCallClick() {
        // Menu with video first and audio second; item1 and item2 map to those entries.
        DialogUtil.showFuMenuDialog(this, view -> {
            if (view.getId() == R.id.item1) {
                onSendVideoCallClick();
            } else if (view.getId() == R.id.item2) {
                onSendAudioCallClick();
            }
        }, new int[0], true, "视频通话", "语音通话");
    }

}
