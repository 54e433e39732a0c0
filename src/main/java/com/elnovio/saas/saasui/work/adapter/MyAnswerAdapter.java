/*
 * Lists a user's exam attempts with timing, attempt count, pass or fail state and product name.
 * Rows are grouped under a month and day header that appears only on the first attempt of each
 * day, judged by create time.
 */
package com.elnovio.saas.saasui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class MyAnswerAdapter extends BaseQuickAdapter<UserExamLog, BaseViewHolder> {


    private static final String TAG = MyAnswerAdapter.class.getSimpleName();

    public MyAnswerAdapter(List<UserExamLog> data) {
        super(R.layout.item_my_answer_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserExamLog item) {
        YLog.d(MyAnswerAdapter.TAG, "convert: helper:" + helper + ",item:" + item);
        // Formatted as a date-time from update time minus check time; the end time below shows "-
        // -" when the update time is 0.
        helper.setText(R.id.first_time, DateUtils.formatYMDHM((item.getUpdateTime() - item.getCheckTime())));
        helper.setText(R.id.end_time, item.getUpdateTime() == 0 ? "- -" : DateUtils.formatYMDHM((item.getUpdateTime())));
        helper.setText(R.id.num, item.getCheckNum() + "次");
        helper.setText(R.id.product_name, item.getMsdsName());
        // A check result of 1 means passed; any other value shows the fail icon and also the right
        // arrow.
        helper.setImageResource(R.id.iv_status, item.getCheckResult() == 1 ? R.drawable.icon_pass : R.drawable.icon_unpass);
        helper.setVisible(R.id.icon_right, item.getCheckResult() == 1 ? false : true);
        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getCreateTime()));
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getCreateTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getCreateTime()) : "" + DateUtils.getMonthDay1(item.getCreateTime()));


        // Same grouping as the emergency list: the header is hidden when the previous attempt's
        // create time falls on the same day. Both visibility states are set because holders are
        // recycled.
        if (helper.getAdapterPosition() > 0) {
            UserExamLog bean = getData().get(helper.getLayoutPosition() - 1);
            if (DateUtils.isSameDay(item.getCreateTime(), bean.getCreateTime())) {
                helper.setVisible(R.id.tv_month, false);
                helper.setVisible(R.id.tv_day, false);
            } else {
                helper.setVisible(R.id.tv_month, true);
                helper.setVisible(R.id.tv_day, true);
            }
        } else {
            helper.setVisible(R.id.tv_month, true);
            helper.setVisible(R.id.tv_day, true);
        }


    }
}
