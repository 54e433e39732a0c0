/*
 * Shows one user's circle posts as a paged list, with a header that shows the user's avatar and
 * nickname. The activity reads the user id from the intent, creates its presenter and requests
 * both the user basics and the first page. The presenter's callbacks feed handleCircleListCallback
 * and handleUserBasic. Two pieces of state are shared across calls: mData, which is the same list
 * the adapter displays, and the timestamp cursor, where 0 means first page and any other value is
 * the publish time of the last loaded post. Pull-to-refresh and load-more both post their request
 * through the handler after 500 ms, and onDestroy releases the presenter and clears that handler.
 */
package com.pelmerex.circleuikit.circlepersonal;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.photo.PhotoDisplayActivity;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ActivityCirclelistLayout2Binding;

import java.util.ArrayList;
import java.util.List;

@Route(path = CircleRouterCons.ShareListActivity)
public class CirclePersonalActivity extends BaseActivity implements CirclePersonalContract.View {

    private static final String TAG = CirclePersonalActivity.class.getSimpleName();
    private ActivityCirclelistLayout2Binding binding;
    private CirclePersonalAdapter2 shareAdapter; // 动态列表适配器
    /**
     * This same list instance is passed to the adapter, so every change here must be followed by
     * the matching adapter notify call.
     */
    private List<ICircleEntity> mData = new ArrayList<>(); // 圈子列表数据
    /**
     * Starts at 0 for a first page; after each non-empty page it holds the pubTime of the last
     * item in mData and is sent with the next page request.
     */
    private long timestamp = 0; // 时间戳，上拉加载因为需要时间戳
    /**
     * The delayed refresh and load-more runnables are posted here so onDestroy can drop any that
     * are still pending.
     */
    Handler handler = new Handler(); // handler 延迟代码块使用
    private CirclePersonalContract.Presenter presenter; // p层提供数据和操作
    private IUserBasicBean userBasic;    // 用户的基础信息
    /**
     * Read from the "USER_ID" intent extra; it is used for every request and to filter pushed
     * updates and deletes.
     */
    private String userId;

