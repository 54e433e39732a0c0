/*
 * Binds each QuestionOption to a row with its tag, its content and a checked or normal icon. It
 * keeps no state of its own, so changes to an option's checked flag appear only after the owner
 * calls notifyDataSetChanged.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class NewAnswerOptionAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {
    public static final String TAG = "NewAnswerOptionAdapter";

    public NewAnswerOptionAdapter(List<QuestionOption> data){
        super(R.layout.item_new_answer_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOption item) {

        Log.d(TAG, "convert: " + helper.getLayoutPosition() + "---" + item.isChecked());

        helper.setText(R.id.tv_option_tag, item.getOptionTag());
        helper.setText(R.id.tv_option_content, item.getOptionContent());
        // The icon shows the checked flag as it is at bind time.
        helper.setImageResource(R.id.iv_option_checked, item.isChecked() ? R.drawable.icon_answer_option_cheched : R.drawable.icon_answer_option_normal);
    }
}
