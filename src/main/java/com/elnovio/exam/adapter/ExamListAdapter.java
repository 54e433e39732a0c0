/*
 * Fills one exam result row per ExamListBean with a 1-based order number, the score or a pass/fail
 * label, the exam name and a start–end time range.
 */
package com.elnovio.exam.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.ExamListBean;
import com.elnovio.exam.R;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<ExamListBean, BaseViewHolder> {

    public ExamListAdapter(List<ExamListBean> datas) {
        super(R.layout.item_exam_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean item) {
        // The order is adapter position plus one, so position 0 shows 1.
        helper.setText(R.id.tv_order, String.valueOf(helper.getAdapterPosition() + 1));
        // Paper type 5 shows a pass label instead of a numeric score.
        if(item.getPaperType() == 5){
            helper.setText(R.id.tv_score, item.isPass()? "通过" : "不通过");
        }else{
            helper.setText(R.id.tv_score, String.valueOf(item.getScort()));
        }
        // The color follows isPass for both kinds of paper: blue when passed and red otherwise.
        if(item.isPass()){
            helper.setTextColor(R.id.tv_score, Color.parseColor("#ff4387ff"));
        }else{
            helper.setTextColor(R.id.tv_score, Color.RED);
        }
        helper.setText(R.id.tv_exam_name, item.getExamName());
        // Both ends use the same DateUtils format and are joined by a dash.
        helper.setText(R.id.tv_time, DateUtils.formatYMDHMA(item.getStartTime()) + "-" + DateUtils.formatYMDHMA(item.getEndTime()));
    }

}
