/*
 * Binds each task-completion record to a list row: the user name, a status label, a completion
 * date shown only for finished records, and a rank icon for finished records in the first three
 * positions. The base adapter fills each row through the convert callback.
 */
package com.elnovio.saas.trainingui.taskcompletion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class TaskCompletionAdapter extends BaseQuickAdapter<TrainingDataCompletionBean, BaseViewHolder> {


    public TaskCompletionAdapter(List<TrainingDataCompletionBean> data) {
        super(R.layout.item_task_completion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingDataCompletionBean item) {
        helper.setText(R.id.name, item.getUserName());
        // status 3 means the task has been completed
        boolean isFinished = item.getStatus() == 3;
        helper.setText(R.id.type, isFinished ? "已完成" : "未完成");
        helper.setText(R.id.time, DateUtils.formatYMD(item.getCompleteTime()));
        // The date text is always set, but the view is hidden unless the status is 3.
        helper.setVisible(R.id.time, isFinished);

        if (helper.getLayoutPosition() == 0 && isFinished) {
            helper.setVisible(R.id.iv,true);
            helper.setImageResource(R.id.iv, R.drawable.one_icon);
        } else if (helper.getLayoutPosition() == 1 && isFinished) {
            helper.setVisible(R.id.iv,true);
            helper.setImageResource(R.id.iv, R.drawable.two_icon);
        } else if (helper.getLayoutPosition() == 2 && isFinished) {
            helper.setVisible(R.id.iv,true);
            helper.setImageResource(R.id.iv, R.drawable.three_icon);
        }else {
            helper.setVisible(R.id.iv,false);
        }
    }
}
