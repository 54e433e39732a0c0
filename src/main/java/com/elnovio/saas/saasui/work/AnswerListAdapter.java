/*
 * Binds each UserExamLog to an item_answer_history row: the formatted creation time, a title with
 * an optional name, a pass or fail status in its own colour, and the attempt, correct and wrong
 * counts.
 */
package com.elnovio.saas.saasui.work;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.saas.R;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<UserExamLog, BaseViewHolder> {

    public AnswerListAdapter(List<UserExamLog> data) {
        super(R.layout.item_answer_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserExamLog item) {
        helper.setText(R.id.tv_timestamp, DateUtils.formatHM(item.getCreateTime()));
        // A null or empty name gives just "安全答题". A name X gives "安全答题(X)".
        helper.setText(R.id.tv_answer_title, "安全答题" + (TextUtils.isEmpty(item.getMsdsName()) ? "" : "(" + item.getMsdsName() + ")"));

        // Only a checkResult of exactly 1 counts as a pass. Any other value shows "不通过" in
        // #FA5151, while a pass uses semi-transparent black (#80000000).
        boolean isSuccess = item.getCheckResult() == 1;
        helper.setText(R.id.tv_answer_status, isSuccess ? "通过" : "不通过");
        helper.setTextColor(R.id.tv_answer_status, isSuccess ? Color.parseColor("#80000000") : Color.parseColor("#FA5151"));
        helper.setText(R.id.tv_answer_times, "答题次数: " + item.getCheckNum());
        helper.setText(R.id.tv_answer_correct_times, "正确: " + item.getCorrectNum());
        helper.setText(R.id.tv_answer_wrong_times, "错误: " + item.getWrongNum());

    }
}
