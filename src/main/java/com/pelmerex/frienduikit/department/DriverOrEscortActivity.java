/*
 * Shows a paged list of either drivers or escorts, chosen by the boolean is_driver intent extra,
 * and opens a person's friend detail on tap. onCreate reads the flag, then runs initTitle,
 * initView and initData in that order. The flag picks the title, is passed to
 * DepartmentDriverAdapter and is sent with every reqDriver call. Pull-to-refresh, load-more and
 * handleList share the page field: requests send the current page and only a non-empty result
 * advances it.
 */
package com.pelmerex.frienduikit.department;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.local.DepartmentDriver;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityDepartmentLayoutBinding;
import com.pelmerex.frienduikit.department.adapter.DepartmentDriverAdapter;
import com.pelmerex.frienduikit.department.contract.DriverOrEscortContract;
import com.pelmerex.frienduikit.department.presenter.DriverOrEscortPresenter;

import java.util.ArrayList;
import java.util.List;

public class DriverOrEscortActivity extends BaseActivity implements DriverOrEscortContract.View {

    private ActivityDepartmentLayoutBinding binding;
    private DepartmentDriverAdapter adapter;
    /**
     * Same list object the adapter holds, so clearing or appending plus a notify changes the
     * display.
     */
    private List<DepartmentDriver> datas = new ArrayList<>();
    private DriverOrEscortContract.Presenter presenter;
    private int page = 1;
    /**
     * Stays false when the extra is absent, so the escort list is the default.
     */
    private boolean isDriver = false;
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepartmentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is filled only through setPresenter; the new presenter must call it
        // before initData, which uses the field.
        new DriverOrEscortPresenter(this);
        isDriver = getIntent().getBooleanExtra("is_driver",false);
        initTitle();
        initView();
        initData();
    }

    private void initView() {
        adapter = new DepartmentDriverAdapter(datas,isDriver);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        // The empty view is always installed here, unlike in DepartmentActivity.
        adapter.setEmptyView(R.layout.empty_list,binding.rv);

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a running load-more cancels a refresh, and the spinner is stopped so it
                // does not stay visible.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;

                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 tells handleList to replace rather than append.
                        page = 1;
                        presenter.reqDriver(page,isDriver);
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

                        // Requests whatever page is current; page advances only after a non-empty
                        // result.
                        if (presenter != null)
                            presenter.reqDriver(page, isDriver);
                    }
                }, 500);
            }
        }, binding.rv);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data list; a null entry is skipped.
                DepartmentDriver item = (DepartmentDriver) adapter.getData().get(position);
                if(item == null){
                    return;
                }
                FriendRouterCons.startFriendDetailActivity(String.valueOf(item.getUserId()));
            }
        });
    }

    private void initData() {
        // Always starts from page 1, so the first non-empty result replaces the list.
        page = 1;
        presenter.reqDriver(page, isDriver);
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        // The flag picks one of two fixed titles.
        module.setActionTitle(isDriver ? "司机" : "押运员");
        module.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setActionTitleColor(Color.parseColor("#111111"));
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Stops whichever indicator started the request, the refresh spinner or the load-more
        // footer, then hides any progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(DriverOrEscortContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleList(List<DepartmentDriver> list) {
        // An empty result on page 1 clears the list so the empty view shows; later pages keep the
        // loaded items. Either way load-more is ended.
        if (ArrayUtils.isEmpty(list)) {
            if (this.page == 1) {
                this.datas.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
             return;
        }
        // Example: a first page of 15 replaces datas and sets page to 2; a second page of 15
        // appends to make 30 and sets page to 3.
        if (this.page == 1) {
            this.datas.clear();
            if (!ArrayUtils.isEmpty(list)) {
                this.datas.addAll(list);
                this.page++;
            }
            adapter.setNewData(datas);
        } else {
            if (list != null && list.size() > 0) {
                this.datas.addAll(list);
                this.page++;
            } else {
                adapter.loadMoreEnd();
            }

            adapter.notifyDataSetChanged();
        }
    }
}
