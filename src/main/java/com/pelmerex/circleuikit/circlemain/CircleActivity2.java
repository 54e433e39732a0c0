/*
 * Shows a paged feed of circle posts in a RecyclerView under a profile header, and forwards user
 * actions to a CircleContract presenter. onCreate builds the views and adapter before initData
 * asks the presenter for the user's own info and the first page. Results come back through the
 * View callbacks, which edit mData and notify CircleAdapter2 with positions shifted by the header
 * count. timestamp is the shared paging cursor: 0 means a fresh load that replaces the list, and
 * after each non-empty page it holds the publish time of the last entry. Pull-to-refresh and
 * load-more both go through a Handler delay, and onDestroy clears those pending posts before
 * releasing the presenter.
 */
package com.pelmerex.circleuikit.circlemain;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.media.video.VideoPlayActivity;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.adapter.CircleAdapter2;
import com.pelmerex.circleuikit.databinding.ActivityCircleMain2Binding;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;
import com.pelmerex.circleuikit.widgets.CustomProgressDrawable;
import com.pelmerex.circleuikit.widgets.SnsPopupWindow;

import java.util.ArrayList;
import java.util.List;

@Route(path = CircleRouterCons.CircleActivity2)
public class CircleActivity2 extends BaseActivity implements CircleContract.View<CircleContract.Presenter> {

    /**
     * Delay in milliseconds between a load-more request from the adapter and the presenter call.
     */
    public static final long NOTIFY_WAIT_TIME = 300;

    protected static final String TAG = CircleActivity2.class.getSimpleName();

    /**
     * Paging cursor passed to loadShareListDownTime: 0 marks a fresh load, otherwise it is the
     * pubTime of the last entry in mData.
     */
    private long timestamp = 0;
    private ActivityCircleMain2Binding binding;
    private CircleAdapter2 circleAdapter;
    private CircleHeader circleHeader;
    private CircleContract.Presenter presenter;
    /**
     * Pixel sizes set in initView and used only to derive the scroll threshold for switching title
     * bars.
     */
    private int dp340;
    private int dp45;

    /**
     * Created on the thread that builds the activity, the main thread, so delayed refresh and
     * load-more tasks run there and onDestroy can cancel them all at once.
     */
    private Handler handler = new Handler();
    /**
     * Backing list shared with CircleAdapter2; it holds posts only, so an adapter position is an
     * index here plus the header count.
     */
    private List<ICircleEntityProxy> mData = new ArrayList<>();

    /**
     * Dispatches child-view clicks by view id; position is used directly as an index into mData,
     * and a null entry is ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        ICircleEntity mCircleItem = mData.get(position);
        if (mCircleItem == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_single_img_thumb) {
            handleSingleImgClick(mCircleItem);
        } else if (viewId == R.id.head_view || viewId == R.id.tv_name) {
            handleHeadClick(mCircleItem);
        } else if (viewId == R.id.iv_more) {
            handleMoreClick(mCircleItem, position, view);
        } else if (viewId == R.id.tv_delete) {
            handleDeleteClick(mCircleItem);
        } else if (viewId == R.id.fl_video_body) {
            handleVideoClick(mCircleItem);
        } else if (viewId == R.id.tv_content) {
            handleTxtContentClick(mCircleItem);
        } else if (viewId == R.id.circle_view) {
            handleCircleDetailClick(mCircleItem);
        }
    };

    /**
     * Only a confirmed dialog shows the progress dialog and sends the delete; cancelling calls
     * dismissProgress, and completeRefresh dismisses it after the presenter answers.
     */
    private void handleDeleteClick(ICircleEntity mCircleItem) {
        showAlertTip("删除该朋友圈?", (v) -> {
            showProgress("正在删除...");
            presenter.deleteCircle(mCircleItem.getCircleId());
        }, (v) -> dismissProgress(), false);
    }

    private void handleCircleDetailClick(ICircleEntity circle) {
        CircleRouterCons.launchCircleDetailActivity(circle.getCircleId(), circle.getPubTime());
    }


    /**
     * The popup's callbacks carry no arguments, so handleMoreClick stores the target post and its
     * position in these fields before showing it.
     */
    SnsPopupWindow snsPopupWindow;
    ICircleEntity mCircleItem;
    int mCirclePosition;

