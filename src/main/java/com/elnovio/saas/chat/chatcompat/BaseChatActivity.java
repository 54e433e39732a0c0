/*
 * Base screen for a chat conversation: it lays out the message list and input bar, routes taps on
 * message bubbles to handlers, and turns results from pickers, the camera and recorders into send
 * calls that subclasses implement. onCreate runs a fixed sequence: createPresenter,
 * getIncomingData, beforeInitView, initView, then initData. onNewIntent repeats the data steps for
 * a new conversation. Audio playback is shared state: audioPlayingMsg names the message being
 * played, and playWrapper callbacks update only that message's row. Every send path ends in an
 * abstract send method, such as sendWordMessage or sendPicMessage, so the transport stays in
 * subclasses.
 */
package com.elnovio.saas.chat.chatcompat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.media.audio.AudioPlayerWrapper2;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.media.image.photo.PicPreviewOnSendActivity;
import com.elnovio.baselib.media.video.VideoViewActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.TUriParse;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.ChatAdapter;
import com.elnovio.saas.chat.FacePanel;
import com.elnovio.saas.chat.LocationMapActivity;
import com.elnovio.saas.chat.MorePanel;
import com.elnovio.saas.chat.choseposi.ChatChosePositionActivity;
import com.elnovio.saas.chat.kpswitch.util.KPSwitchConflictUtil;
import com.elnovio.saas.chat.kpswitch.util.KeyboardUtil;
import com.elnovio.saas.databinding.ActivityChatCompatBinding;
import com.elnovio.saas.databinding.IncludeAudioRecordPanelBinding;
import com.elnovio.saas.databinding.IncludeAudioTouchLayoutGreenBinding;
import com.elnovio.saas.ui.common.RecordCallback;
import com.elnovio.saas.ui.common.RecorderPanel3;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

