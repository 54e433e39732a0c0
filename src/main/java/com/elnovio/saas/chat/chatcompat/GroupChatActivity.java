/*
 * Runs the group chat screen for the group id passed in the launching intent. A presenter loads
 * group info and message history, shows incoming, changed and revoked messages, and sends text,
 * media, location and forwarded messages. Typing '@' or long-pressing an avatar inserts a mention,
 * written as the user name plus a separator character, and records the user in a set.
 * sendWordMessage later matches those spans back to user ids. Presenter callbacks drop any message
 * or group event whose id is not the current chat's. A group video call runs through a participant
 * chooser, the call status context, a launch request and a token request before the call screen
 * opens.
 */
package com.elnovio.saas.chat.chatcompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.arouter.CallTask;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.groupchat.GroupChatContract2;
import com.elnovio.saas.chat.groupchat.GroupChatPresenter2;
import com.elnovio.saas.chat.kpswitch.util.KeyboardUtil;
import com.elnovio.saas.chat.pano.group.GroupVideoSendActivity;
import com.elnovio.saas.chat.pano.group.UserInfo;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.chat.photodisplay.ChatPhotoDisplayActivity;
import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The presenter field is set only through setPresenter. createPresenter builds GroupChatPresenter2
 * with this view and keeps no reference to it.
 */
@Route(path = ImRouterCons.GroupChatActivity)
public class GroupChatActivity extends BaseChatActivity implements GroupChatContract2.View {

    public static final String TAG = GroupChatActivity.class.getSimpleName();

    /**
     * Top timestamp of the last history request. A value of 0 marks the first page, which makes
     * handleMessageList scroll instead of finishing a pull-to-refresh.
     */
    private long timestamp = 0;

    /**
     * Each request code lets onActivityResult tell apart the chooser results for forward target,
     * mention user and video participants.
     */
    private static final int FORWARD_REQ_CODE = 1023;

    public static final int REQUEST_CODE_CHOOSE_VIDEO_USER = 10233;

    public static final char atSpecialChar = (char) 0x2005;
    private static final int AT_REQ_CODE = 1024;

    /**
     * Opens the mention picker when a single '@' is typed that does not follow an ASCII letter or
     * digit, so text like 'a@b' does not open it.
     */
    private SimpleTextWatcher atTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged: " + s + ",start:" + start + ",before:" + before + ",count:" + count);

            // The picker needs the group id, so until handleGroupInfo arrives each edit asks for
            // the info again and ignores the keystroke.
            if (groupInfo == null) {
                presenter.reqGroupInfo(chatId);
                return;
            }

