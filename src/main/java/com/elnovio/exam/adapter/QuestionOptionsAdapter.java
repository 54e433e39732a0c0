/*
 * Binds answer options as tappable rows and keeps each option's checked flag in step with taps. A
 * checked row gets the checked background, white text and a visible mark; an unchecked row gets
 * the default look. Multiple mode toggles the tapped option alone, and single mode clears all
 * others and rebinds the list. Either way, the registered OnCheckedChanged listener is then told,
 * so setOnCheckedChanged has to be called before the first tap.
 */
package com.elnovio.exam.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.exam.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionOptionsAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {

    private boolean isMultiple;//false 单选 true 多选
    private ArrayList<QuestionOption> listChecked = new ArrayList<>();

    /**
     * Each row's listener reads this at click time; false, the default, means single choice.
     */
    public void isMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public QuestionOptionsAdapter(List<QuestionOption> datas) {
        super(R.layout.item_options, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionOption option) {
        helper.setText(R.id.tv_option, option.getOptionContent());
        helper.setBackgroundRes(R.id.ll_option, option.isChecked() ? R.drawable.ffeaf3ff_option_checked : R.drawable.ffeaf3ff_option_default);
        // Mark visibility, background and text color all derive from isChecked, so rebinding fully
        // resets a recycled row.
        helper.setVisible(R.id.option_right, option.isChecked());
        helper.setTextColor(R.id.tv_option, Color.parseColor(option.isChecked() ? "#ffffff" : "#ff272727"));
        helper.getView(R.id.ll_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("zkw",""+helper.getAdapterPosition());
                if (isMultiple) {
                    // Toggles and repaints only this row; other options keep their state.
                    option.setChecked(!option.isChecked());
                    helper.setVisible(R.id.option_right, option.isChecked());
                    helper.setBackgroundRes(R.id.ll_option, option.isChecked() ? R.drawable.ffeaf3ff_option_checked : R.drawable.ffeaf3ff_option_default);
                    helper.setTextColor(R.id.tv_option, Color.parseColor(option.isChecked() ? "#ffffff" : "#ff272727"));

                } else {
                    // Keeps only the option at index adapter position minus one checked, for
                    // example position 2 checks index 1, and then rebinds every row.
                    for (int i = 0; i < getData().size(); i++) {
                        getData().get(i).setChecked(i == helper.getAdapterPosition()-1);
                    }
                    notifyDataSetChanged();
                }
                 // Always passes true in both modes, even when a multiple-mode tap unchecks the
                 // option.
                 onCheckedChanged.passChecked(true);
            }
        });
    }

    public void setOnCheckedChanged(OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    public interface OnCheckedChanged {
        public void passChecked(boolean isChecked);
    }

    private OnCheckedChanged onCheckedChanged;
}
