/*
 * Binds answer options to rows that show a tag, the option text and an icon marking whether the
 * option is checked.
 */
package com.elnovio.saas.saasui.work;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.R;

import java.util.List;

public class NewAnswerOptionAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {
    public static final String TAG = "NewAnswerOptionAdapter";

    public NewAnswerOptionAdapter(List<QuestionOption> data) {
        super(R.layout.item_new_answer_option, data);
    }

    /**
     * Runs on every bind, so changing an option's checked flag and notifying the adapter swaps the
     * icon. Each bind also logs the row position and the flag.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionOption item) {
        Log.d(TAG, "convert: " + helper.getLayoutPosition() + "---" + item.isChecked());
        helper.setText(R.id.tv_option_tag, item.getOptionTag())
              .setText(R.id.tv_option_content, item.getOptionContent())
              .setImageResource(R.id.iv_option_checked, item.isChecked() ? R.drawable.icon_answer_option_cheched : R.drawable.icon_create_group_normal2);
    }

}