    // 顶部
    private HeadView2 ivHead;
    private TextView mNickView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCirclelistLayout2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before loadData runs, and getIncomingData must run first so
        // userId is set; initViews creates shareAdapter before any list callback can reach it.
        presenter = new CirclePersonalPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        loadData();
    }

    private void getIncomingData() {
        userId = getIntent().getStringExtra("USER_ID");
    }

    private void initTitle() {
        TitleModule titleModule =
                new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("\u8f66\u53cb\u5708");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    /**
     * 初始化各种View及监听
     */
    private void initViews() {
        // 下拉刷新
        binding.srlPersonalShare.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "waybill list srl onRefresh3");
                // While a load-more is pending, the refresh is cancelled at once so timestamp is
                // not reset to 0 under that request; otherwise its result would be treated as a
                // first page and would replace the list.
                if (shareAdapter != null && shareAdapter.isLoading()) {
                    binding.srlPersonalShare.setRefreshing(false);
                    return;
                }
                // loadData resets the cursor and re-requests both the user basics and the first
                // page; the spinner stays on until completeRefresh.
                handler.postDelayed(() -> loadData(), 500);
            }
        });

        // The header is added to the adapter, so it scrolls with the list and shifts every data
        // row by getHeaderLayoutCount().
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_circle_green, null);
        handleHeadView(headerView);
        binding.rvPersonalShare.setLayoutManager(new LinearLayoutManager(this));
        shareAdapter = new CirclePersonalAdapter2(mData);
        shareAdapter.addHeaderView(headerView);
        // Keeps the header visible when the empty view is shown.
        shareAdapter.setHeaderAndEmpty(true);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ICircleEntity iCircleEntity = mData.get(position);
                if (iCircleEntity == null) {
                    return;
                }
                // The detail screen is opened with the post's circle id and its publish time.
                CircleRouterCons.launchCircleDetailActivity(iCircleEntity.getCircleId(), iCircleEntity.getPubTime());
            }
        });
        binding.rvPersonalShare.setAdapter(shareAdapter);
        shareAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.d(TAG, "OnLoadMore: ");
                // The runnable reads timestamp when it runs, so it requests the page that follows
                // the last loaded item; after onDestroy the presenter is null and the check skips
                // the request.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.loadUserShareListDown(userId, timestamp);
                        }
                    }
                }, 500);
            }
        }, binding.rvPersonalShare);

    }

    private void handleHeadView(View headerView) {
        mNickView = headerView.findViewById(R.id.tv_nick);
        ivHead = headerView.findViewById(R.id.iv_head);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until the user basics have arrived; after that the photo viewer
                // opens on a one-element list holding the head file id, at index 0.
                if (userBasic == null) {
                    return;
                }
                ArrayList<String> srcList = new ArrayList<>();
                srcList.add(userBasic.getHeadFileId());
                PhotoDisplayActivity.jumpTcp(CirclePersonalActivity.this, 0, srcList, "31");
            }
        });
    }

    /**
     * 加载数据，从接口获取数据，先重置时间戳
     */
    private void loadData() {
        presenter.reqUserBasic2(userId);
        // The reset has to come before the list request so that the callback treats the result as
        // a first page and clears mData.
        timestamp = 0;
        presenter.loadUserShareListDown(userId, timestamp);
    }

    /**
     * 获取到圈子列表的回调
     */
    @Override
    public void handleCircleListCallback(List<ICircleEntity> circleEntities) {
        // Trace: first page of 10 with timestamp 0 clears the list, adds 10, calls setNewData,
        // then sets timestamp to item 9's pubTime. A next page of 5 with 1 header inserts at
        // adapter position 10 + 1 = 11 for 5 rows. An empty page ends load-more, and if it was a
        // first page it also refreshes the now-empty list.
        if (timestamp == 0) { // 下拉刷新或者直接进入页面，列表清空重来
            mData.clear();
        }
        if (circleEntities != null && circleEntities.size() > 0) {
            int pos = mData.size();
            mData.addAll(circleEntities);
            if (timestamp == 0) {
                shareAdapter.setNewData(mData);
            } else {
                shareAdapter.notifyItemRangeInserted(pos + shareAdapter.getHeaderLayoutCount(), circleEntities.size());
            }
            // The cursor comes from the last element of mData, which is the newest page's last
            // item because pages are appended.
            timestamp = getLastTimestamp(); // 获取下一个要取数据的时间戳
        } else {
            if (timestamp == 0) { // 刷新数据为空时，刷新界面，通知无数据
                shareAdapter.notifyDataSetChanged();
            }
            // Called for any empty result, so an empty refresh also stops further load-more
            // requests.
            shareAdapter.loadMoreEnd();
        }
    }

    @Override
    public void handleUserBasic(IUserBasicBean userBasicBean) {
        this.userBasic = userBasicBean;
        updateHeaderView();
    }

    @Override
    public void notifyCircleDelete(ICircleEntity iCircleEntity) {
        Log.d(TAG, "notifyCircleDelete: " + iCircleEntity);
        if (!userId.equals(iCircleEntity.getPubUser().getUserId())) { // 不是当前用户的圈子删除，无视
            return;
        }
        // The lookup uses the entity's equals; the data index is shifted by the header count to
        // get the adapter position.
        int pos = mData.indexOf(iCircleEntity);
        if (pos == -1) { // 列表中找不到，无视
            return;
        }
        mData.remove(iCircleEntity);
        shareAdapter.notifyItemRemoved(pos + shareAdapter.getHeaderLayoutCount()); // 删除界面对应列表
    }

    @Override
    public void notifyCircleUpdate(ICircleEntity iCircleEntity) {
        if (iCircleEntity.getPubUser().getUserId().equals(userId)) { // userId 和推送的圈子的发送人相同，则刷新
            // A matching post is replaced in place and only its row is rebound, with the same
            // header offset as on delete.
            int pos = mData.indexOf(iCircleEntity);
            if (pos != -1) {
                mData.set(pos, iCircleEntity);
                shareAdapter.notifyItemChanged(pos + shareAdapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * 获取下一页数据的时间戳
     */
    private long getLastTimestamp() {
        // Returns 0 when the list is empty, which would make the next request behave as a first
        // page; handleCircleListCallback only calls it after adding items.
        if (mData != null && !mData.isEmpty()) {
            return mData.get(mData.size() - 1).getPubTime();
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and nulled before the handler is cleared, and pending delayed
        // loads are dropped.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void updateHeaderView() {
        if (userBasic == null) {
            return;
        }
        // The avatar is loaded by userId, while the nickname comes from the fetched user basics.
        ivHead.displayHead(userId);
        mNickView.setText(userBasic.getUserName());
    }

    /**
     * 错误提示
     */
    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        // Stops both the pull spinner and any load-more in progress; the presenter calls this
        // before delivering either data or an error.
        dismissProgress();
        if (binding.srlPersonalShare.isRefreshing()) {
            binding.srlPersonalShare.setRefreshing(false);
        }
        if (shareAdapter != null && shareAdapter.isLoading()) {
            shareAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(CirclePersonalContract.Presenter presenter) {
        // Replaces the presenter that onCreate created.
        this.presenter = presenter;
    }
}
