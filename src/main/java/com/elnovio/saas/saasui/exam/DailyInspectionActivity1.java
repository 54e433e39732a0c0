/*
 * Lists the day's check items in a two-column grid and opens CheckActivity for any item not yet
 * checked. onCreate builds the presenter, reads bean, carNum and guaNum from the intent and
 * requests the list with those three values. Pull-to-refresh, handleRefresh and a 10086/10010
 * activity result each clear datas and request again. handleExamList appends what arrives, and
 * completeRefresh stops the progress and the swipe spinner.
 */
package com.elnovio.saas.saasui.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityDailyCheckLayoutBinding;
import com.elnovio.saas.saasui.exam.adapter.DailyCheckAdapter;
import com.elnovio.saas.saasui.exam.adapter.GridSpaceItemDecoration;
import com.elnovio.saas.saasui.exam.contract.DailyInspectContract;
import com.elnovio.saas.saasui.exam.presenter.DailyInspectPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一检列表
 */

@Deprecated
public class DailyInspectionActivity1 extends BaseActivity implements DailyInspectContract.View {


    /**
     * Filled only through setPresenter; initData and every reload call it.
     */
    private DailyInspectContract.Presenter presenter;

    private ActivityDailyCheckLayoutBinding binding;
    private DailyCheckAdapter adapter;
    private DriverResultBean bean;
    /**
     * Backing list shared with the adapter. It is cleared before each reload because
     * handleExamList only appends, so without the clear rows would repeat.
     */
    private ArrayList<CheckBean> datas = new ArrayList<>();
    private String carNum;
    private String guaNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailyCheckLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new instance is not kept here; the presenter field must already be set through
        // setPresenter when initData runs below.
        new DailyInspectPresenter(this);
        bean = getIntent().getParcelableExtra("bean");
        carNum = getIntent().getStringExtra("carNum");
        guaNum = getIntent().getStringExtra("guaNum");
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("每日一检");
        module.setActionTitleColor(Color.parseColor("#ffffff"));
        module.setActionLeftIcon(R.drawable.icon_back);
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Result code 1010 is returned whenever the user leaves, by the back key or the title
        // arrow.
        setResult(1010);
        finish();
    }

    private void initData() {
        presenter.reqDailyList(bean, carNum, guaNum);
    }

    private void initView() {
        adapter = new DailyCheckAdapter(datas, this);
        // Spacing decoration for two columns with a 13dp gap, matching the grid span of 2.
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(2, 0, UIUtils.dp2px(13f)));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A checked value of 1 marks an item already inspected; tapping it only shows a
                // tip.
                if (datas.get(position).getChecked() == 1) {
                    showTip("已检测");
                    return;
                }
                Intent intent = new Intent(DailyInspectionActivity1.this, CheckActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("carNum", carNum);
                intent.putExtra("guaNum", guaNum);
                // Only the tapped index is passed, along with the same three values this screen
                // received.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear first so the appended reply does not duplicate rows.
                datas.clear();
                presenter.reqDailyList(bean,carNum,guaNum);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list the same way a swipe refresh does.
        if (requestCode == 10086 && resultCode == 10010) {
            datas.clear();
            presenter.reqDailyList(bean, carNum, guaNum);
        }
    }

    @Override
    public void handleExamList(List<CheckBean> datas) {
        // Null or empty results append nothing, but the list is still redrawn.
        if (ArrayUtils.isEmpty(datas)) {
            adapter.notifyDataSetChanged();
            return;
        }
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleRefresh() {
        datas.clear();
        presenter.reqDailyList(bean, carNum, guaNum);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // The spinner is stopped only when a swipe refresh is running; the progress dialog is
        // dismissed in every case.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(DailyInspectContract.Presenter presenter) {
        this.presenter = presenter;
    }


}
