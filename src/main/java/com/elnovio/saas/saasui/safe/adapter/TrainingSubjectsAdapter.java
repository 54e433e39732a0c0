/*
 * Binds each TrainSubjectBean to a row with a file-type icon, the item name, a status label whose
 * text and color depend on the finished flag, and the formatted date followed by a publish suffix.
 */
package com.elnovio.saas.saasui.safe.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.saas.R;

import java.util.List;

public class TrainingSubjectsAdapter extends BaseQuickAdapter<TrainSubjectBean, BaseViewHolder> {
    public TrainingSubjectsAdapter(List<TrainSubjectBean> data) {
        super(R.layout.item_training_subject_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainSubjectBean item) {
        // Only fileType 1 gets the PDF icon; every other value, including unexpected ones, gets
        // the video icon.
        if (item.getFileType() == 1) {
            helper.setImageResource(R.id.iv_icon, R.drawable.pdf_icon);
        } else {
            helper.setImageResource(R.id.iv_icon, R.drawable.video_icon);
        }
        helper.setText(R.id.tv_title, item.getDataName());
        // Only the exact string "0" counts as unfinished, and any other value shows the completed
        // label. A null getFinished would throw here.
        if (item.getFinished().equals("0")) {
            helper.setText(R.id.tv_sub, "立即学习");
            helper.setTextColor(R.id.tv_sub, Color.parseColor("#FF4385FF"));
        } else {
            helper.setText(R.id.tv_sub, "已完成");
            helper.setTextColor(R.id.tv_sub, Color.parseColor("#FFBEC4CD"));
        }
        // DateUtils.formatYMD formats the date, and the suffix is appended directly with no
        // separator.
        helper.setText(R.id.tv_time, DateUtils.formatYMD(item.getDate()) + "发布");
    }
}