    /**
     * Both actions act on whichever post handleMoreClick stored last.
     */
    private SnsPopupWindow.OnItemClickListener mSnsPopItemClickListener = new SnsPopupWindow.OnItemClickListener() {
        @Override
        public void onItemPraiseClick() {
            handlePraiseClick(mCircleItem);
        }

        @Override
        public void onItemCommentClick() {
            handleCommentClick(mCircleItem);
        }
    };

    /**
     * The parameters shadow the fields, so the this-qualified assignments are what make the post
     * visible to the popup callbacks.
     */
    private void handleMoreClick(ICircleEntity mCircleItem, int mCirclePosition, View v) {
        this.mCircleItem = mCircleItem;
        this.mCirclePosition = mCirclePosition;
        snsPopupWindow.showPopupWindow(v);
    }

    /**
     * Posts without a file content id do nothing when their text is tapped.
     */
    private void handleTxtContentClick(ICircleEntity mCircleItem) {
        if (!TextUtils.isEmpty(mCircleItem.getFileContentId())) {
            Log.d(TAG, "handleTxtContentClick: " + mCircleItem);
            CircleRouterCons.launchCircleTxtDetailActivity(mCircleItem.getCircleId(), mCircleItem.getPubTime());
        }
    }

    /**
     * Only the first attachment is used, so attaths must be non-empty. A readable local path is
     * preferred; otherwise the cache path derived from the real file id is tried, and if that file
     * is missing a download is requested and nothing plays.
     */
    private void handleVideoClick(ICircleEntity mCircleItem) {
        CircleFile circleFile = mCircleItem.getAttaths().get(0);
        String localPath = circleFile.getLocalPath();
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            VideoPlayActivity.actionLuanch(this, localPath, true);
        } else {
            String videoPath = YFileHelper.getVideoPath(circleFile.getRealFileId());
            if (!YFileUtils.isFileExist(videoPath)) {
                presenter.downloadVideoFile(circleFile.getRealFileId());
                return;
            } else {
                VideoPlayActivity.actionLuanch(this, videoPath, true);
            }
        }
    }

    /**
     * A second like is stopped locally with a toast instead of reaching the presenter.
     */
    private void handlePraiseClick(ICircleEntity circle) {
        if (circle.isParisedByMe()) {
            ToastUtils.showMessage(ResourceUtil.getString(R.string.you_already_liked));
        } else {
            presenter.clickParise(circle.getCircleId());
        }
    }

    /**
     * Commenting happens on the detail page, which is opened with the post id and publish time.
     */
    private void handleCommentClick(ICircleEntity circle) {
        int commentCount = circle.getCommentCount();
        //跳转详情
        String circleId = circle.getCircleId();
        CircleRouterCons.launchCircleDetailActivity(circle.getCircleId(), circle.getPubTime());
    }

    /**
     * Only type 1 posts open the photo viewer; it starts at index 0 with a copy of the attachment
     * list.
     */
    private void handleSingleImgClick(ICircleEntity circle) {
        if (circle.getType() != 1) {
            return;
        }
        //单张图片显示
        int posi = 0;
        CircleRouterCons.launchCirclePhotoDisplayActivity(posi, new ArrayList<>(circle.getAttaths()));
    }

    /**
     * The first menu entry reports the post; a second, delete entry exists only when the own id
     * equals the publisher's id. Choosing delete opens a confirm dialog that reuses this same
     * listener, so its confirm button lands in the dialog_sure_btn branch and deletes circleId.
     */
    private void showDelReportDialog(ICircleEntity circle) {
        final String circleId = circle.getCircleId();
        int temp1 = R.string.str_del;
        String[] textResIds;
        String selfId = presenter.getSelfId();
        String pubId = circle.getPubUser().getUserId();
        // selfId must not be null here, since equals is called on it.
        if (selfId.equals(pubId)) {
            textResIds = new String[]{ResourceUtil.getString(R.string.str_share_contextmenu2), ResourceUtil.getString(temp1)};

        } else {
            textResIds = new String[]{ResourceUtil.getString(R.string.str_share_contextmenu2)};
        }

        DialogUtil.DialogParams param = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    presenter.reportCircle(circleId);
                } else if (v.getId() == R.id.item2) { //delete
                    DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, ResourceUtil.getString(R.string.str_circle_del_prompt), this);
                    DialogUtil.showTwoButtonDialog(CircleActivity2.this, params);

                } else if (v.getId() == R.id.dialog_sure_btn) { //确定
                    presenter.deleteCircle(circleId);
                }
            }

        }, textResIds);
        DialogUtil.showMenuDialog(this, param, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleMain2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is created before initView because the adapter receives it, and initView
        // runs before initData so the adapter and header exist when results arrive.
        presenter = new CirclePresenter<>(this);
        initTitle();
        initView();
        initData();
    }

    private void initData() {
        // Resetting the cursor makes the next list callback replace mData instead of appending to
        // it.
        timestamp = 0;
        presenter.reqSelfInfo();
        presenter.loadShareListDownTime(timestamp);
    }

    private long getLastTimestamp() {
        // An empty list yields 0, the same value that marks a fresh load.
        if (mData == null || mData.isEmpty()) {
            return 0;
        }

        return mData.get(mData.size() - 1).getPubTime();
    }


    protected void handleHeadClick(ICircleEntity circle) {
        //跳转好友详情
        String resourceId = circle.getPubUser().getUserId();
        FriendRouterCons.startFriendDetailActivity(resourceId);
    }

    @Override
    public void handlePraiseCircle() {

    }

    @Override
    public void handleCircleListCallback(List<ICircleEntity> circles) {
        Log.d(TAG, "handleCircleListCallback: " + circles);
        // Example: with 10 posts loaded, one header and a next page of 5, oldSize is 10, rows are
        // inserted at adapter position 11 with count 5, and timestamp becomes the pubTime of the
        // 15th post.
        List<ICircleEntityProxy> mCircles = ICircleEntityProxy.createProxyList(circles);
        // A fresh load clears first, so a refresh replaces the list rather than extending it.
        if (timestamp == 0) {
            mData.clear();
        }
        if (mCircles != null && mCircles.size() > 0) {
            int oldSize = mData.size();
            mData.addAll(mCircles);
            if (timestamp == 0) {
                circleAdapter.setNewData(mData);
            } else {
                circleAdapter.notifyItemRangeInserted(oldSize + circleAdapter.getHeaderLayoutCount(), mCircles.size());
            }

            timestamp = getLastTimestamp();
        } else {
            // An empty fresh load still notifies so the cleared list shows the empty view; any
            // empty page ends load-more.
            if (timestamp == 0) {
                circleAdapter.notifyDataSetChanged();
            }
            circleAdapter.loadMoreEnd();
        }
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
    public void notifyCircleAdd(ICircleEntity circle) {
        Log.d(TAG, "notifyCircleAdd: " + circle);
        ICircleEntityProxy circleEntityProxy = ICircleEntityProxy.createProxy(circle);
        mData.add(0, circleEntityProxy);
        // The new post goes to the top of mData, which sits directly after the header rows.
        circleAdapter.notifyItemInserted(circleAdapter.getHeaderLayoutCount());
    }

    @Override
    public void notifyCircleDelete(ICircleEntity circle) {
        Log.d(TAG, "notifyCircleDelete: " + circle);
        ICircleEntityProxy circleEntityProxy = ICircleEntityProxy.createProxy(circle);
        // The proxy is newly created, so the lookup relies on ICircleEntityProxy equality rather
        // than identity; posts not in the list are ignored.
        int indexOf = mData.indexOf(circleEntityProxy);
        if (indexOf != -1) {
            mData.remove(indexOf);
            circleAdapter.notifyItemRemoved(indexOf + circleAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void notifyCircleUpdate(ICircleEntity circle) {
        ICircleEntityProxy circleEntityProxy = ICircleEntityProxy.createProxy(circle);
        int indexOf = mData.indexOf(circleEntityProxy);
        if (indexOf != -1) {
            // The stored proxy is replaced by the new one so the row rebinds with the updated
            // data.
            mData.set(indexOf, circleEntityProxy);
            circleAdapter.notifyItemChanged(indexOf + circleAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void handleSelfData(IUserBasicBean bean) {
        circleHeader.updateData(bean);
    }

    @Override
    public void handleUserChanged(UserChangedBean userChangedBean) {
        // A user change may affect any row, so every row is rebound.
        circleAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initImmersionBar() {
        // Starts with light status-bar text; the scroll listener switches to dark text once the
        // collapsed title bar is shown.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Each title bar has its own close and camera button, so both of each pair are checked.
        if (v == binding.ivClose || v == binding.ivClose2) {
            finish();
        } else if (v == binding.ivCamera || v == binding.ivCamera2) {
            //跳转到发布朋友圈界面
            CircleRouterCons.launchCirclePubActivity();
        }
    }

    private void initView() {
        setOnClickListener(binding.ivClose, binding.ivClose2, binding.ivCamera, binding.ivCamera2);

        snsPopupWindow = new SnsPopupWindow(this);
        snsPopupWindow.setmItemClickListener(mSnsPopItemClickListener);
        dp340 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340, getResources().getDisplayMetrics());
        dp45 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        // Scroll distance after which the compact title bar replaces the header one; at density 3
        // with a 72 px status bar, 1020 - 135 - 72 = 813 px.
        int titleVisibleHeight = dp340 - dp45 - UIUtils.getStatusBarHeight();

        CustomProgressDrawable customProgressDrawable = new CustomProgressDrawable(this, binding.srlCircleMain);
        customProgressDrawable.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.circle_refresh_icon));
        binding.srlCircleMain.setProgressView(customProgressDrawable);
        binding.srlCircleMain.setBackgroundColor(Color.BLACK);

        binding.srlCircleMain.setOnRefreshListener(() -> {
            Log.d(TAG, "circle main srl onRefresh3");
            // A refresh is refused while load-more runs, so a fresh load and an append never share
            // the cursor; otherwise initData runs after 500 ms.
            if(circleAdapter != null && circleAdapter.isLoading()){
                binding.srlCircleMain.setRefreshing(false);
            } else {
                handler.postDelayed(() -> {
                    initData();
                }, 500);
            }
        });

        binding.rvCircleMain.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvCircleMain.getItemAnimator()).setSupportsChangeAnimations(false);
        circleAdapter = new CircleAdapter2(mData, presenter);
        circleHeader = new CircleHeader(this);
        circleHeader.setOnHeaderClickListener(userId -> onCircleHeadClick(userId));
        circleAdapter.addHeaderView(circleHeader.getRootView());
        // Keeps the header visible while the empty view is shown.
        circleAdapter.setHeaderAndEmpty(true);

        circleAdapter.setOnItemChildClickListener(itemChildClickListener);
        binding.rvCircleMain.setAdapter(circleAdapter);

        // Off-screen view used only to accumulate the scroll distance
        View getHeightView=new View(this);
        binding.rvCircleMain.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                getHeightView.scrollBy(0,dy);

                // Past the threshold the dark-text status bar and compact title show, otherwise
                // the light-text status bar and header title; this runs on every scroll event.
                if(getHeightView.getScrollY()>titleVisibleHeight) {
                    ImmersionBar.with(CircleActivity2.this).statusBarDarkFont(true, 0.2f).init();
                    binding.titleContainer.setVisibility(View.VISIBLE);
                    binding.titleContainerHead.setVisibility(View.GONE);
                } else {
                    ImmersionBar.with(CircleActivity2.this).statusBarDarkFont(false, 0.2f).init();
                    binding.titleContainer.setVisibility(View.GONE);
                    binding.titleContainerHead.setVisibility(View.VISIBLE);
                }

            }

        });

        // The delayed task reads timestamp when it runs, and checks presenter because onDestroy
        // sets it to null.
        circleAdapter.setOnLoadMoreListener(() -> {
            Log.d(TAG, "onLoadMoreRequested: " + timestamp);
            handler.postDelayed(() -> {
                if(presenter != null) {
                    presenter.loadShareListDownTime(timestamp);
                }
            }, NOTIFY_WAIT_TIME);
        }, binding.rvCircleMain);
        circleAdapter.setEmptyView(R.layout.empty_circle_list, binding.rvCircleMain);
    }

    protected void onCircleHeadClick(String userId) {
        FriendRouterCons.startFriendDetailActivity(userId);
    }

    private void initTitle() {
        // Both title bars sit under the status bar, so each is padded down by its height.
        binding.titleContainer.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        binding.titleContainerHead.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }


    @Override
    public void completeRefresh() {
        // Ends every indicator that may be active: the progress dialog, the pull-to-refresh
        // spinner and the load-more footer.
        dismissProgress();
        if(binding.srlCircleMain.isRefreshing()){
            binding.srlCircleMain.setRefreshing(false);
        }
        if(circleAdapter != null && circleAdapter.isLoading()){
            circleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(CircleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Pending delayed loads are removed first so none reaches the presenter after recycle;
        // nulling it then makes the checks above skip.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
