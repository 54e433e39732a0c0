/*
 * Binds each training module to a list row, showing its name and choosing the row's background
 * from its position, so the rows together form one block with rounded ends.
 */
package com.elnovio.saas.trainingui.modulelist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class ModuleListAdapter extends BaseQuickAdapter<TrainingModuleBean, BaseViewHolder> {


    public ModuleListAdapter(List<TrainingModuleBean> mData) {
        super(R.layout.item_training_module_layout, mData);
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainingModuleBean item) {
        // With three items, positions 0, 1 and 2 get while_top_6, while_rectangle and
        // while_bottom_6. With one item, position 0 first gets while_top_6, and the check below
        // replaces it with while_round_6.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {
            helper.setBackgroundRes(R.id.ll_module, R.drawable.while_top_6);
        } else if (layoutPosition == mData.size() - 1) {//最后一项
            helper.setBackgroundRes(R.id.ll_module, R.drawable.while_bottom_6);
        } else {
            helper.setBackgroundRes(R.id.ll_module, R.drawable.while_rectangle);
        }

        if (layoutPosition == 0 && layoutPosition == mData.size() - 1) {//只有一项
            helper.setBackgroundRes(R.id.ll_module, R.drawable.while_round_6);
        }

        helper.setText(R.id.title, item.getModuleName());
    }
}