public abstract class BaseChatActivity extends PhotoActivity
        implements RecordCallback, MorePanel.ClickCallback {

    /**
     * Chat type supplied by the subclass; initView passes whether it equals 2 to MorePanel.
     */
    public abstract int getChatType();
    /**
     * Request code for the multi-image grid picker, matched in onActivityResult together with
     * ImagePicker.RESULT_CODE_ITEMS.
     */
    public static final int IMAGE_PICKER = 12333;
    public static final String TAG = BaseChatActivity.class.getSimpleName();

    protected ActivityChatCompatBinding binding;
    /**
     * Messages shown by the list; updateAudioPlayStatus treats an index here plus the adapter
     * header count as the adapter position.
     */
    protected List<IImMessage> mData = new ArrayList<>();
    protected ChatAdapter adapter;
    /**
     * Message being replied to; showReplyMsgPanel sets it and onReplyCancelClick clears it.
     */
    protected IImMessage beReplyMsg;

    protected String chatId;
    /**
     * Upper bound on typed characters, applied as a LengthFilter on the input field in initView.
     */
    public static final int MAX_WORD_INPUT_LEN = 3000;

    protected MorePanel morePanel;
    protected FacePanel facePanel;
    protected static final int REQUEST_VIDEO = 1001;
    public static final int REQ_TAKE_PHOTO = 12345;
    protected RecorderPanel3 recorderPanel;
    /**
     * Request code for PicPreviewOnSendActivity, started after a system camera capture (request
     * 10001) and handled by the same switch in onActivityResult.
     */
    private static final int REQ_CODE_PREIVEW_PIC_ON_SEND = 20000;
    protected AudioPlayerWrapper2 playWrapper = new AudioPlayerWrapper2();
    /**
     * Message whose audio playWrapper is currently playing, or null; it is assigned before
     * playAudio so the listener callbacks can match the reported path against it.
     */
    protected IImMessage audioPlayingMsg;

    /**
     * Returns the timestamp of the first entry in mData, or 0 when the list is null or empty.
     */
    protected long getTopTimestamp() {
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        return mData.get(0).getTimestamp();
    }

    protected AudioPlayerWrapper2.AudioPlayListener audioPlayListener = new AudioPlayerWrapper2.AudioPlayListener() {
        // Completion resets the playing row to status 0, but only when the reported file belongs
        // to audioPlayingMsg.
        @Override
        public void onAudioPlayComplete(String fileName) {
            Log.d(TAG, "onAudioPlayComplete: " + fileName);
            if (checkAudioMsgCorrect(fileName)) {
                return;
            }
            updateAudioPlayStatus(0);
        }

        // On start the message is marked as listened, both in memory and in the message service,
        // and its row is set to play status 100.
        @Override
        public void onAudioPlayStart(String fileName) {
            Log.d(TAG, "onAudioPlayStart: " + fileName);
            if (checkAudioMsgCorrect(fileName)) {
                return;
            }
            updateAudioPlayed();
            updateAudioPlayStatus(100);
        }

        // Errors reset the row to status 0; the same path check runs, here against the reported
        // error text.
        @Override
        public void onAudioPlayError(String error) {
            Log.d(TAG, "onAudioPlayError: " + error);
            if (checkAudioMsgCorrect(error)) {
                return;
            }
            updateAudioPlayStatus(0);
        }
    };

    // true when the reported path does not belong to the message currently playing
    private boolean checkAudioMsgCorrect(String audioPath) {
        // With nothing playing, every callback is treated as not matching, so the callers return
        // before touching the null message.
        if (audioPlayingMsg == null) {
            return true;
        }
        String sendPath = audioPlayingMsg.getSendFilePath();
        // A received voice file is stored under an mp3 name built from its upload id; the reported
        // path may match either this download location or the sender's local file.
        String downloadAudioPath = YFileHelper.getPathByName(
                YFileHelper.makeMp3AudioName(audioPlayingMsg.getRealUploadFileId()));
        return !(audioPath.equals(sendPath) || audioPath.equals(downloadAudioPath));
    }

    /**
     * Sets the read flag to 1 locally and persists it through ImManager using the local message
     * id; only called after the path check, so audioPlayingMsg is not null here.
     */
    private void updateAudioPlayed() {
        audioPlayingMsg.setAudioReadStatus(1);
        ImManager.getService().updateAudioPlayStatus(audioPlayingMsg.getLocalMsgId(), 1);
    }

    /**
     * Stores the play status on the message and refreshes its row; if the message is no longer in
     * mData, only the field changes.
     */
    private void updateAudioPlayStatus(int status) {
        Log.d(TAG, "updateAudioPlayStatus: " + status);
        audioPlayingMsg.setAudioPlayStatus(status);
        int position = mData.indexOf(audioPlayingMsg);
        if (position != -1) {
            // The header count shifts a data index to an adapter position; for example index 3
            // with one header refreshes adapter item 4.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down so no callback reaches destroyed
        // views.
        playWrapper.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Playback stops whenever the screen leaves the foreground; the stop callback then resets
        // the row through the listener.
        playWrapper.stopPlay();
        super.onPause();
    }

    protected abstract void getIncomingData();

    protected abstract void loadMoreMsgClick();
    protected abstract void onRefreshTriggered();

    protected abstract void initData();

    protected abstract void autoSendMsg();

    /**
     * Registers the playback listener and configures the shared ImagePicker for multi-select
     * without a camera tile, up to 9 images; it runs before initView in onCreate.
     */
    public void beforeInitView() {
        playWrapper.setAudioPlayListener(audioPlayListener);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(9);
    }

    /**
     * Scrolls to the last message; an empty list is skipped because scrolling to index -1 is not
     * valid.
     */
    public void moveToChatBottom() {
        Log.d(TAG, "moveToChatBottom: ");
        if (mData.isEmpty()) {
            return;
        }
        binding.rvChatList.scrollToPosition(mData.size() - 1);
    }

    /**
     * A released Back key first closes an open input panel or keyboard and consumes the event;
     * only when the panel root is hidden does Back reach the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (binding.panelRoot.getVisibility() == View.VISIBLE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    protected abstract void createPresenter();

    /**
     * Inflates the view binding and then runs the setup steps in a fixed order; getIncomingData
     * comes before initView and initData, so both can use values read from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatCompatBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        createPresenter();

        getIncomingData();
        beforeInitView();
        initView();
        initData();

    }

    /**
     * Set back to false in onNewIntent before data is loaded again for the new intent.
     */
    protected boolean dataLoaded = false;

    /**
     * Reuses this instance for a new intent: the loaded flag is cleared, the intent is replaced so
     * later getIntent calls see the new extras, load-more is re-enabled, and the data steps run
     * again without rebuilding the views.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: " + intent);
        dataLoaded = false;
        // Must come before getIncomingData, which would otherwise read the previous intent.
        setIntent(intent);
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
        getIncomingData();
        initData();
    }

    /**
     * Single click handler for the title buttons, the reply cancel button and the send button, all
     * registered in initView.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.imgLeft) {
            onTitleLeftClick();
        } else if (v == binding.imgRight) {
            onTitleRightClick();
        } else if (v == binding.chatBar.cancelReply) {
            onReplyCancelClick();
        } else if (v == binding.chatBar.btnSend) {
            onSendClick();
        }
    }

    public void onTitleLeftClick() {
        finish();
    }


    protected abstract void onTitleRightClick();

    /**
     * Clears the reply target as well as hiding the panel, so the next message is sent without a
     * reply reference.
     */
    public void onReplyCancelClick() {
        Log.d(TAG, "onReplyCancelClick: ");
        beReplyMsg = null;
        hideReplyMsgPanel();
    }

    protected void hideReplyMsgPanel() {
        binding.chatBar.replyLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the reply target and shows a one-line quote of it above the input; non-text messages
     * are quoted by a fixed bracketed label picked by message type.
     */
    public void showReplyMsgPanel(IImMessage beRepMsg) {
        beReplyMsg = beRepMsg;
        binding.chatBar.replyWordMsgLayout.setVisibility(View.VISIBLE);
        String nick1 = beRepMsg.getSender().getShowUserName();
        String content = "";

        // Types 1 to 6 map to fixed labels; any other type quotes the message content itself.
        int msgType = beRepMsg.getMsgType();
        if (msgType == 1) {
            content = "[语音]";
        } else if (msgType == 5) {
            content = "[位置]";
        } else if (msgType == 2) {
            content = "[图片]";
        } else if (msgType == 3) {
            content = "[视频]";
        } else if (msgType == 6) {
            content = "[动态表情]";
        } else if (msgType == 4) {
            content = "[文件]";
        } else {
            content = beRepMsg.getMsgContent();
        }

        // For a type 2 message from a sender shown as nick, this produces 「nick:[图片]」.
        String replyContent = "「" + nick1 + ":" + content + "」";
        binding.chatBar.tvReplyWordNick.setText(replyContent);
        binding.chatBar.replyLayout.setVisibility(View.VISIBLE);
        // After 100 ms on the main thread the panel root is prepared and the keyboard is opened on
        // the input, so the user can type the reply at once.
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
     * Wires all views once per activity: click targets, pull-to-refresh, the input filter and
     * watcher, the more, face and voice panels, the list adapter and scroll, keyboard and touch
     * listeners.
     */
    protected void initView() {
        setOnClickListener(binding.imgLeft, binding.imgRight, binding.chatBar.btnSend
                ,binding.chatBar.cancelReply);
        binding.imgRight.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: ");
                // The refresh callback is posted 500 ms later on the list view before
                // onRefreshTriggered runs.
                binding.rvChatList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshTriggered();
                    }
                }, 500);
            }
        });

        binding.chatBar.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_INPUT_LEN)});
        addSendEdtTextWatcher();

        // The more panel gets this activity as its click callback, which routes picture, camera,
        // location and file actions to the permission flow below.
        morePanel = new MorePanel(binding.panelMore, this, getChatType() == 2);
        facePanel = new FacePanel(this, binding.panelExpression, binding.chatBar.etContent, UIUtils.getScreenWidth());
        facePanel.setOnItemClickListener(mGifFaceClick);

        IncludeAudioRecordPanelBinding rpb = IncludeAudioRecordPanelBinding.inflate(getLayoutInflater());
        IncludeAudioTouchLayoutGreenBinding atb = binding.panelVoice;
        // The recorder reuses the voice panel's time label and record button, switching between
        // the two drawables for the idle and pressed states; this activity receives its record
        // callbacks.
        recorderPanel = new RecorderPanel3(this, rpb, atb.tvTime, atb.ibtnAudioRecord, R.drawable.audio_chat_record_default_bg,
                R.drawable.audio_chat_record_press_bg);
        recorderPanel.setCallback(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChatList.setLayoutManager(layoutManager);
        // Change animations are switched off on the list's default animator, so notifyItemChanged
        // for audio status redraws a row in place without a cross-fade; the cast assumes the
        // default animator is installed.
        binding.rvChatList.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) binding.rvChatList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ChatAdapter(mData);
        adapter.setOnItemChildClickListener(onMsgChildClickListener);
        adapter.setOnItemChildLongClickListener(onMsgChildLongClickListener);
        binding.rvChatList.setAdapter(adapter);

        // Glide requests are paused while the user drags the list and resumed when it settles or
        // stops; exceptions from Glide.with are printed and ignored.
        binding.rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            Glide.with(BaseChatActivity.this).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            Glide.with(BaseChatActivity.this).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        // Reaching the end of the list asks the subclass for more messages through
        // loadMoreMsgClick.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreMsgClick();
            }
        }, binding.rvChatList);

        // Whenever the soft keyboard appears the list jumps to the newest message so it stays
        // visible above the input.
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    moveToChatBottom();
                }
            }
        });
        // When the input gains focus, the voice and expression buttons return to their default
        // icons.
        binding.chatBar.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.chatBar.btnVoice.setImageResource(R.drawable.ic_btn_audio_chat_2);
                    binding.chatBar.btnExpression.setImageResource(R.drawable.ic_btn_expression_chat_2);
                }
            }
        });

        // Binds the voice, expression and more panels to their trigger buttons. On every switch
        // the two icons are reset; when switching to a panel, a tapped voice or expression button
        // shows the keyboard icon, the input loses focus and the list scrolls to the bottom,
        // otherwise the input regains focus.
        KPSwitchConflictUtil.attach(binding.panelRoot, binding.chatBar.etContent, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                binding.chatBar.btnVoice.setImageResource(R.drawable.ic_btn_audio_chat_2);
                binding.chatBar.btnExpression.setImageResource(R.drawable.ic_btn_expression_chat_2);
                if (switchToPanel) {
                    if ((v.getId() == R.id.btn_voice || v.getId() == R.id.btn_expression)
                            && v instanceof ImageView) {
                        ((ImageView) v).setImageResource(R.drawable.ic_btn_keyboard_chat_2);
                    }
                    binding.chatBar.etContent.clearFocus();
                    moveToChatBottom();
                } else {
                    binding.chatBar.etContent.requestFocus();
                }
            }
        },
        new KPSwitchConflictUtil.SubPanelAndTrigger(atb.getRoot(), binding.chatBar.btnVoice),
        new KPSwitchConflictUtil.SubPanelAndTrigger(binding.panelExpression.getRoot(), binding.chatBar.btnExpression),
        new KPSwitchConflictUtil.SubPanelAndTrigger(binding.panelMore.getRoot(), binding.chatBar.btnMore));

        // Touching the message list closes any panel and the keyboard and resets the button icons,
        // taking the place of the base class hiding the keyboard on outside taps.
        binding.rvChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = v.getId();
                    // v is the RecyclerView itself, so this check passes whenever the list view
                    // has an id set.
                    if (id != 0) {
                        Log.d(TAG, "onTouch: 空白区域");
                        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                        binding.chatBar.btnVoice.setImageResource(R.drawable.ic_btn_audio_chat_2);
                        binding.chatBar.btnExpression.setImageResource(R.drawable.ic_btn_expression_chat_2);
                    }
                }
                // Returning false lets the list keep handling the touch for scrolling and item
                // clicks.
                return false;
            }
        });
    }

    /**
     * Shows the send button in place of the more button while the input holds any non-whitespace
     * text; "  " counts as empty and shows the more button.
     */
    protected void addSendEdtTextWatcher() {
        binding.chatBar.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.chatBar.btnSend.setVisibility(View.VISIBLE);
                    binding.chatBar.btnMore.setVisibility(View.GONE);
                } else {
                    binding.chatBar.btnSend.setVisibility(View.GONE);
                    binding.chatBar.btnMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends the input exactly as typed; text that trims to empty is ignored.
     */
    public void onSendClick() {
        Editable text = binding.chatBar.etContent.getText();
        String content = text.toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // The field is cleared before sending, so for input "  hi " the field becomes empty and "
        // hi " is passed on untrimmed.
        binding.chatBar.etContent.setText("");
        sendWordMessage(content);
    }

    protected abstract void sendWordMessage(String content);

    /**
     * Long presses on any message body view go to handleMsgLongClick and on the other user's
     * avatar to handleHeadLongClick; the event is consumed in every case.
     */
    private BaseQuickAdapter.OnItemChildLongClickListener onMsgChildLongClickListener = new BaseQuickAdapter.OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            Log.d(TAG, "LinkTouchMovementMethod onItemChildLongClick: ");
            int viewId = view.getId();
            if (viewId == R.id.chat_pop_layout
                    || viewId == R.id.tv_normal_content
                    || viewId == R.id.rl_location_content
                    || viewId == R.id.ll_file_content
                    || viewId == R.id.picture_content
                    || viewId == R.id.frame_video
                    || viewId == R.id.ll_video_call
                    || viewId == R.id.audio_content
                    || viewId == R.id.ll_audio_call) {
                handleMsgLongClick(position);
            } else if (viewId == R.id.tv_head_other) {
                handleHeadLongClick(position);
            }
            return true;
        }

    };

    /**
     * Empty by default; subclasses override it to react to long presses on the other user's
     * avatar.
     */
    protected void handleHeadLongClick(int position) {

    }

    protected abstract void handleMsgLongClick(int position);



    /**
     * Routes taps on child views of a message row to one handler per view id; position is used
     * directly as the index into mData.
     */
    private BaseQuickAdapter.OnItemChildClickListener onMsgChildClickListener = (adapter, view, position) -> {
        Log.d(TAG, "onItemChildClick: " + position);
        // A null entry in mData ends the handling without any action.
        IImMessage msg = mData.get(position);
        if (msg == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.btn_resend:
                onResendClick(msg);
                break;
            case R.id.btn_redownload:
                onRedownloadClick(msg);
                break;
            case R.id.rl_location_content:
                onMapClick(msg);
                break;
            case R.id.picture_content:
                onPicMsgClick(msg);
                break;
            case R.id.frame_video:
                onVideoMsgClick(msg);
                break;
            case R.id.ll_audio_call:
                onAudioCallClick(msg);
                break;
            case R.id.ll_video_call:
                onVideoCallClick2(msg);
                break;
            case R.id.ll_file_content:
                onFileMsgClick(msg);
                break;
            case R.id.audio_content:
                onAudioMsgClick(msg);
                break;
            case R.id.tv_head_mine:
            case R.id.tv_head_other:
                onOtherPeopleHeadClick(msg);
                break;
            case R.id.reply_msg_short_view:
                onReplyViewClick(msg);
                break;
        }
    };

    protected abstract void onResendClick(IImMessage msg);

    protected abstract void onReplyViewClick(IImMessage msg);

    protected abstract void onPicMsgClick(IImMessage msg);
    protected abstract void onVideoCallClick2(IImMessage msg);
    protected abstract void onAudioCallClick(IImMessage msg);

    /**
     * Both avatars open the friend detail screen for the message's sender id.
     */
    private void onOtherPeopleHeadClick(IImMessage msg) {
        FriendRouterCons.startFriendDetailActivity(msg.getSenderId());
    }

    /**
     * Opens a file message with the system viewer: the user's own messages use the local send
     * path, which must be set and exist, while received ones require status 104 and are looked up
     * by file name in the helper's directory.
     */
    private void onFileMsgClick(IImMessage msg) {
        Log.d(TAG, "onFileMsgClick: " + msg);
        File file = null;
        // A message counts as the user's own when its sender id equals the client's self id.
        if (msg.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
            String path = msg.getSendFilePath();
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showMessage("文件不存在!");
                return;
            }
            file = new File(path);
            if (!file.exists()) {
                ToastUtils.showMessage("文件不存在!");
                return;
            }
        } else {
            if (msg.getStatus() != 104) {
                ToastUtils.showMessage("文件未下载成功.");
                return;
            }
            String name = msg.getSendFileName();
            file = YFileHelper.getFileByName(name);
        }
        FileUtils.openFile(this, file);
    }

    /**
     * Starts an asynchronous download of the message's file through the message service.
     */
    private void onRedownloadClick(IImMessage msg) {
        Log.d(TAG, "onRedownloadClick: ");
        ImManager.getService().asyncDownloadMsgFileHttp(msg);
    }

    protected void onMapClick(IImMessage msg) {
        // The content needs at least three comma-separated fields, with latitude and longitude
        // the last two (the title may itself contain commas); for "x,31.2,121.5" the map opens
        // at 31.2, 121.5.
        String[] messageContent = msg.getMsgContent().split(",");
        String latitude = messageContent[messageContent.length - 2];
        String longitude = messageContent[messageContent.length - 1];
        Intent i = new Intent(this, LocationMapActivity.class);
        i.putExtra("latitude", Double.parseDouble(latitude));
        i.putExtra("longitude", Double.parseDouble(longitude));
        startActivity(i);
    }

    /**
     * Sends a GIF face when an item in the face panel's GIF grid is tapped; clicks from other
     * adapters are ignored.
     */
    protected AdapterView.OnItemClickListener mGifFaceClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getAdapter() instanceof FacePanel.GifFaceAdapter) {
                FacePanel.GifFaceAdapter adapter = (FacePanel.GifFaceAdapter) parent.getAdapter();
                // The item at the tapped position is the GIF name passed to sendGifMessage.
                String gifName = (String) adapter.getItem(position);
                sendGifMessage(gifName);
            }
        }
    };

    protected abstract void sendGifMessage(String gifName);

    /**
     * Plays a voice message, first clearing any previous one: its row is reset to status 0 and
     * audioPlayingMsg is cleared so the old player callbacks no longer match.
     */
    private void onAudioMsgClick(IImMessage msg) {
        if (audioPlayingMsg != null) {
            updateAudioPlayStatus(0);
            audioPlayingMsg = null;
        }

        // The sender's local file is played when its path is set and the file exists; otherwise
        // the downloaded copy is tried.
        Log.d(TAG, "onAudioMsgClick: " + msg);
        //本地播放
        if (!TextUtils.isEmpty(msg.getSendFilePath())
                && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            audioPlayingMsg = msg;
            playWrapper.playAudio(msg.getSendFilePath());
        } else {
            //文件服务器下载音频播放
            String realUploadFileId = msg.getRealUploadFileId();
            // The downloaded copy lives under an mp3 name derived from the upload id, the same
            // path checkAudioMsgCorrect matches against.
            String downloadPath = YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(realUploadFileId));
            boolean exist = YFileUtils.isFileExist(new File(downloadPath));
            int status = msg.getStatus();
            // Playback needs both the file on disk and status 104 or 1; audioPlayingMsg is set
            // before playAudio so the start callback matches it.
            if (exist && (status == 104
                    || status == 1)) {
                Log.d(TAG, "onAudioMsgClick: play audio");
                audioPlayingMsg = msg;
                playWrapper.playAudio(downloadPath);
            } else {
                // Status 102 shows the in-progress toast; any other status only logs.
                if (status == 102) {
                    Log.d(TAG, "onAudioMsgClick: downloading");
                    ToastUtils.showMessage("音频下载中");
                } else {
                    Log.d(TAG, "onAudioMsgClick: else" + status);
                }
            }
        }
    }

    /**
     * Opens a video message in VideoViewActivity, preferring the sender's local file over the
     * downloaded copy.
     */
    private void onVideoMsgClick(IImMessage msg) {
        Log.d(TAG, "onVideoMsgClick: " + msg);
        if (!TextUtils.isEmpty(msg.getSendFilePath())
                && YFileUtils.isFileExist(new File(msg.getSendFilePath()))) {
            Log.d(TAG, "onVideoMsgClick: local exist");
            startActivity(new Intent(this, VideoViewActivity.class)
                    .putExtra("path", msg.getSendFilePath()));
        } else {
            String realUploadFileId = msg.getRealUploadFileId();
            // Received videos need both the stored file for the upload id and status 104 or 1;
            // status 102 shows the in-progress toast.
            boolean exist = YFileHelper.isVideoExist(realUploadFileId);
            int status = msg.getStatus();
            if (exist && (status == 104
                    || status == 1)) {
                Log.d(TAG, "onVideoMsgClick: play");
                String videoPath = YFileHelper.getPathByName(YFileHelper.makeVideoName(realUploadFileId));
                startActivity(new Intent(this, VideoViewActivity.class)
                        .putExtra("path", videoPath));
            } else {
                if (status == 102) {
                    Log.d(TAG, "onVideoMsgClick: downloading");
                    ToastUtils.showMessage("视频下载中");
                } else {
                    Log.d(TAG, "onVideoMsgClick: else" + status);
                }
            }
        }
    }

    /**
     * Handles results in three stages: a chain for location, grid picker and camera results, then
     * the file picker result, then a switch that runs only for RESULT_OK. Each stage checks
     * request codes, and an early return in one stage ends the whole method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7845 is the request code used by locationClick.
        if (requestCode == 7845
                && resultCode == ChatChosePositionActivity.RESULT_CODE) {
            if (data == null) {
                return;
            }
            String address = data.getStringExtra("address");
            double la = data.getDoubleExtra("latitude", 0);
            double lo = data.getDoubleExtra("longitude", 0);
            // 0 is also the default for a missing extra, so a result with no coordinates, an exact
            // coordinate of 0 or an empty address is dropped without sending.
            if (TextUtils.isEmpty(address) || la == 0 || lo == 0) {
                return;
            }
            sendLocationMessage(la, lo, address);
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //多选相册
            if (data != null && requestCode == IMAGE_PICKER) {
                // Each selected image is sent as its own non-original picture message, in
                // selection order.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem item : images) {
                    sendPicMessage(item.path, false);
                }
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        } else if (requestCode == REQ_TAKE_PHOTO) {
            // Results from the in-app camera started by chatTakePhoto; a photo is sent as a
            // non-original picture, a recording as a video.
            if (resultCode == CameraActivity.RESULT_PHOTO) {
                //照相结束 自定义相机 照相
                String picPath = data.getStringExtra("picPath");
                Log.d(TAG, "onActivityResult picPath: " + picPath);
                sendPicMessage(picPath, false);
            } else if (resultCode == CameraActivity.RESULT_VIDEO) {
                //录像结束
                String videoPath = data.getStringExtra("videoPath");
                long videoTime = data.getLongExtra("videoTime", -1);
                Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                // The duration arrives in milliseconds and is truncated to whole seconds; 2999
                // becomes 2, and a missing value of -1 becomes 0.
                sendVideoMessage(videoPath, (int) (videoTime / 1000));
            }
        }

        FilePickerManager instance = FilePickerManager.INSTANCE;
        int REQUEST_CODE = 10401;
        // 10401 matches the request code in onSendFileClick; only the first chosen path is sent,
        // since the picker allows one selection.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> list = FilePickerManager.INSTANCE.obtainData();
            if (list.isEmpty()) {
                return;
            }
            sendFileMessage(list.get(0));
        }

        // Everything below requires RESULT_OK; a cancelled picker or camera ends here.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Single image choice result, handled by the inherited onChooseComplete.
            case 10002:
                onChooseComplete(data, false, requestCode);
                break;
            case 10001: {
                // Result of a system camera capture into outPutUri: the URI is resolved to a file
                // path, falling back to the URI's own path, and the picture is shown for preview
                // before sending.
                String path = TUriParse.getFilePathWithUri(outPutUri, this);
                if (TextUtils.isEmpty(path)) {
                    path = outPutUri.getPath();
                }
                Log.d(TAG, "onActivityResult: REQUEST_CODE_TAKE_PHOTO-" + getInitPicName());
                Log.d(TAG, "onActivityResult: REQUEST_CODE_TAKE_PHOTO-" + path);
                Intent intent = new Intent(this, PicPreviewOnSendActivity.class);
                intent.putExtra("file_path", path);
                startActivityForResult(intent, REQ_CODE_PREIVEW_PIC_ON_SEND);
                break;
            }
            case REQ_CODE_PREIVEW_PIC_ON_SEND: {
                Log.d(TAG, "return from PicPreviewOnSendActivity");
                // Back from the preview, the same outPutUri is resolved again, so the picture sent
                // is the one just captured.
                String path = TUriParse.getFilePathWithUri(outPutUri, this);
                if (TextUtils.isEmpty(path)) {
                    path = outPutUri.getPath();
                }
                boolean originalPic = false;
                if (data != null) {
                    originalPic = data.getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false);
                }
                // When the preview marks the picture as original, a copy is placed in the user
                // directory under the same file name; onPreviewBack still receives the first path.
                if (originalPic) {
                    String newPath = YFileHelper.getUserDir() + File.separator + YFileHelper.getFileNameByPath(path);
                    YFileUtils.copyFileByPath(path, newPath);
                }
                onPreviewBack(path, originalPic);
                break;
            }
            // Multi-image result; the original-picture flag is read when data is present and
            // passed to every image.
            case 10006: {
                boolean originalPic = false;
                if (data != null) {
                    originalPic = data.getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false);
                }
                Log.d(TAG, "before onChooseMutilComplete:" + SystemClock.uptimeMillis());
                onChooseMutilComplete(data, originalPic);
                break;
            }
            // Video recorder result; the duration and path are read from the extras and passed to
            // handleVideoRecordBack.
            case REQUEST_VIDEO: {  // 录像
                handleVideoRecordBack(data.getLongExtra("duration", 0), data.getStringExtra("path"));
                break;
            }
        }
    }

    protected abstract void sendLocationMessage(double latitude, double longitude, String address);

    protected abstract void sendVideoMessage(String path, int duration);

    /**
     * Converts the recorder's millisecond duration to whole seconds, truncating, before sending.
     */
    protected void handleVideoRecordBack(long duration, String path) {
        sendVideoMessage(path, (int) (duration / 1000));
    }

    /**
     * Opens the position chooser with request code 7845, which onActivityResult matches for the
     * location branch.
     */
    public void locationClick() {
        ChatChosePositionActivity.launchActivity(this, 7845);
    }


    /**
     * Default preview handling sends the captured picture; subclasses can override it.
     */
    protected void onPreviewBack(String path, boolean isOriginal) {
        sendPicMessage(path, isOriginal);
    }

    /**
     * Sends each path in the "photos" extra as a picture with the shared original flag; missing
     * data or a missing list sends nothing.
     */
    protected void onChooseMutilComplete(Intent data, boolean isOriginal) {
        if (data == null) {
            return;
        }
        ArrayList<String> paths =(ArrayList<String>) data.getSerializableExtra("photos");
        if (paths == null) {
            return;
        }
        // Each send is preceded by a 2 ms sleep on the calling thread.
        for (String s : paths) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendPicMessage(s, isOriginal);
        }
    }

    protected abstract void sendPicMessage(String path, boolean isOriginal);

    /**
     * Recording is allowed only when both external storage write and audio recording are granted.
     */
    @Override
    public boolean checkAudioPermission() {
        return AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Builds a temporary recording file name: an underscore, the current time from DateUtils and
     * the suffix "init.mp3".
     */
    public static String makeInitAudioMp3Name() {
        return "_" + DateUtils.currentTime() + "init.mp3";
    }

    public static String makeInitVideoMp4Name() {
        return "_" + DateUtils.currentTime() + "init.mp4";
    }

    /**
     * Gives the recorder an absolute path for a new file named by makeInitAudioMp3Name in the
     * helper's directory.
     */
    @Override
    public String initAudioPath() {
        return YFileHelper.newFileByName(makeInitAudioMp3Name()).getAbsolutePath();
    }

    /**
     * A record time of -1 ends without sending; values below 1 show the too-short message; any
     * other value is truncated to int and sent with the file.
     */
    @Override
    public void handleRecordEnd(String path, long recordTime) {
        if (recordTime == -1) {
            return;
        }
        if (recordTime < 1) {
            showAudioTooShort();
        } else {
            sendAudioMessage(path, (int) recordTime);
        }
    }

    /**
     * Sets the status bar to the layout background color with dark icons and lets the content fit
     * the system windows.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected abstract void sendAudioMessage(String path, int time);

    public void showAudioTooShort() {
        ToastUtils.showMessage(R.string.audio_record_too_short);
    }

    /**
     * Returns false so taps outside the input do not hide the keyboard through the base class; the
     * list touch listener closes panels and keyboard instead.
     */
    @Override
    protected boolean needHideKeyboardOnClickOut() {
        return false;
    }

    protected abstract void sendAudioCall();

    protected abstract void sendVideoCall();

    /**
     * After the storage permission is granted, the multi-image picker opens.
     */
    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        chooseMutilPhoto(3);
    }

    /**
     * Starts the grid picker with IMAGE_PICKER so its result reaches the multi-image branch of
     * onActivityResult.
     */
    @Override
    protected void chooseMutilPhoto(int maxCount) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * The more panel's picture action first asks for storage permission.
     */
    @Override
    public void onPicClick() {
        reqSdCardPermission();
    }

    /**
     * The camera action asks for the record-video permission; handleVCameraPermissionGranted then
     * opens the in-app camera.
     */
    @Override
    public void onCameraClick() {
        reqRecordVideoPermission();
    }

    @Override
    protected void handleVCameraPermissionGranted() {
        super.handleVCameraPermissionGranted();
        chatTakePhoto();
    }

    /**
     * The in-app camera returns either a photo or a recording under REQ_TAKE_PHOTO.
     */
    private void chatTakePhoto() {
        startActivityForResult(new Intent(this, CameraActivity.class), REQ_TAKE_PHOTO);
    }

    /**
     * After the location permission is granted, the position chooser opens.
     */
    @Override
    protected void handleLocationPermissionGranted() {
        super.handleLocationPermissionGranted();
        locationClick();
    }

    /**
     * Once the matching permission is granted, the call request goes to the subclass.
     */
    @Override
    protected void handleAudioCallPermissionGranted() {
        super.handleAudioCallPermissionGranted();
        sendAudioCall();
    }

    @Override
    protected void handleVideoCallPermissionGranted() {
        super.handleVideoCallPermissionGranted();
        sendVideoCall();
    }

    /**
     * The recorder's permission request is forwarded to the inherited audio permission request.
     */
    @Override
    public void reqAudioRecordPermission() {
        reqAudioPermission();
    }

    /**
     * The location action from the more panel starts by requesting location permission.
     */
    @Override
    public void onLocationClick() {
        reqLocationPermission();
    }

    /**
     * Opens the file picker for a single file; request code 10401 must stay equal to the one
     * checked in onActivityResult.
     */
    @Override
    public void onSendFileClick() {
        int REQUEST_CODE = 10401;
        FilePickerManager.INSTANCE.
                from(this).
                maxSelectable(1).
                forResult(REQUEST_CODE);
    }

    /**
     * Receives the one path chosen in the file picker.
     */
    protected abstract void sendFileMessage(String filePath);
}
