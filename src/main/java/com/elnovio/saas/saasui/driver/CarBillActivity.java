/*
 * Shows one truck's cost entries in a paged list and offers ways to add entries, delete them, or
 * confirm that the truck has no costs. The intent extras read first drive everything else, so
 * initIntentData must run before initView and initData. Requests go through the presenter, which
 * is held only once setPresenter fills the field. Results come back through handleCarBillList,
 * completeRefresh, handleDelete, showConfirm and handleAddOrModify. Refresh, load-more and the
 * list callbacks all share lists and page, and the adapter draws straight from lists.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCarBillLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.CarBillAdapter;
import com.elnovio.saas.saasui.driver.contract.CarBillContract;
import com.elnovio.saas.saasui.driver.presenter.CarBillPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆费用
 */
public class CarBillActivity extends BaseActivity implements CarBillContract.View {

    /**
     * Set to -1 when the "truckId" extra is missing, and that value is still sent with every
     * request.
     */
    private int truckId;
    private List<CarBillBean> lists = new ArrayList<>();
    private CarBillAdapter adapter;
    /**
     * Next page to request. It starts at 1 and only moves forward when a response brings rows.
     */
    private int page = 1;
    private ActivityCarBillLayoutBinding binding;
    private boolean mHistory;
    /**
     * The total label is shown only when this value is nonzero, which the extra's default of 0
     * prevents.
     */
    private double costValue;
    private String costStatus;
    private int tickStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCarBillLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new CarBillPresenter(this);
        // Runs before initView and initData because both read mHistory, costStatus and tickStatus.
        initIntentData();
        initTitle();
        initView();
        initData();
    }

    private void initIntentData() {
        truckId = getIntent().getIntExtra("truckId", -1);
        mHistory = getIntent().getBooleanExtra("history",false);
        costValue = getIntent().getDoubleExtra("costValue", 0);
        costStatus = getIntent().getStringExtra("costStatus");
        tickStatus = getIntent().getIntExtra("tickStatus",0);
        if (costValue == 0) {
            // INVISIBLE rather than GONE, so the total keeps its space in the layout.
            binding.allCost.setVisibility(View.INVISIBLE);
        } else {
            binding.allCost.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initData() {
        // With cost status "0" no request goes out, so the list stays empty and the empty view
        // with its confirm and upload buttons shows. The null check covers delayed calls that
        // arrive after onDestroy.
        if (presenter == null || costStatus.equals("0")) {
            return;
        }
        // Resetting to 1 makes handleCarBillList replace the list instead of appending to it.
        page = 1;
        presenter.reqCarBillList(truckId, page);
        showProgress("加载中。。。");
    }

    private void initView() {
        binding.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarBillActivity.this, AddMoreCarBillActivity.class);
                intent.putExtra("truckId", truckId);
                intent.putExtra("history", mHistory);
                startActivity(intent);
                // This screen is finished after launching the add screen, so it does not stay in
                // the back stack behind it.
                finish();
            }
        });
        binding.allCost.setText("总计：" + NumberDealUtil.fractionDigitFormat(costValue, 2) + "元");
        adapter = new CarBillAdapter(mHistory, lists);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    Intent intent = new Intent(CarBillActivity.this, AddCarBillActivity.class);
                    // Passes the tapped row itself as the "files" extra. Unlike the upload path,
                    // this screen is not finished.
                    intent.putExtra("files", (Parcelable) lists.get(position));
                    intent.putExtra("truckId", truckId);
                    intent.putExtra("history",mHistory);
                    startActivity(intent);
                } else if (view.getId() == R.id.delete) {
                    showAlertTip("是否删除此费用？", new DialogListener() {
                        @Override
                        public void onDialogClick(View v) {
                            // The row is read from the adapter only when the dialog is confirmed,
                            // using the position captured at the time of the tap.
                            CarBillBean bean = (CarBillBean) adapter.getItem(position);
                            presenter.reqDeleteCarBill(truckId, bean.getCostId());
                        }
                    }, null);
                }
            }
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // Stops load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(binding.rv);
        // The empty view is inflated without a parent, then attached to the adapter below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_carbill_list, null);
        TextView feiyong = (TextView) inflate.findViewById(R.id.no_feiyong);
        TextView feiyong_upload = (TextView) inflate.findViewById(R.id.upload_feiyong);
        feiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertTip("确定本单无费用", new DialogListener() {
                    @Override
                    public void onDialogClick(View v) {
                        presenter.reqFeiyongConfirm(truckId);
                    }
                }, null);
            }
        });
        feiyong_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while a load-more request is still pending.
                if (adapter.isLoading()) {
                    return;
                }
                Intent intent = new Intent(CarBillActivity.this, AddMoreCarBillActivity.class);
                intent.putExtra("truckId", truckId);
                intent.putExtra("history", mHistory);
                startActivity(intent);
                finish();
            }
        });
        adapter.setEmptyView(inflate);
        adapter.setHeaderAndEmpty(true);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during load-more is dropped so that two requests do not race over page
                // and lists.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // After 500 ms, initData resets page to 1 and reloads from the start.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page currently holds, which handleCarBillList advances after
                // each page that brings rows.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // presenter is null after onDestroy, so a pending delayed call does
                        // nothing.
                        if (presenter != null) {
                            presenter.reqCarBillList(truckId, page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        //开票状态为3或4时，才会按费用状态显示按钮
        if (tickStatus != 3 && tickStatus != 4) {
            feiyong.setVisibility(View.GONE);
            feiyong_upload.setVisibility(View.GONE);
            binding.upload.setVisibility(View.GONE);
        } else {
            // Status "0" shows all three buttons, "3" hides them all, and "1" shows only the
            // upload buttons. Any other status leaves the buttons as the layout defines them.
            if (costStatus.equals("0")) {
                feiyong.setVisibility(View.VISIBLE);
                feiyong_upload.setVisibility(View.VISIBLE);
                binding.upload.setVisibility(View.VISIBLE);
            } else if (costStatus.equals("3")) {
                feiyong.setVisibility(View.GONE);
                feiyong_upload.setVisibility(View.GONE);
                binding.upload.setVisibility(View.GONE);
            } else if (costStatus.equals("1")) {
                feiyong.setVisibility(View.GONE);
                feiyong_upload.setVisibility(View.VISIBLE);
                binding.upload.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("费用");
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setActionTitleColor(Color.parseColor("#ffffff"));
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Clearing the field makes the delayed refresh and load-more runnables skip their
            // requests once the screen is gone.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // Both indicators are cleared because one response may answer either a pull-to-refresh or
        // a load-more.
        if (binding.srl != null && binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    private CarBillContract.Presenter presenter;

    @Override
    public void setPresenter(CarBillContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCarBillList(List<CarBillBean> datas) {
        // Example: a first page with 10 rows fills lists with those 10 rows and sets page to 2. An
        // empty first page leaves page at 1, so the next load asks for page 1 again.
        if (page == 1) {
            lists.clear();
            if (!ArrayUtils.isEmpty(datas)) {
                lists.addAll(datas);
                page++;
            }
            // setNewData receives the same list object that the adapter was built with, so the
            // adapter and this activity keep sharing it.
            adapter.setNewData(lists);
            //列表为空时隐藏上传按钮
            if (ArrayUtils.isEmpty(datas)) {
                // Hides only the button in the main layout. The empty view's buttons follow the
                // status rules in initView.
                binding.upload.setVisibility(View.GONE);
            }
            return;
        }
        // Example: page 2 with rows appends them and sets page to 3. An empty page 2 keeps page at
        // 2 and ends load-more.
        if (!ArrayUtils.isEmpty(datas)) {
            lists.addAll(datas);
            page++;
        }
        adapter.notifyDataSetChanged();
        // A page after the first that brings no rows ends load-more.
        if (ArrayUtils.isEmpty(datas)) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void viewRefresh() {
        // Reloads from page 1 through the same path as pull-to-refresh, without the 500 ms delay.
        initData();
    }

    @Override
    public void handleDelete() {
        //删除，就直接退出了
        finish();
    }

    @Override
    public void showConfirm() {
        //确认后等同于点击返回
        onBackPressed();
    }

    @Override
    public void handleAddOrModify() {
        // After an add or edit the screen closes instead of reloading its list.
        finish();
    }
}
