/*
 * Shows a driver's daily logbook: a week-mode calendar picks a day, and its midnight timestamp
 * goes to the presenter. The presenter answers through handleLogsInfo, which fills the date,
 * weather and city header and refills the list of entries. Tapping an entry with a non-zero
 * waybill id opens LogbookDetailsActivity with that id, the selected day and the entry's event
 * details. The RecyclerView sits inside a ScrollView, so a touch listener settles which of the two
 * scrolls.
 */
package com.elnovio.saas.saasui.driver;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.LogbookBean;
import com.elnovio.busi.entities.bean.LogbookInfo;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLogbookLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.LogbookAdapter;
import com.elnovio.saas.saasui.driver.contract.LogBookContract;
import com.elnovio.saas.saasui.driver.presenter.LogbookPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 行车日志
 */
public class LogbookActivity extends BaseBindingActivity<ActivityLogbookLayoutBinding> implements LogBookContract.View {
    /**
     * Assigned only through setPresenter, not from the constructor call in initView. It is
     * released and nulled in onDestroy.
     */
    private LogBookContract.Presenter presenter;

    private LogbookAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<LogbookInfo> infos = new ArrayList<>();
    /**
     * Millisecond timestamp of the last selected calendar day. It is reused for the header text
     * and passed on to the details screen.
     */
    private long timestamp;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        super.initView();
        new LogbookPresenter(this);
        initTitle();

        getBinding().miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        getBinding().miui10Calendar.toWeek();
        // Each day change records the new day, asks the presenter for that day's logs and shows a
        // progress dialog. completeRefresh dismisses the dialog.
        getBinding().miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                // Joda's LocalDate.toDate() gives midnight of that day in the device's default
                // time zone, so every request for the same day uses the same value.
                timestamp = localDate.toDate().getTime();
                presenter.getLogsInfo(timestamp);
                showProgress("加载中。。。");
                Log.d(BaseActivity.TAG, "   当前页面选中 " + timestamp);
            }
        });

        adapter = new LogbookAdapter(infos);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogbookInfo info = (LogbookInfo) adapter.getData().get(position);
                // An entry with waybill id 0 has no details to open, so the tap is ignored.
                if (info.getWayBillId() == 0) {
                    return;
                }
                LogbookDetailsActivity.launch(getContext(), info.getWayBillId(),timestamp,info.getEventDetails());
            }
        });

        getBinding().rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is down or moving, the parent ScrollView may not intercept, so
                // the list can scroll. On ACTION_UP interception is allowed again.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //重新允许父类ScrollView拦截touch事件
                    getBinding().scrollview.requestDisallowInterceptTouchEvent(false);
                } else {
                    //禁止父View ScorllView拦截touch事件
                    getBinding().scrollview.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // scrolling and item clicks itself.
                return false;
            }
        });

    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitleColor(getResources().getColor(R.color.layout_txt_black));
        title.setActionTitle("行车日志");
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
    public void setPresenter(LogBookContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogsInfo(LogbookBean logbookBean) {
        // A null result empties the list and shows only the date. The location text keeps whatever
        // it last held.
        if (logbookBean==null){
            infos.clear();
            adapter.notifyDataSetChanged();
            getBinding().tvData.setText(DateUtils.formatYMD(timestamp));
            return;
        }
        // Builds "date low/high℃ weather", using "- -" for any empty field. For example, low "12",
        // high "20", weather "晴" gives "date 12/20℃ 晴". The ℃ and its trailing space follow only a
        // non-empty high.
        getBinding().tvData.setText(DateUtils.formatYMD(timestamp)+ " "+(TextUtils.isEmpty(logbookBean.getLow())?"- -":logbookBean.getLow())+"/"+(TextUtils.isEmpty(logbookBean.getHigh())?"- -":logbookBean.getHigh()+"℃ ")
                +(TextUtils.isEmpty(logbookBean.getWeatherStr())?"- -":logbookBean.getWeatherStr()));
        getBinding().location.setText(!TextUtils.isEmpty(logbookBean.getCity())?logbookBean.getCity():"- -");

        infos.clear();
        infos.addAll(logbookBean.getLists());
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
