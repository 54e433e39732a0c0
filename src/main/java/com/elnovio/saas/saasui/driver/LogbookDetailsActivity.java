/*
 * Shows the event log of one waybill for a given day. Callers start it through launch, which packs
 * the waybill id, day timestamp and a title into the intent. initView reads them back, shows the
 * day and title at the top, and asks the presenter for details only when the id is non-zero. The
 * presenter's result arrives in handleLogsInfo and fills the list.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.LogbookDetailsBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLogbookDetailsLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.LogbookDetailsAdapter;
import com.elnovio.saas.saasui.driver.contract.LogBookDetailsContract;
import com.elnovio.saas.saasui.driver.presenter.LogbookDetailsPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志详情
 */
public class LogbookDetailsActivity extends BaseBindingActivity<ActivityLogbookDetailsLayoutBinding> implements LogBookDetailsContract.View {
    private LogBookDetailsContract.Presenter presenter;

    private LogbookDetailsAdapter adapter;
    /**
     * Backing list shared with the adapter and refilled in place.
     */
    private List<LogbookDetailsBean> infos = new ArrayList<>();
    private long timestamp;
    private int wayBillId;
    private String title;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * The extra keys "id", "time" and "title" must match the keys read in initView.
     */
    public static void launch(Context context,int wayBillId,long time,String title) {
        Intent intent = new Intent(context, LogbookDetailsActivity.class);
       intent.putExtra("id",wayBillId);
        intent.putExtra("time",time);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        new LogbookDetailsPresenter(this);
        initTitle();
        // Missing extras fall back to 0 for the time and id and null for the title. The checks
        // below test for exactly these fallbacks.
        timestamp = getIntent().getLongExtra("time",0);
        wayBillId = getIntent().getIntExtra("id",0);
        title = getIntent().getStringExtra("title");
        // With id 0 no request is made, so the list stays empty and only the tip is shown.
        if (wayBillId == 0){
            showTip("车单id不能为空");
        }else {
            presenter.getDetailsLogsInfo(timestamp,wayBillId);
        }

        // A time of 0 shows "- - " instead of formatting the epoch as a date.
        getBinding().time1.setText(timestamp==0?"- - ": DateUtils.formatMD(timestamp));
        getBinding().content1.setText(TextUtils.isEmpty(title)?" - -":title);

        adapter = new LogbookDetailsAdapter(infos);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);

    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitleColor(getResources().getColor(R.color.layout_txt_black));
        title.setActionTitle("运单日志");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void showError(int strRes) {
        showErrorToast(strRes);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(LogBookDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogsInfo(List<LogbookDetailsBean> logbookDetailsBean) {
        // A null or empty result returns early, keeping any entries already shown.
        if (ArrayUtils.isEmpty(logbookDetailsBean)){
            return;
        }
        infos.clear();
        infos.addAll(logbookDetailsBean);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the presenter after recycle keeps a second onDestroy pass from recycling it
        // again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
