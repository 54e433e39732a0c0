/*
 * Lets the user pick an existing chat to forward content into. On creation, a logged-out user is
 * sent to the login screen and this screen closes. Otherwise it reads a shared or opened file from
 * the launching intent, sorts the path into picture, video or generic file by MIME type, and asks
 * the presenter for the chat list, which comes back through handleChatBoxList. Tapping a row asks
 * for confirmation, then sends the stored file to that chat and opens it; when nothing was shared,
 * it returns the chat id and type as the activity result instead.
 */
package com.elnovio.saas.chat.forward;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UriUtils;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityForwardMsgChoseBinding;
import com.elnovio.saas.login.LoginActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Route(path = ImRouterCons.ForwardChoseActivity)
public class ForwardChoseActivity extends BaseActivity implements ForwardChoseContract.View {

    public static final String TAG = ForwardChoseActivity.class.getSimpleName();
    private ForwardChoseContract.Presenter presenter;
    private ActivityForwardMsgChoseBinding binding;
    /**
     * The same list instance is handed to the adapter, so changes here are drawn after
     * notifyDataSetChanged, and item clicks index into it by adapter position.
     */
    private List<IChatBox> mData = new ArrayList<>();
    private ForwardChoseAdapter adapter;

    /**
     * At most one of these three paths is set, chosen in getShareImageUri; all three null means
     * the screen was opened only to pick a chat and return it.
     */
    private String filePath;
    private String picPath;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForwardMsgChoseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is filled only through setPresenter,
        // which initData depends on.
        new ForwardChosePresenter(this);
        // Checked before the intent is read, so a file shared by a logged-out user is never
        // processed.
        if (!checkLoginStatus()) {
            finish();
            return;
        }
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private boolean checkLoginStatus() {
        boolean isLogged = YueyunClient.getInstance().isLoginStatus();
        if(isLogged) {
            return true;
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    private void getIncomingData() {
        try {
            getShareImageUri();
        } catch (Exception e) {
            Log.d(TAG, "getIncomingData error: " + e.getMessage());
            // Any exception while reading the intent, including a null path, shows this alert and
            // closes the screen when its button is clicked.
            showAlertConfirmTip("暂不支持该文件.", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    finish();
                }
            });
        }
    }

    private void getShareImageUri() throws Exception {
        Intent intent = getIntent();
        String action = intent.getAction();
        Log.d(TAG, "getShareImageUri: " + action);
        String fileRealPath;
        // ACTION_SEND carries the file in EXTRA_STREAM and ACTION_VIEW in the intent data; any
        // other action leaves all three paths null.
        if (Intent.ACTION_SEND.equals(action)) {
            fileRealPath = handleDCIMshared(intent);
        } else if (Intent.ACTION_VIEW.equals(action)){
            fileRealPath = handleThirdShared(intent);
        } else {
            return;
        }

        // An unresolved path fails here and is reported as an unsupported file
        int index = fileRealPath.lastIndexOf(File.separator);
        Log.d(TAG, "getShareImageUri: " + index);
        // For example, a path ending in /photo.png gives fileName photo.png and MIME type
        // image/png, so it is stored in picPath.
        String fileName = fileRealPath.substring(index + 1);
        Log.d(TAG, "getShareImageUri: " + fileName);
        String type = FileUtils.getMIMEType(fileName);
        Log.d(TAG, "getShareImageUri: " + type);
        // Only JPEG and PNG count as pictures and only MP4 as video; every other type, including
        // an unrecognised one, is sent as a plain file.
        if ("image/jpeg".equals(type) || "image/png".equals(type)) {
            picPath = fileRealPath;
        } else if ("video/mp4".equals(type)) {
            videoPath = fileRealPath;
        } else {
            filePath = fileRealPath;
        }
    }

    private String handleThirdShared(Intent intent) {
        Uri uri = intent.getData();
        Log.d(TAG, "handleThirdShared uri: " + uri);
        String filePath = UriUtils.getPath(this, uri);
        Log.d(TAG, "handleThirdShared path: " + filePath);
        return filePath;
    }