            // A before of 0 and a count of 1 means exactly one character was inserted at start, so
            // pastes and deletions never open the picker. Example: typing '@' after 'hi ' gives
            // start 3 with previous char ' ', so the picker opens; after 'x' it would not.
            if (before == 0 && count == 1) {
                char chC = s.charAt(start);
                if (start != 0) {
                    char chP = s.charAt(start - 1);
                    if ((chP >= '0' && chP <= '9') ||
                            (chP >= 'a' && chP <= 'z') ||
                            (chP >= 'A' && chP <= 'Z')) {
                        return;
                    }
                }
                if (chC == '@') {
                    GroupRouterCons.launchGroupAtActivityForResult(GroupChatActivity.this, groupInfo.getGroupId(), AT_REQ_CODE);
                }
            }
        }
    };

    /**
     * atCompileOne tests whether the whole text from the last '@' to the cursor is one mention.
     * atCompile finds each shortest '@...separator' span in outgoing text.
     */
    Pattern atCompileOne = Pattern.compile("^@(.)*\u2005$");
    Pattern atCompile = Pattern.compile("@(.)*?\u2005");
    /**
     * Users picked for mention since the last send. A user stays here even after their mention
     * text is deleted, but is used only if a matching span still exists when sending.
     */
    Set<IUserBasicBean> atUsers = new HashSet<>();

    private GroupChatContract2.Presenter presenter;

    private IGroupEntity groupInfo;

    /**
     * Message picked from the long-press menu, held until the forward chooser returns with
     * FORWARD_REQ_CODE.
     */
    private IImMessage forwardMsg;

    /**
     * Timestamp of a message to jump to, taken from the intent. A value of 0 opens the chat
     * normally at the newest page.
     */
    long searchTimestamp;


    /**
     * Puts the group id under the same GROUP_ID key that getIncomingData reads.
     */
    public static Intent createIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        return intent;
    }


    @Override
    protected void getIncomingData() {
        this.chatId = getIntent().getStringExtra("GROUP_ID");
        Log.d(TAG, "getIncomingData chatId: " + chatId);

        // A missing extra gives 0, which initData treats as "no search target".
        searchTimestamp = getIntent().getLongExtra("SEARCH_MSG_TIMESTAMP", 0);
    }

    @Override
    public void onTitleRightClick() {
        GroupRouterCons.launchGroupSettingActivity(this.chatId);
    }

    /**
     * Inserts '@' and then the sender's name at the cursor. The watcher is removed during both
     * inserts, so the inserted '@' does not also open the picker.
     */
    @Override
    protected synchronized void handleHeadLongClick(int position) {
        IImMessage msg = mData.get(position);
        binding.chatBar.etContent.removeTextChangedListener(atTextWatcher);

        int selectionStart = binding.chatBar.etContent.getSelectionStart();
        binding.chatBar.etContent.getText().insert(selectionStart, "@");
        addUserAtData(msg.getSender());

        binding.chatBar.etContent.addTextChangedListener(atTextWatcher);
    }

    @Override
    protected void createPresenter() {
        new GroupChatPresenter2(this);
    }

    /**
     * Clears the shown list and requests group info. It then loads either the newest page
     * (timestamp 0, load-more off) or the region around searchTimestamp. Results arrive in
     * handleMessageList or handleSearchMessageList.
     */
    @Override
    protected void initData() {
        mData.clear();
        adapter.notifyDataSetChanged();
        presenter.reqGroupInfo(chatId);
        if (searchTimestamp == 0) {
            adapter.setEnableLoadMore(false);
            timestamp = 0L;
            presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
        } else {
            presenter.searchMessagesByMsgId(this.chatId, this.getChatType(), searchTimestamp);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Watches the input for a typed '@' so the mention picker can open.
        binding.chatBar.etContent.addTextChangedListener(atTextWatcher);
        binding.chatBar.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "onEditorAction: " + actionId);
                return false;
            }
        });

        // Makes one backspace remove a whole mention. If the text from the last '@' before the
        // cursor up to the cursor matches atCompileOne, that span is replaced by a lone separator
        // and the cursor is placed after it. Returning false lets the default delete remove that
        // character. Example: 'hi @Tom'+separator with the cursor at the end gives index 3; the
        // text becomes 'hi '+separator, the cursor goes to 4, and the key's delete leaves 'hi '.
        binding.chatBar.etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d(TAG, "onKey: " + keyCode);

                    int start = binding.chatBar.etContent.getSelectionStart();
                    // When a range is selected, the default delete handles it unchanged.
                    if (start != binding.chatBar.etContent.getSelectionEnd()) {
                        return false;
                    }
                    String content = binding.chatBar.etContent.getText().toString();
                    String contentNew = content.substring(0, start);
                    int index = contentNew.lastIndexOf("@");
                    Log.d(TAG, "onKey: " + index + "--" + contentNew);
                    if (index != -1) {
                        String str = content.substring(index, start);
                        String strPre = content.substring(0, index);
                        String strAfter = content.substring(start);

                        Log.d(TAG, "onKey: " + str + "--" + strPre + "--" + strAfter);
                        Matcher matcher = atCompileOne.matcher(str);
                        if (matcher.find()) {
                            String strNew = strPre + atSpecialChar + strAfter;
                            Log.d(TAG, "onKey result: " + strNew);
                            binding.chatBar.etContent.setText(strNew);
                            binding.chatBar.etContent.setSelection(index + 1);
                        }
                    }
                }
                return false;
            }
        });

    }

    /**
     * Requests messages newer than the last shown one; handleMsgListDown receives them. mData must
     * not be empty, since the item at size-1 is read.
     */
    @Override
    protected void loadMoreMsgClick() {
        IImMessage msg = mData.get(mData.size() - 1);
        presenter.queryMessageDownByChatId(chatId, getChatType(), msg.getTimestamp());
    }

    /**
     * After the dialog's confirm button is tapped, sends 1000 numbered text messages to this group
     * from a background thread, with no reply target.
     */
    @Override
    protected void autoSendMsg() {
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams(null, "----------", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 1000; i++) {
                            presenter.sendWordMessage("测试消息Android-------" + i, chatId, getChatType(), null);
                        }
                    }
                }).start();
            }
        }));
    }


    /**
     * Mention and forward results count only with RESULT_OK. The participant result is used for
     * any result code as long as data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AT_REQ_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            IUserBasicBean user = data.getParcelableExtra("USER");
            addUserAtData(user);
        } else if (requestCode == FORWARD_REQ_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // This local chatId is the forward target picked in the chooser. It hides the field
            // that holds the current group.
            String chatId = data.getStringExtra("CHAT_ID");
            int chatType = data.getIntExtra("CHAT_TYPE", -1);
            presenter.forwardMessage(forwardMsg, chatId, chatType);
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO_USER) {
            if (data == null) {
                return;
            }
            ArrayList<UserInfo> userInfos = data.getParcelableArrayListExtra("USERS");
            videoCall(userInfos);
        }
    }

    /**
     * Records the user and inserts the name plus separator at the cursor, forming the span that
     * sendWordMessage recognises. The '@' before it must already be in the text, either typed or
     * inserted by handleHeadLongClick. After 100 ms, the input panel and keyboard are shown on the
     * main thread.
     */
    private void addUserAtData(IUserBasicBean user) {
        if (user == null) {
            return;
        }
        atUsers.add(user);
        Log.d(TAG, "onActivityResult: " + user);
        String str = user.getUserName();
        int selectionStart = binding.chatBar.etContent.getSelectionStart();
        binding.chatBar.etContent.getText().insert(selectionStart, str + atSpecialChar);

        HandlerUtil.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showReplyMsgPanel showKeyboard run: ");
                binding.panelRoot.handleShow();
                KeyboardUtil.showKeyboard(binding.chatBar.etContent);
            }
        }, 100);
    }

    /**
     * Clears the mention set after the base send handling, so later messages do not reuse earlier
     * picks.
     */
    @Override
    public void onSendClick() {
        super.onSendClick();
        atUsers.clear();
    }

    @Override
    protected void sendFileMessage(String filePath) {
        // Sends with no reply target and leaves beReplyMsg as it is.
        Log.d(TAG, "sendFileMessage: " + filePath);
        presenter.sendFileMessage(filePath, chatId, getChatType());
    }

    /**
     * Passes the pending reply target, then clears it and hides its panel, so a reply applies to
     * one sent message only. The send methods below follow the same pattern.
     */
    @Override
    protected void sendVideoMessage(String filePath, int second) {
        Log.d(TAG, "sendVideoMessage: " + filePath + "--" + second);
        presenter.sendVideoMessage(filePath, second, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendAudioMessage(String filePath, int timeSecond) {
        Log.d(TAG, "sendAudioMessage: " + filePath + "--" + timeSecond);
        presenter.sendAudioMessage(filePath, timeSecond, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    /**
     * Pull-to-refresh asks for the page older than the topmost shown message. A non-zero timestamp
     * makes handleMessageList prepend the page and finish the refresh.
     */
    @Override
    protected void onRefreshTriggered() {
        timestamp = getTopTimestamp();
        presenter.queryMessageByChatId(chatId, getChatType(), timestamp);
    }

    @Override
    protected void sendWordMessage(String content) {

        Matcher matcher = atCompile.matcher(content);
        List<String> aContents = new ArrayList<>();
        while (matcher.find()) {
            CharSequence subSequence = content.subSequence(matcher.start(0), matcher.end(0));
            // Removes the leading '@' and the trailing separator.
            CharSequence string = subSequence.subSequence(1, subSequence.length() - 1);
            Log.d(TAG, "sendWordMessage: " + string);
            Iterator<IUserBasicBean> iterator = atUsers.iterator();
            while (iterator.hasNext()) {
                IUserBasicBean next = iterator.next();
                if (next.getUserName().equals(string.toString())) {
                    aContents.add(next.getUserId());
                }
            }
        }


        if (aContents.isEmpty()) {
            presenter.sendWordMessage(content, chatId, getChatType(), beReplyMsg);
        } else {
            presenter.sendWordAtMessage(content, chatId, getChatType(), aContents, beReplyMsg);
        }

        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendLocationMessage(double lat, double lon, String name) {
        presenter.sendLocationMessage(lat, lon, name, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    protected void sendPicMessage(String imagePath, boolean isOrig) {
        presenter.sendPicMessage(imagePath, isOrig, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    @Override
    public void showError(int error) {
        Log.d(TAG, "showError: " + error);
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        Log.d(TAG, "completeRefresh: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // The chat is marked read on resume and again on pause, which also covers messages that
        // arrived while the screen was shown.
        if (presenter != null) {
            presenter.setMessageReadByChatId(chatId, getChatType());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        if (presenter != null) {
            binding.chatBar.etContent.getText().toString();
            presenter.setMessageReadByChatId(chatId, getChatType());
        }
    }

    @Override
    public void onDestroy() {
        // Recycles and clears the presenter before the base teardown; onResume and onPause check
        // for null.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(GroupChatContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Answers both the first load and refresh pages, and both insert the page at index 0 above
     * existing items. For the first page (timestamp 0) it scrolls to the page's last position.
     * Otherwise it ends the refresh animation even when the page is empty. Setting dataLoaded lets
     * updateMsg append unknown messages.
     */
    @Override
    public void handleMessageList(List<IImMessage> msgList) {
        Log.d(TAG, "handleMessageList: " + msgList);
        dataLoaded = true;
        if (timestamp == 0) {
            if (msgList != null && !msgList.isEmpty()) {
                adapter.addData(0, msgList);
                binding.rvChatList.scrollToPosition(msgList.size() - 1);
            }
        } else {
            binding.refreshLayout.finishRefresh();
            if (msgList != null && !msgList.isEmpty()) {
                adapter.addData(0, msgList);
            }
        }
    }

    @Override
    public void handleMessageInited(IImMessage imsg) {
        if (!chatId.equals(imsg.getChatId())) {
            return;
        }

        // Appends a message created for this chat and scrolls to it.
        adapter.addData(imsg);
        binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
    }

    /**
     * Replaces a message already in the list, found by indexOf and so by the message's equals. An
     * unknown message is appended only once dataLoaded is true, so nothing is added before history
     * arrives.
     */
    private void updateMsg(IImMessage imsg) {
        if (imsg == null || !imsg.getChatId().equals(this.chatId)) {
            return;
        }
        int pos = mData.indexOf(imsg);
        if (pos != -1) {
            adapter.setData(pos, imsg);
        } else {
            if (dataLoaded) {
                adapter.addData(imsg);
                binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
            }
        }
    }

    //判断 RecyclerView 是否滑动到底部
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // At the bottom when visible extent plus scroll offset reaches the total range. A list
        // shorter than the view also counts, because its extent covers the whole range.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void handleNewMsgPush(IImMessage imsg) {
        Log.d(TAG, "notifyNewMsgPush: " + imsg);

        if (!chatId.equals(imsg.getChatId())) {
            return;
        }
        // Ignores a push already in the list by equals, so a message appears only once.
        if (mData.contains(imsg)) {
            return;
        }
        // Read before inserting, because the new row lengthens the range and could turn the check
        // false. If the user was at the bottom, the list follows; otherwise a toast says new
        // messages are below.
        boolean slidetoBottom = isSlideToBottom(binding.rvChatList);
        int posStart = mData.size();
        mData.add(imsg);
        adapter.notifyItemInserted(posStart);
        if (slidetoBottom) {
            binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // Stores the info that the mention watcher needs and refreshes the title.
        this.groupInfo = groupEntity;
        setHeadView();
    }

    @Override
    public void handleChatBuffer(String buffer) {
        // setText reports one change covering the whole text. The watcher reacts only if the field
        // was empty and the buffer is a single character.
        binding.chatBar.etContent.setText(buffer);
    }

    @Override
    public void notifyExitGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyExitGroup: " + groupEntity);
        // The exit, disband, disbanded and kicked notices each close the screen with a toast, but
        // only when they name this group.
        if (!chatId.equals(groupEntity.getGroupId())) {
            return;
        }
        ToastUtils.showMessage("退出群组");
        finish();
    }

    @Override
    public void notifyDisbandGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyDisbandGroup: " + groupEntity);
        if (!chatId.equals(groupEntity.getGroupId())) {
            return;
        }
        ToastUtils.showMessage("解散群组");
        finish();
    }

    @Override
    public void notifyGroupDisbanded(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupDisbanded: " + groupEntity);
        if (!chatId.equals(groupEntity.getGroupId())) {
            return;
        }
        ToastUtils.showMessage("群组被解散");
        finish();
    }

    @Override
    public void notifyGroupKicked(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupKicked: " + groupEntity);
        if (!chatId.equals(groupEntity.getGroupId())) {
            return;
        }
        ToastUtils.showMessage("被t出群组");
        finish();
    }

    @Override
    public void notifyGroupUpdate(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupUpdate: " + groupEntity);
        if (!groupEntity.getGroupId().equals(chatId)) {
            return;
        }

        this.groupInfo = groupEntity;
        setHeadView();
    }

    @Override
    public void handleUserChange(UserChangedBean userChange) {
        Log.d(TAG, "handleUserChange: " + userChange);
        // Redraws every row rather than locating the ones the change touches.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyMsgRevoked(IImMessage imsg) {
        Log.d(TAG, "notifyMsgRevoked: " + imsg);
        updateMsg(imsg);
    }

    @Override
    public void handleNewMsgBatchPush(List<IImMessage> msgList) {
        Log.d(TAG, "notifyNewMsgBatchPush: " + msgList);
        // Keeps only messages for this chat and appends them. The bottom check and the
        // scroll-or-toast step run even when none of the batch belongs here.
        List<IImMessage> msgListRmv = new ArrayList<>();
        for (IImMessage msg : msgList) {
            if (msg.getChatId().equals(chatId)) {
                msgListRmv.add(msg);
            }
        }

        boolean slidetoBottom = isSlideToBottom(binding.rvChatList);
        adapter.addData(msgListRmv);
        if (slidetoBottom) {
            binding.rvChatList.smoothScrollToPosition(mData.size() - 1);
        } else {
            ToastUtils.showMessage("下方有新消息");
        }

    }

    @Override
    public void notifyMessageChanged(IImMessage imsg) {
        Log.d(TAG, "notifyMessageChanged: " + imsg);
        updateMsg(imsg);
    }

    /**
     * Inserts at the top the range reached from a quoted message. The notified range is offset by
     * the header count, because adapter positions include headers and mData does not. It then
     * scrolls to the top and ends the refresh that onReplyViewClick started.
     */
    @Override
    public void handleRegionMsgList(List<IImMessage> list) {
        Log.d(TAG, "handleRegionMsgList: " + list);

        mData.addAll(0, list);
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount(), list.size());
        binding.rvChatList.smoothScrollToPosition(0);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void notifyChatboxMsgClear(String chatId) {
        Log.d(TAG, "notifyChatboxMsgClear: " + chatId + ",chatId:" + this.chatId);
        if (!this.chatId.equals(chatId)) {
            return;
        }

        // Empties the list only when the cleared chat is this one.
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the search page and scrolls to the first message whose timestamp equals
     * searchTimestamp. If that match is past index 0, the list is marked loaded and load-more is
     * turned off. A match at 0, or no match, leaves load-more as it was.
     */
    @Override
    public void handleSearchMessageList(List<IImMessage> list) {
        adapter.addData(list);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTimestamp() == searchTimestamp) {
                binding.rvChatList.scrollToPosition(i);
                if (i != 0) {
                    dataLoaded = true;
                    adapter.setEnableLoadMore(false);
                }
                break;
            }
        }
    }

    /**
     * A null page, or one shorter than 30, ends newer history: load-more stops and the list is
     * marked loaded. A page of 30 leaves load-more open. Example: 12 messages end loading, 30
     * allow another load.
     */
    @Override
    public void handleMsgListDown(List<IImMessage> list) {
        if (list != null && !list.isEmpty()) {
            adapter.addData(list);
        }

        if (list == null || list.size() < 30) {
            dataLoaded = true;
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onVideoCallClick() {
        reqVideoCallPermission();
    }

    /**
     * Hands the launch to the shared call status context, which either calls execute to start the
     * call or calls busy to show a toast.
     */
    public void videoCall(ArrayList<UserInfo> userInfos) {
        CallStatusContext.getInstance().newCall(new CallTask() {
            @Override
            public void execute() {
                videoCallImpl(userInfos);
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中!");
            }
        });
    }

    /**
     * Collects the chosen participants' ids and asks the video service for an audio-video call in
     * this group. On success, handleLaunchVideoCall continues.
     */
    public void videoCallImpl(ArrayList<UserInfo> userInfos) {
        ArrayList<String> userIds = new ArrayList<>();
        for (UserInfo userInfo : userInfos) {
            userIds.add(userInfo.getUserIdStr());
        }
        VideoCallManager.getInstance().getService().reqLaunchGroupVideoCall(this.chatId, userIds, VideoCallEntity.CallType.AUDIO_VIDEO,
                new IVideoCallCallback.CallLaunchCallback() {
                    @Override
                    public void callbackSucc(VideoCallEntity callEntity) {
                        handleLaunchVideoCall(userInfos, callEntity);
                    }

                    @Override
                    public void callbackErr(int error) {

                    }
                });
    }

    /**
     * Puts the caller first in the chooser's list, changing that list in place, then requests a
     * token for the call's channel. With the token, it opens the call screen with channel, numeric
     * user id, token, nick, participants and group id. It then passes a system message carrying
     * the caller's nick to the IM service's handleSendLocalErrMsg. A token failure only shows a
     * toast.
     */
    private void handleLaunchVideoCall(ArrayList<UserInfo> userInfos, VideoCallEntity callEntity) {
        String nick = YueyunClient.getInstance().getFriendService().querySelfNick();
        String userId = YueyunClient.getInstance().getSelfId();
        userInfos.add(0, new UserInfo(userId, nick));

        VideoCallManager.getInstance().getService().reqVideoCallToken(callEntity.channelId, "YOUR_PANO_APP_ID", new IVideoCallCallback.GetTokenCallback() {
            @Override
            public void callbackSucc(String token) {
                Intent intent = new Intent();
                intent.putExtra("PANO_CHANNEL_ID", callEntity.channelId);
                intent.putExtra("USER_ID", (long) YueyunClient.getInstance().getIntUserId(userId));
                intent.putExtra("PANO_TOKEN", token);
                intent.putExtra("USER_NAME", nick);
                intent.putExtra("USERS", userInfos);
                intent.putExtra("GROUP_ID", chatId);
                intent.setClass(GroupChatActivity.this, GroupVideoSendActivity.class);
                GroupChatActivity.this.startActivity(intent);

                IImMessage imsg = MessageFactory.createSysMessage(chatId, getChatType(), 12304, nick);
                ImManager.getService().handleSendLocalErrMsg(imsg, null);
            }

            @Override
            public void callbackErr(int error) {
                ToastUtils.showMessage("token获取失败");
            }
        });

    }

    //音频呼叫
    @Override
    protected void sendAudioCall() {

    }

    //视频呼叫
    @Override
    protected void sendVideoCall() {
        // Opens the participant chooser. Its result returns under REQUEST_CODE_CHOOSE_VIDEO_USER
        // and is passed to videoCall.
        ImRouterCons.startGroupVideoChoseActivityForResult(this, this.chatId, REQUEST_CODE_CHOOSE_VIDEO_USER);
    }


    private void handleUserChange(IUserBasicBean userBean) {
    }

    @Override
    public int getChatType() {
        // Constant chat type passed with every presenter call from this screen.
        return 2;
    }

    /**
     * Position saved by handleMsgLongClick. The menu listener acts on whichever message sits at
     * that position when an item is tapped.
     */
    private int longClickPosition = -1;

    /**
     * Sends each menu row id to delete, forward, reply or revoke for longClickPosition.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    deleteMsg(longClickPosition);
                    break;
                case R.id.item2:
                    forwardMsg(longClickPosition);
                    break;
                case R.id.item3:
                    handleReplyMsg(longClickPosition);
                    break;
                case R.id.item4:
                    revokeMsg(longClickPosition);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Messages from others get delete, forward and reply. Own messages with status 1, 102, 103 or
     * 104 get the same three, plus revoke while under 2 * 60 * 1000 ms old; any other status gets
     * delete only. Example: an own message with status 1 sent 90 s ago gets four entries, and
     * three at 3 minutes.
     */
    @Override
    protected void handleMsgLongClick(int position) {
        Log.d(TAG, "handleMsgLongClick: " + position);
        this.longClickPosition = position;
        IImMessage message = mData.get(position);
        String[] itemStrs;
        if (message.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
            if (message.getStatus() == 1 || message.getStatus() == 104
                    || message.getStatus() == 102
                    || message.getStatus() == 103) {
                if (DateUtils.currentTime() - message.getTimestamp() > 2 * 60 * 1000) {
                    itemStrs = new String[]{"删除", "转发", "回复"};
                } else {
                    itemStrs = new String[]{"删除", "转发", "回复", "撤回"};
                }
            } else {
                itemStrs = new String[]{"删除"};
            }
        } else {
            itemStrs = new String[]{"删除", "转发", "回复"};
        }

        DialogUtil.showMenuDialog(this, listener, true, itemStrs);
    }

    /**
     * Only sends the revoke request. The shown item changes through notifyMsgRevoked and
     * updateMsg.
     */
    private void revokeMsg(int longPos) {
        IImMessage message = mData.get(longPos);
        String msgIdFull = message.getMsgIdFullBytes();
        presenter.reqMsgRevoke(chatId, getChatType(), msgIdFull);
    }

    /**
     * Deletes the stored message by its local id and removes the row at once, without waiting for
     * a callback.
     */
    private void deleteMsg(int longPos) {
        IImMessage message = mData.get(longPos);
        presenter.delMessageByMsgId(chatId, getChatType(), message.getLocalMsgId());
        adapter.remove(longPos);
    }

    private void handleReplyMsg(int longClickPosition) {
        Log.d(TAG, "handleReplyMsg: " + longClickPosition);
        IImMessage message = mData.get(longClickPosition);
        showReplyMsgPanel(message);
    }

    /**
     * Holds the message until the chooser returns; onActivityResult then forwards it to the chosen
     * chat.
     */
    private void forwardMsg(int longPos) {
        forwardMsg = mData.get(longPos);
        ImRouterCons.startForwardChoseActivityForResult(this, FORWARD_REQ_CODE);
    }

    @Override
    protected void onResendClick(IImMessage msg) {
        Log.d(TAG, "onResendClick: " + msg);
        presenter.reqResendMessage(msg);
    }

    @Override
    protected void onAudioCallClick(IImMessage message) {

    }

    @Override
    protected void onVideoCallClick2(IImMessage message) {

    }

    /**
     * Collects the list's messages of type 2 in order and opens the viewer at the tapped message's
     * index among them. If the tapped message is not among them, that index is -1.
     */
    @Override
    protected void onPicMsgClick(IImMessage message) {
        Log.d(TAG, "onPicMsgClick: " + message);
        ArrayList<IImMessage> picMsgs = new ArrayList<IImMessage>();
        for (IImMessage msg : mData) {
            if (msg.getMsgType() == 2) {
                picMsgs.add(msg);
            }
        }

        ChatPhotoDisplayActivity.jumpTcp(this, picMsgs.indexOf(message), picMsgs);
    }

    /**
     * Looks up the quoted message by its real message id. If it is already shown, scrolls to it.
     * Otherwise scrolls to the top, shows the refresh indicator, and requests the range from the
     * quoted timestamp to the current top timestamp, which handleRegionMsgList then prepends. This
     * also sets the timestamp field.
     */
    @Override
    protected void onReplyViewClick(IImMessage replyMsg) {
        String msgId = replyMsg.getReplyMsg().getMsgId();
        IImMessage originMsg = presenter.queryMessageByRealMsgId(msgId);
        if (originMsg == null) {
            ToastUtils.showMessage("无法定位到消息.");
            return;
        }

        int position = mData.indexOf(originMsg);
        if (position != -1) {
            binding.rvChatList.smoothScrollToPosition(position);
        } else {
            binding.rvChatList.smoothScrollToPosition(0);
            binding.refreshLayout.autoRefresh(400, 300, 1.0f, true);
            timestamp = getTopTimestamp();
            presenter.queryMessageByTimeRegion(originMsg.getTimestamp(), timestamp, chatId, getChatType());
        }
    }

    @Override
    protected void sendGifMessage(String gifPath) {
        Log.d(TAG, "sendGifMessage: " + gifPath);
        presenter.sendGifMessage(gifPath, chatId, getChatType(), beReplyMsg);
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    /**
     * Shows 'remark(name)' when a remark is set, for example 'Team(Project X)', and otherwise just
     * the name. The do-not-disturb icon follows the group's flag. Does nothing until group info
     * has arrived.
     */
    public void setHeadView() {
        if (groupInfo == null) {
            return;
        }
        String remark = groupInfo.getGroupExtraBean().getGroupRemark();
        String name = groupInfo.getGroupName();
        if (!TextUtils.isEmpty(remark)) {
            binding.txtTitle.setText(remark + "(" + name + ")");
        } else {
            binding.txtTitle.setText(name);
        }

        binding.ivNodisturb.setVisibility(groupInfo.getGroupExtraBean().isChatNobother() ? View.VISIBLE : View.GONE);
    }
}
