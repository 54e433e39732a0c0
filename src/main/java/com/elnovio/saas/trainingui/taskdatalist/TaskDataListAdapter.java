/*
 * Binds each task material to an item_task_data_layout row. Each row shows an icon chosen by file
 * type, the material title, and a status label that reads as done in grey when the item is FINISH,
 * or as a call to study in the accent color for any other status.
 */
package com.elnovio.saas.trainingui.taskdatalist;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class TaskDataListAdapter extends BaseQuickAdapter<TrainingTaskDataBean,BaseViewHolder> {

    public TaskDataListAdapter(@Nullable List<TrainingTaskDataBean> data) {
        super(R.layout.item_task_data_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTaskDataBean item) {
        TrainingDataBean dataBean = item.getDataBean();
        if (dataBean.getFileType()==10) {//pdf
            helper.setImageResource(R.id.iv_icon,R.drawable.pdf_icon);
        } else {//jz
            helper.setImageResource(R.id.iv_icon,R.drawable.video_icon);
        }
        helper.setText(R.id.tv_title,dataBean.getDataTitle());
        if (item.getStatus()!=TrainingTaskDataBean.TaskDataStatus.FINISH) {
            helper.setText(R.id.tv_sub,"去学习");
            helper.setTextColor(R.id.tv_sub, Color.parseColor("#2773FF"));
        } else {
            helper.setText(R.id.tv_sub,"已完成");
            helper.setTextColor(R.id.tv_sub, Color.parseColor("#80000000"));
        }
    }
}
