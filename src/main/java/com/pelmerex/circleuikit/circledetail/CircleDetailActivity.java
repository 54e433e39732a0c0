/*
 * Shows a single circle post as a header above its comment list, with pull-to-refresh and paged
 * loading of comments. onCreate reads the circle id and publish time from the intent, then
 * initData asks the presenter for the circle. handleCircleDetail stores the circle, builds or
 * refreshes the header, and requests the first comment page. handleCommentList then either
 * replaces or appends comments depending on the timestamp cursor. The comment list mData is the
 * same list the comment adapter displays, and mShareData holds the one circle shown by the header
 * adapter. Delayed requests go through handler, and onDestroy cancels them before releasing the
 * presenter.
 */
package com.pelmerex.circleuikit.circledetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.video.VideoPlayActivity;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.adapter.CircleAdapter2;
import com.pelmerex.circleuikit.databinding.ActivityCircleDetailBinding;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;
import com.pelmerex.circleuikit.proxy.IShareCommentProxy;
import com.pelmerex.circleuikit.widgets.SnsPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router path so it can be opened by path; the extras it needs are read in
 * getIncomingData.
 */
@Route(path = CircleRouterCons.CircleDetailActivity)
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.View {

    protected static final String TAG = CircleDetailActivity.class.getSimpleName();

    private ActivityCircleDetailBinding binding;

    /**
     * The same list instance is given to the comment adapter in initViews, so every change here
     * must be followed by a notify call on commentAdapter.
     */
    private List<IShareCommentProxy> mData = new ArrayList<>();

    private CircleDetailContract.Presenter presenter;

    private String shareId;
    /**
     * Falls back to 0 when the launcher did not put PUB_TIME in the intent.
     */
    private long pubTime;

    /**
     * Inflated only once; while it is non-null, createHeaderView only refreshes circleAdapter
     * instead of rebuilding the header.
     */
    private View header;

    private CircleAdapter2 circleAdapter;

    /**
     * Holds zero or one entry, the circle being shown; every reader uses index 0 after an isEmpty
     * check.
     */
    private List<ICircleEntityProxy> mShareData = new ArrayList<>();

    SnsPopupWindow snsPopupWindow;

    private CircleDetailCommentAdapter commentAdapter;

    /**
     * Paging cursor: 0 means a first page or refresh, so handleCommentList clears mData; any other
     * value means a load-more append after the comment with that timestamp.
     */
    private long timestamp = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter field is assigned only through setPresenter, so it must be set by this
        // point, because initData calls presenter directly.
        new CircleDetailPresenter(this);
        // Must run before initData, which sends shareId and pubTime to the presenter.
        getIncomingData();
        initTitle();
        // commentAdapter must exist before any presenter callback, since handleCommentList and
        // createHeaderView use it without a null check.
        initViews();
        initData();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        shareId = intent.getStringExtra("CIRCLE_ID");
        pubTime = intent.getLongExtra("PUB_TIME", 0L);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("正文");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent((v) -> {
            finish();
        });
    }

    private void initViews() {

        snsPopupWindow = new SnsPopupWindow(this);
        snsPopupWindow.setmItemClickListener(mSnsPopItemClickListener);

        // A refresh is dropped while a load-more is running, because both paths rewrite timestamp
        // and mData and their results would mix.
        binding.srlCircleDetailComment.setOnRefreshListener(() -> {
            Log.d(TAG, "waybill list srl onRefresh3");
            if (commentAdapter != null && commentAdapter.isLoading()) {
                binding.srlCircleDetailComment.setRefreshing(false);
                return;
            }
            // Posted through handler rather than run inline, so onDestroy can cancel it if the
            // screen closes during the delay.
            handler.postDelayed(() -> initData(), 500);
        });

        binding.rvCircleDetailComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CircleDetailCommentAdapter(mData);
        commentAdapter.setOnItemClickListener(onCommentItemClicklistener);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IShareCommentProxy item = mData.get(position);
                if (item == null) {
                    return;
                }
                CircleRouterCons.launchShareListActivity(item.getPubUser().getUserId());

            }
        });
        // Keeps the circle header visible above the empty view when the post has no comments.
        commentAdapter.setHeaderAndEmpty(true);
        binding.rvCircleDetailComment.setAdapter(commentAdapter);
        commentAdapter.setEmptyView(R.layout.empty_circle_comment, binding.rvCircleDetailComment);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.d(TAG, "onLoadMoreRequested: " + timestamp);
                // The presenter null check covers a post that fires after onDestroy has released
                // the presenter. An empty mData gives cursor 0, which makes handleCommentList
                // treat the reply as a first page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            timestamp = getLastTimestamp();
                            presenter.loadShareCommentListDown(shareId, timestamp);
                        }
                    }
                }, 300L);
            }
        }, binding.rvCircleDetailComment);

    }


    private void initData() {
        // Resetting to 0 makes the comment request sent from handleCircleDetail clear and replace
        // the list instead of appending to it.
        timestamp = 0;
        presenter.reqCircleDetail(shareId, pubTime);
    }


    /**
     * Does nothing until the circle is loaded; a second like is blocked on the client with a toast
     * instead of calling the presenter.
     */
    public void onPraiseClick() {
        if (mShareData.isEmpty()) {
            return;
        }
        if (!mShareData.get(0).isParisedByMe()) {
            presenter.clickParise(shareId);
        } else {
            ToastUtils.showMessage(getString(R.string.you_already_liked));
        }
    }

    public void onCommentClick() {
        CircleRouterCons.launchCommentPublishActivity(shareId);
    }


    @Override
    public void handlePraiseCircle() {


    }

    @Override
    public void handleSelfData(IUserBasicBean bean) {

    }

    @Override
    public void handleUserChanged(UserChangedBean bean) {

    }

    @Override
    public void handleDelCircle() {
        showTip(getString(R.string.str_del_ok));
    }

    @Override
    public void handleCircleReport() {
        showTip(getString(R.string.str_share_report_ok));
    }


    @Override
    public void notifyUserChanged(UserChangedBean bean) {

    }


    /**
     * Closes the screen when the circle it shows is deleted elsewhere; deletions of other circles
     * are ignored.
     */
    @Override
    public void notifyCircleDelete(ICircleEntity comment) {
        if (shareId.equals(comment.getCircleId())) {
            finish();
        }

    }

    @Override
    public void notifyCircleAdd(ICircleEntity circle) {

    }


    @Override
    public void notifyCircleUpdate(ICircleEntity circle) {
        // Swaps in the updated circle as the single entry and refreshes the header through
        // createHeaderView.
        if (shareId.equals(circle.getCircleId())) {
            mShareData.clear();
            mShareData.add(ICircleEntityProxy.createProxy(circle));
            createHeaderView();
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    /**
     * Stops whichever indicator is active, the swipe refresh or the adapter's load-more footer, so
     * one callback ends both kinds of request.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();

        if (binding.srlCircleDetailComment.isRefreshing()) {
            binding.srlCircleDetailComment.setRefreshing(false);
        }
        if (commentAdapter != null && commentAdapter.isLoading()) {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(CircleDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Example: with the cursor at 0 the list is cleared and reset with setNewData. With a non-zero
     * cursor, 10 existing items, 1 header and 5 new ones, items are inserted at layout position
     * 11, count 5. An empty page calls loadMoreEnd to stop further paging, and on a first page it
     * also refreshes so the empty view appears.
     */
    @Override
    public void handleCommentList(List<IShareComment> comments) {
        Log.d(TAG, "handleCommentList comments: " + comments);
        List<IShareCommentProxy> commentProxies = IShareCommentProxy.createCommentProxyList(comments);

        if (timestamp == 0) {
            mData.clear();
        }

        if (commentProxies != null && commentProxies.size() > 0) {
            int startPos = mData.size();
            mData.addAll(commentProxies);
            if (timestamp == 0) {
                commentAdapter.setNewData(mData);
            } else {
                commentAdapter.notifyItemRangeInserted(startPos + commentAdapter.getHeaderLayoutCount(), commentProxies.size());
            }

        } else {
            if (timestamp == 0) {
                commentAdapter.notifyDataSetChanged();
            }
            commentAdapter.loadMoreEnd();
        }

    }


    @Override
    public void handleCircleListCallback(List<ICircleEntity> circles) {

    }


    /**
     * Second step of loading: stores the circle, shows it in the header, then requests comments
     * with the cursor that initData reset to 0.
     */
    @Override
    public void handleCircleDetail(ICircleEntity circle) {
        Log.d(TAG, "handleCircleDetail: " + circle);
        mShareData.clear();
        ICircleEntityProxy circleEntityProxy = ICircleEntityProxy.createProxy(circle);
        mShareData.add(circleEntityProxy);
        createHeaderView();
        presenter.loadShareCommentListDown(shareId, timestamp);
    }

    @Override
    public void notifyCommentAdd(IShareComment comment) {
        // Ignores comments posted on other circles, since this callback may report comments from
        // any circle.
        if (!shareId.equals(comment.getShareId())) {
            return;
        }
        IShareCommentProxy commentProxy = IShareCommentProxy.createCommentProxy(comment);
        // New comments go to the top. When it is the only item, a full refresh replaces the empty
        // view. Otherwise it is inserted right after the header, at layout position
        // getHeaderLayoutCount().
        mData.add(0, commentProxy);
        if (mData.size() == 1) {
            commentAdapter.notifyDataSetChanged();
        } else {
            commentAdapter.notifyItemInserted(commentAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void notifyCommentDelete(IShareComment comment) {
        // A new proxy is built for the lookup, so finding the row depends on how proxy equality is
        // defined. The removed layout position is shifted by the header count.
        IShareCommentProxy delTemp = IShareCommentProxy.createCommentProxy(comment);
        int index = mData.indexOf(delTemp);
        if (index != -1) {
            mData.remove(delTemp);
            commentAdapter.notifyItemRemoved(index + commentAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void handleCommentDelSuccess() {

        showTip("评论删除成功.");
    }

    /**
     * First call inflates the header, which holds a non-scrolling RecyclerView showing mShareData
     * through CircleAdapter2, and attaches it to the comment list. Later calls only notify
     * circleAdapter, because mShareData was changed in place.
     */
    private void createHeaderView() {
        if (header != null) {
            circleAdapter.notifyDataSetChanged();
            return;
        }
        header = LayoutInflater.from(this).inflate(R.layout.header_circle_detail, null);
        RecyclerView header_recyclerview = header.findViewById(R.id.rv_circle_detail_header);

        header_recyclerview.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));

        circleAdapter = new CircleAdapter2(mShareData, presenter, false);
        circleAdapter.setOnItemChildClickListener(itemChildClickListener);
        header_recyclerview.setAdapter(circleAdapter);

        // Clearing headers first keeps exactly one header, so getHeaderLayoutCount() offsets
        // elsewhere stay correct.
        commentAdapter.removeAllHeaderView();
        commentAdapter.addHeaderView(header);
        commentAdapter.notifyDataSetChanged();


    }


    /**
     * Cursor for the next page: the timestamp of the last loaded comment, or 0 when nothing is
     * loaded yet.
     */
    private long getLastTimestamp() {
        if (mData == null || mData.isEmpty()) {
            return 0L;
        }
        return mData.get(mData.size() - 1).getTimestamp();
    }

    /**
     * Opens the comment editor aimed at the comment's author, so the new comment becomes a reply
     * to that user.
     */
    private void procReplyEvent(IShareCommentProxy proxy) {
        if (proxy == null) {
            return;
        }
        String replyUserId = proxy.getPubUser().getUserId();
        CircleRouterCons.launchCommentPublishActivity(shareId, replyUserId);
    }

    private void procCopyEvent(IShareCommentProxy proxy) {
        if (proxy == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(proxy.getContent() == null ? "" : proxy.getContent() + (proxy.getAddtion() == null ? "" : proxy.getAddtion()));
        showTip(getString(R.string.str_copy_ok));
    }

    private void procDelCommentEvent(IShareCommentProxy proxy) {
        if (proxy == null) {
            return;
        }
        if (mShareData.isEmpty() || mShareData.get(0) == null) {
            return;
        }
        // Uses the circle id from the loaded circle rather than shareId, and does nothing if the
        // circle has not loaded yet.
        presenter.reqDelComment(mShareData.get(0).getCircleId(), proxy.getCommentId());
    }

    private void showCommentClickMenu(IShareCommentProxy proxy) {
        // Only the viewer's own comments get the third delete entry; for other comments the menu
        // has two entries, so the item3 branch cannot fire.
        String sid = YueyunClient.getInstance().getSelfId();
        String[] menuItems;
        if (sid.equals(proxy.getPubUser().getUserId())) {
            menuItems = new String[]{getString(R.string.str_reply), getString(R.string.str_copy), getString(R.string.str_del)};
        } else {
            menuItems = new String[]{getString(R.string.str_reply), getString(R.string.str_copy)};
        }

        DialogUtil.showMenuDialog(this, new DialogUtil.DialogParams(view -> {

            if (view.getId() == R.id.item1) {
                //回复
                procReplyEvent(proxy);
            } else if (view.getId() == R.id.item2) {
                //复制
                procCopyEvent(proxy);
            } else if (view.getId() == R.id.item3) {
                //del
                procDelCommentEvent(proxy);
            }


        }, menuItems), true);
    }

    private void handleHeadClick() {
        if (mShareData.isEmpty()) {
            return;
        }
        ICircleEntityProxy proxy = mShareData.get(0);
        CircleRouterCons.launchShareListActivity(proxy.getPubUser().getUserId());
    }

    private void handleTxtContentClick() {
        if (mShareData.isEmpty()) {
            return;
        }
        ICircleEntityProxy proxy = mShareData.get(0);
        if (TextUtils.isEmpty(proxy.getFileContentId())) {
            return;
        }
        Log.d(TAG, "handleTxtContentClick: " + proxy);
        CircleRouterCons.launchCircleTxtDetailActivity(proxy.getCircleId(), proxy.getPubTime());
    }

    /**
     * Only photo circles (type 1) open the photo viewer, starting at index 0 with a new list
     * copied from the attachments.
     */
    private void handleSingleImgClick() {
        if (mShareData.isEmpty()) {
            return;
        }

        ICircleEntityProxy proxy = mShareData.get(0);

        // type 1: photo circle
        if (proxy.getType() != 1) {
            return;
        }

        CircleRouterCons.launchCirclePhotoDisplayActivity(0,
                new ArrayList<>(proxy.getAttaths()));
    }

    /**
     * Video circles (type 3) play from the attachment's local path if that file exists, then from
     * the cache path derived from the real file id; if neither exists, the presenter is asked to
     * download the file.
     */
    private void handleVideoClick() {
        if (mShareData.isEmpty()) {
            return;
        }
        ICircleEntityProxy proxy = mShareData.get(0);
        if (proxy.getType() != 3) {
            return;
        }
        CircleFile circleFile = proxy.getAttaths().get(0);
        String localPath = circleFile.getLocalPath();
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            VideoPlayActivity.actionLuanch(this, localPath, true);
        } else {
            localPath = YFileHelper.getVideoPath(circleFile.getRealFileId());
            if (!YFileUtils.isFileExist(localPath)) {
                presenter.downloadVideoFile(circleFile.getRealFileId());
            } else {
                VideoPlayActivity.actionLuanch(this, localPath, true);
            }
        }
    }

    private void handleMoreClick(View view) {
        snsPopupWindow.showPopupWindow(view);
    }

    /**
     * Click handler for views inside the header row. Because the header shows one circle, position
     * is ignored and each handler reads mShareData index 0.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (mShareData.isEmpty()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.iv_single_img_thumb) {
                handleSingleImgClick();
            } else if (id == R.id.head_view) {
                handleHeadClick();
            } else if (id == R.id.fl_video_body) {
                handleVideoClick();
            } else if (id == R.id.tv_content) {
                handleTxtContentClick();
            } else if (id == R.id.iv_more) {
                handleMoreClick(view);
            }
        }
    };

    /**
     * Tapping a comment row opens the reply/copy/delete menu for that comment.
     */
    private BaseQuickAdapter.OnItemClickListener onCommentItemClicklistener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            IShareCommentProxy item = mData.get(position);
            if (item == null) {
                return;
            }
            showCommentClickMenu(item);
        }
    };


    /**
     * Created while the activity is built on the main thread, so the delayed refresh and load-more
     * runnables also run on the main thread.
     */
    Handler handler = new Handler();


    @Override
    protected void onDestroy() {
        // Pending posts are removed before the presenter is released and set to null, so queued
        // requests do not run after destroy.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


    /**
     * Routes the popup's like and comment actions to the same methods used elsewhere in this
     * screen.
     */
    private SnsPopupWindow.OnItemClickListener mSnsPopItemClickListener = new SnsPopupWindow.OnItemClickListener() {
        @Override
        public void onItemPraiseClick() {
            onPraiseClick();
        }

        @Override
        public void onItemCommentClick() {
            onCommentClick();
        }
    };

    private void showDelReportDialog() {

        if (mShareData.isEmpty()) {
            return;
        }
        ICircleEntityProxy proxy = mShareData.get(0);
        String circleId = proxy.getCircleId();
        String selfId = presenter.getSelfId();

        String[] menuItems;
        if (selfId.equals(proxy.getPubUser().getUserId())) {
            menuItems = new String[]{ResourceUtil.getString(R.string.str_share_contextmenu2),
                    ResourceUtil.getString(R.string.str_del)};
        } else {
            menuItems = new String[]{ResourceUtil.getString(R.string.str_share_contextmenu2)};
        }

        DialogUtil.showMenuDialog(this, new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.item1) {
                    //投诉
                    presenter.reportCircle(circleId);
                } else if (view.getId() == R.id.item2) {
                    //删除
                    DialogUtil.DialogParams secondParam = new DialogUtil.DialogParams(null, ResourceUtil.getString(R.string.str_circle_del_prompt), this);
                    DialogUtil.showTwoButtonDialog(CircleDetailActivity.this, secondParam);
                } else if (view.getId() == R.id.dialog_sure_btn) {
                    presenter.deleteCircle(circleId);
                }
            }
        }, menuItems), true);
    }


}
