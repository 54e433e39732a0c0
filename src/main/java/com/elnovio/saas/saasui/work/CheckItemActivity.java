/*
 * Shows a paged list of check items for one check, with a footer for the check's process status.
 * The id and flags from the launching intent feed two presenter requests: handleCheckList fills
 * the list and handleCheckProcess fills the footer. Pull-to-refresh, load-more and these callbacks
 * all share the page counter and the datas list. completeRefresh stops whichever loading indicator
 * is showing. onDestroy releases the presenter and clears the field, so delayed requests that fire
 * after that do nothing.
 */
package com.elnovio.saas.saasui.work;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCheckItemLayoutBinding;
import com.elnovio.saas.saasui.driver.head.CheckItemListFooter;
import com.elnovio.saas.saasui.work.adapter.CheckItemAdapter;
import com.elnovio.saas.saasui.work.contract.CheckItemContract;
import com.elnovio.saas.saasui.work.presenter.CheckItemPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class CheckItemActivity extends BaseActivity implements CheckItemContract.View {

    private ActivityCheckItemLayoutBinding binding;
    /**
     * Backing list handed to the adapter; handleCheckList clears and extends this same instance,
     * so the adapter sees the changes without a new list.
     */
    private List<CheckFailedBean> datas = new ArrayList<>();
    private CheckItemContract.Presenter presenter;
    private int checkId;
    private boolean isPass;
    /**
     * Next page to request; it starts at 1 and is only advanced after a non-empty result arrives.
     */
    private int page = 1;
    private CheckItemAdapter adapter;
    private CheckItemListFooter footer;
    private boolean isNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckItemLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is only assigned through setPresenter, and initViews calls it with
        // no null check, so this must run before initViews.
        new CheckItemPresenter(this);
        // A missing checkId becomes -1, and a missing isNo becomes false; both are sent unchanged
        // with every request.
        checkId = getIntent().getIntExtra("checkId", -1);
        isPass = getIntent().getBooleanExtra("isPass", true);
        isNo = getIntent().getBooleanExtra("isNo", false);

        initTitle();
        initViews();
    }

    private void initViews() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckItemAdapter(datas);
        binding.rv.setAdapter(adapter);

        // Built now but only attached to the list once handleCheckProcess receives process data.
        footer = new CheckItemListFooter(this);

        // 请求第一页
        presenter.reqCheckHistory(page, isNo, checkId);
        // The two requests are independent; their results come back separately through
        // handleCheckList and handleCheckProcess.
        presenter.reqCheckProcess(checkId);

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a load-more request is pending, the pull is cancelled so a refresh cannot
                // reset page under it.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts at page 1, so handleCheckList will replace the rows
                        // instead of appending them.
                        page = 1;// 重新计算页码
                        // onDestroy nulls the presenter, and this runs 500 ms later, so the check
                        // skips a request after the screen is gone.
                        if (presenter != null) {
                            presenter.reqCheckHistory(page, isNo, checkId);
                        }
                    }
                }, 500);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // page already points past the last loaded page: after page 1 loads it
                            // is 2, so this asks for page 2.
                            presenter.reqCheckHistory(page, isNo, checkId);
                        }
                    }
                }, 500);
            }
        }, binding.rv);


        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // Opens the photo viewer with a one-entry list holding the tapped row's file id,
                // starting at index 0.
                ArrayList<CircleFile> attachs = new ArrayList<>();
                CircleFile circleFile = new CircleFile();
                circleFile.setRealFileId(datas.get(position).getFileId());
                attachs.add(circleFile);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, attachs);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("车检项目");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showError(int retCode) {
        showErrorToast(retCode);
    }

    @Override
    public void completeRefresh() {
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(CheckItemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCheckList(List<CheckFailedBean> checkFailedBeans) {
        // An empty or null result ends load-more and keeps the current rows, whichever page was
        // requested.
        if (ArrayUtils.isEmpty(checkFailedBeans)) {
            adapter.loadMoreEnd();
            return;
        }
        // On the first page the rows are replaced; after that they are appended. Example: page 1
        // with 10 rows leaves page at 2, and a non-empty page 2 adds its rows and moves page to 3.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(checkFailedBeans)) {
                datas.addAll(checkFailedBeans);
                page++;
            }
            adapter.setNewData(datas);
        } else {
            if (checkFailedBeans != null && checkFailedBeans.size() > 0) {
                datas.addAll(checkFailedBeans);
                adapter.notifyDataSetChanged();
                page++;
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void handleCheckProcess(List<CheckProcessBean> processBeans) {
        if (ArrayUtils.isEmpty(processBeans)) {
            return;
        }
        adapter.addFooterView(footer.getView());
        // Only the last process entry is shown, and the flag is true only when there is more than
        // one entry; with 3 entries it passes the third entry and true.
        footer.updateHeader(processBeans.get(processBeans.size() - 1), processBeans.size() != 1);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
