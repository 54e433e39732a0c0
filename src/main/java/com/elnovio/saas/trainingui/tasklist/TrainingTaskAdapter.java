/*
 * Renders each training task as a row with its name, a status label styled as a button, and its
 * publish date.
 */
package com.elnovio.saas.trainingui.tasklist;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class TrainingTaskAdapter extends BaseQuickAdapter<TrainingTaskBean, BaseViewHolder> {

    public static final String TAG = "TrainingTaskAdapter";

    public TrainingTaskAdapter(List<TrainingTaskBean> data) {
        super(R.layout.item_training_task_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainingTaskBean bean) {
        holder.setText(R.id.tv_task_name, bean.getTaskName());
        TrainingTaskBean.TaskStatus status = bean.getTaskStatus();
        Log.d(TAG, "TrainingTaskAdapter convert: " + status);
        // Only FINISH selects the done label, gray background and translucent black text (alpha
        // B3). Every other status, including null, gets the white-on-blue label prompting the user
        // to study.
        holder.setText(R.id.tv_status, status == TrainingTaskBean.TaskStatus.FINISH ? "已完成" : "去学习");
        holder.setTextColor(R.id.tv_status, Color.parseColor(status == TrainingTaskBean.TaskStatus.FINISH ? "#B3000000" : "#ffffff"));
        holder.setBackgroundRes(R.id.tv_status, status == TrainingTaskBean.TaskStatus.FINISH ? R.drawable.gray_circle_4 : R.drawable.blue_round_4);
        // DateUtils formats the publish time as year-month-day, and the publish suffix is appended
        // after it.
        holder.setText(R.id.tv_time, DateUtils.formatYMD( bean.getPubTime()) + "发布");
    }
}
