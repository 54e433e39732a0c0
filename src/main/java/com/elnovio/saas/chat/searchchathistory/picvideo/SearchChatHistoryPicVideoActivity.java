/*
 * Shows the picture and video messages found for one chat in a four-column grid and lets the user
 * open, play or forward them. onCreate reads the chat id and type from the intent, sets up the
 * grid, shows a loading dialog and asks the presenter for the messages; the presenter answers
 * through the Contract.View callbacks, which refill mData and end loading. Taps pass through
 * SingleClick-wrapped handlers that reach handleMessageClick or close the screen. A long press
 * opens a forward menu; the chosen message waits in forwardMsg until the target chat comes back in
 * onActivityResult.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.media.video.VideoViewActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.saas.databinding.ActivitySearchChatHistoryPicVideosBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = ImRouterCons.SearchChatHistoryPicVideoActivity)
public class SearchChatHistoryPicVideoActivity extends BaseActivity implements SearchChatHistoryPicVideoContract.View {

    public static final String TAG = "SearchChatHistoryPicVideoActivity";
    /**
     * Request code pairing the forward picker start with its result in onActivityResult.
     */
    private static final int FORWARD_REQ_CODE = 1023;

    private static Annotation clickAnnotation;
    /**
     * Static part of the onClick join point, built once in the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private SearchChatHistoryPicVideoContract.Presenter presenter;
    private ActivitySearchChatHistoryPicVideosBinding binding;
    private SearchChatHistoryPicVideoAdapter adapter;

    /**
     * Package-visible so MessageItemClickListener can read it; the adapter is given this list, and
     * handleSearchMsgList refills it in place instead of replacing it.
     */
    List<IImMessage> mData = new ArrayList<>();
    private String chatId;
    private int chatType;
    /**
     * Message chosen for forwarding, kept until the picker returns a target chat.
     */
    private IImMessage forwardMsg;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchChatHistoryPicVideoActivity.java", SearchChatHistoryPicVideoActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elnovio.saas.chat.searchchathistory.picvideo.SearchChatHistoryPicVideoActivity", "android.view.View", "v", "", "void"), 229);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchChatHistoryPicVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter is not stored from this expression; initData calls the presenter
        // field, so setPresenter must have assigned it by then.
        new SearchChatHistoryPicVideoPresenter(this);
        // Intent extras come first so initData searches the right chat, and views come before data
        // so the adapter exists when results are delivered.
        getIncomingData();
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void getIncomingData() {
        chatId = getIntent().getStringExtra("CHAT_ID");
        // Missing extras leave chatId null and chatType -1.
        chatType = getIntent().getIntExtra("CHAT_TYPE", -1);
    }

    private void initData() {
        mDialogHelper.showProgress1(this, "正在加载...");
        presenter.searchChatHistoryPicVideos(chatId, chatType);
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
        binding.rvPicVideoMsgList.setLayoutManager(new GridLayoutManager(this, 4));
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(4, 10, false);
        itemDecoration.setEndFromSize(0); //如果想最后一行每个盒子有下方的间隙，这里写0
        binding.rvPicVideoMsgList.addItemDecoration(itemDecoration);
        adapter = new SearchChatHistoryPicVideoAdapter(mData);
        adapter.setOnItemClickListener(new MessageItemClickListener(this));
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                IImMessage imMessage = mData.get(position);
                // Returning false for a null entry leaves the long press unconsumed; true consumes
                // it.
                if (imMessage == null) return false;
                handleMessageLongClick(imMessage);
                return true;
            }
        });
        binding.rvPicVideoMsgList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_chat_video_msg_search, binding.rvPicVideoMsgList);
    }

    private void handleMessageLongClick(IImMessage iImMessage) {
        List<String> strings = new ArrayList<>();
        strings.add("消息转发");
        DialogUtil.showYMenuDialog(this, new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click on the view with id item1 starts forwarding; other menu views do
                // nothing.
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 消息转发: ");
                    onForwardMsgClick(iImMessage);
                }
            }
        }, strings.toArray(new String[]{})), true);
    }

    private void onForwardMsgClick(IImMessage msg) {
        // Messages without a full message id cannot be forwarded; the user gets an alert and
        // forwardMsg keeps its earlier value.
        if (TextUtils.isEmpty(msg.getMsgIdFullBytes())) {
            showAlertConfirmTip("消息未发送成功,不能转发!", null);
            return;
        }
        forwardMsg = msg;
        ImRouterCons.startForwardChoseActivityForResult(this, FORWARD_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request code.
        if (data == null) {
            return;
        }
        if (requestCode == FORWARD_REQ_CODE && resultCode == RESULT_OK) {
            // These locals shadow the fields: they name the target chat picked by the user, with
            // chatType -1 when absent.
            String chatId = data.getStringExtra("CHAT_ID");
            int chatType = data.getIntExtra("CHAT_TYPE", -1);
            presenter.forwardMessage(forwardMsg, chatId, chatType);
        }
    }

    // Body of onClick, run by the SingleClick aspect through ClickClosure
    static final void onClickBody(SearchChatHistoryPicVideoActivity activity, View v, JoinPoint joinPoint) {
        // Only the back button is handled; it closes the screen.
        if (v == activity.binding.ivBack) {
            activity.finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Same pattern as MessageItemClickListener.onItemClick: the body runs only if
            // SingleClickAspect proceeds, and the annotation is read by reflection once and then
            // cached.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = SearchChatHistoryPicVideoActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Type 3 goes to video playback and type 2 to the picture viewer; any other type is ignored.
     */
    final void handleMessageClick(IImMessage imMessage) {
        if (imMessage.getMsgType() == 3) {
            onVideoMsgClick(imMessage);
        } else if (imMessage.getMsgType() == 2) {
            onPicMsgClick(imMessage);
        }
    }

    protected void onPicMsgClick(IImMessage msg) {
        // Example: for mData [video, picture A, video, picture B], tapping B builds [A, B] and
        // opens the viewer at index 1; a message not in the list gives -1.
        ArrayList<IImMessage> list = new ArrayList<>();
        for (IImMessage iImMessage : mData) {
            if (iImMessage.getMsgType() == 2) {
                list.add(iImMessage);
            }
        }
        int index = list.indexOf(msg);
        ChatPhotoDisplayActivity.jumpTcp(this, index, list);
    }

    private void onVideoMsgClick(IImMessage videoMsg) {
        Log.d(TAG, "onVideoMsgClick: " + videoMsg);
        // 已经下载到本地
        if (!TextUtils.isEmpty(videoMsg.getSendFilePath()) && YFileUtils.isFileExist(new File(videoMsg.getSendFilePath()))) {
            Log.d(TAG, "onVideoMsgClick: local exist");
            String path = videoMsg.getSendFilePath();
            Intent intent = new Intent(this, VideoViewActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
        } else {
            // 点击消息消息状态
            String url = videoMsg.getRealUploadFileId();
            // Otherwise the video is looked up in the local cache by its upload id and played only
            // when cached and the status is 104 or 1; status 102 shows a downloading toast and any
            // other case only logs.
            boolean videoExist = YFileHelper.isVideoExist(url);
            int msgNetStatus = videoMsg.getStatus();
            if (videoExist && (msgNetStatus == 104 || msgNetStatus == 1)) {
                Log.d(TAG, "onVideoMsgClick: play");
                String path = YFileHelper.getPathByName(YFileHelper.makeVideoName(url));
                Intent intent = new Intent(this, VideoViewActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            } else if (msgNetStatus == 102) {
                Log.d(TAG, "onVideoMsgClick: downloading");
                ToastUtils.showMessage("视频下载中");
            } else {
                Log.d(TAG, "onVideoMsgClick: else" + msgNetStatus);
            }
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Presenter callback that ends the loading state begun in initData.
        dismissProgress();
    }

    @Override
    public void setPresenter(SearchChatHistoryPicVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSearchMsgList(List<IImMessage> msgList) {
        // A null list just empties the grid.
        mData.clear();
        if (msgList != null) {
            mData.addAll(msgList);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last item; skipped when empty because size - 1 would be -1.
        if (!mData.isEmpty()) {
            binding.rvPicVideoMsgList.scrollToPosition(mData.size() - 1);
        }
    }

    @Override
    public void handleForwardMessage(IImMessage msg) {
        showTip("消息转发成功");
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before super.onDestroy; the null check covers a
        // presenter that was never set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
