/*
 * Binds task names into horizontal items and styles each one by whether it is done.
 */
package com.elnovio.saas.task;

import android.graphics.Color;
import android.view.View;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.busi.entities.bean.TaskBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemAutoSelectHBinding;

import java.util.List;

public class TaskAdapter extends BaseBindingQuickAdapter<TaskBean, ItemAutoSelectHBinding> {

    public TaskAdapter(List<TaskBean> data) {
        super(R.layout.item_auto_select_h, data);
    }

    @Override
    protected void convert(BaseBindingQuickAdapter.BaseBindingHolder helper, TaskBean item) {
        ItemAutoSelectHBinding binding = (ItemAutoSelectHBinding) helper.getViewBinding();
        // Only an isDone of 1 counts as done, which shows the line and uses opaque white text. Any
        // other value hides the line and uses a translucent white.
        binding.line.setVisibility(item.getIsDone()==1?View.VISIBLE:View.GONE);
        binding.tv.setText(item.gettName());
        binding.tv.setTextColor(  item.getIsDone()==1? Color.parseColor("#ffffff"):Color.parseColor("#66ffffff"));
    }
}