    private String handleDCIMshared(Intent intent) {
        String fileRealPath = null;
        Uri fileUri;
        Bundle extras = intent.getExtras();
        if(extras == null){
            // Missing extras or a missing EXTRA_STREAM yields null, which then fails at
            // lastIndexOf in getShareImageUri.
            return null;
        }
        if(extras.containsKey(Intent.EXTRA_STREAM)){
            fileUri = extras.getParcelable(Intent.EXTRA_STREAM);
            Log.d(TAG, "handleDCIMshared extraUri: " + fileUri);
            fileRealPath = UriUtils.getPath(this, fileUri);
            Log.d(TAG, "handleDCIMshared path: " + fileRealPath);
        }
        return fileRealPath;
    }

    private void initData() {
        presenter.reqAllAvailableChatBox();
    }

    private void initViews() {
        binding.rvForwardList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ForwardChoseAdapter(mData);
        // Stable IDs here are simply item positions, as returned by the adapter's getItemId.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            IChatBox chatBox = mData.get(position);
            if (chatBox == null) return;
            choseForwardChat(chatBox);
        });
        binding.rvForwardList.setAdapter(adapter);
    }

    private void choseForwardChat(IChatBox chatBox) {
        showAlertTip("确认转发给 " + chatBox.getChatTitle() + " ?", new DialogListener() {
            @Override
            public void onDialogClick(View view) {
                handleForwardMsgs(chatBox);
            }
        }, new DialogListener() {
            @Override
            public void onDialogClick(View view) {
                dismissProgress();
            }
        }, false);
    }

    private void handleForwardMsgs(IChatBox chatBox) {
        Log.d(TAG, "handleForwardMsgs: " + picPath);
        Log.d(TAG, "handleForwardMsgs: " + videoPath);

        // Checked in the order picture, video, file; getShareImageUri sets at most one of them, so
        // at most one send branch runs.
        if (!TextUtils.isEmpty(picPath)) {
            IImMessage imMessage = MessageFactory.createPicSendMessage(picPath, false, chatBox.getChatId(), chatBox.getChatType());
            ImManager.getService().reqSendMessage(imMessage, null);
            ToastUtils.showMessage("分享成功");
            startChatActivity(chatBox);
        } else if (!TextUtils.isEmpty(videoPath)) {
            long duration = 0;
            MediaPlayer mp = new MediaPlayer();
            try {
                File file = new File(videoPath);
                mp.setDataSource(file.getPath());
                mp.prepare();
                // The duration is in milliseconds and is truncated to whole seconds, so a 4500 ms
                // clip is sent as 4.
                duration = mp.getDuration();
                Log.d(TAG, "handleForwardMsgs video duration : " + duration);
                IImMessage imMessage = MessageFactory.createVideoSendMessage(videoPath, (int)(duration / 1000), chatBox.getChatId(), chatBox.getChatType());
                ImManager.getService().reqSendMessage(imMessage, null);
                ToastUtils.showMessage("分享成功");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showMessage("文件错误，分享失败");
            } finally {
                mp.release();
            }
            startChatActivity(chatBox);

        } else if (!TextUtils.isEmpty(filePath)) {
            IImMessage imMessage = MessageFactory.createFileSendMessage(filePath, chatBox.getChatId(), chatBox.getChatType());
            ImManager.getService().reqSendMessage(imMessage, null);
            ToastUtils.showMessage("分享成功");
            startChatActivity(chatBox);
        } else {
            // Nothing was shared, so the chosen chat is handed back to the caller instead of
            // anything being sent.
            Intent intent = new Intent();
            intent.putExtra("CHAT_ID", chatBox.getChatId());
            intent.putExtra("CHAT_TYPE", chatBox.getChatType());
            setResult(RESULT_OK, intent);
        }
        // Every branch ends the screen, whether after sending or after setting the result.
        finish();
    }

    private void startChatActivity(IChatBox chatBox) {
        // chat type 2 is a group chat
        if (chatBox.getChatType() == 2) {
            ImRouterCons.startGroupChatActivity(chatBox.getChatId());
        } else {
            // Any type other than 2 opens a single chat, while the adapter treats only type 1 as
            // single.
            ImRouterCons.startSingleChatActivity(chatBox.getChatId());
        }
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("选择转发");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // Closing from the title bar sets no result.
        titleModule.setLeftEvent(v -> finish());
    }

    @Override
    public void handleChatBoxList(List<IChatBox> data) {
        // A null list is treated as empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupChange(IGroupEntity groupEntity) {
        Log.d(TAG, "handleGroupChange: " + groupEntity);
        // Any group update reloads the whole chat list rather than patching a single row.
        initData();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
        // On error the list is emptied instead of keeping stale rows.
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ForwardChoseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is recycled and dropped before the base teardown runs.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
