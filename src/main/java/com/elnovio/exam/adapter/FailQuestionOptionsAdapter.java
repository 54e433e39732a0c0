/*
 * Shows a reviewed question's options. The correct option is always highlighted green with a mark,
 * an option the user chose wrongly is highlighted red, and any other option keeps the row's
 * original look. That original look is captured from the row the first time it is bound and
 * restored from a view tag, so recycled rows do not keep colors from a previous option. Options
 * are display-only, and no click handling is set.
 */
package com.elnovio.exam.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.exam.R;

import java.util.List;

public class FailQuestionOptionsAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {

    private boolean isMultiple;//false 单选 true 多选
    public void isMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public FailQuestionOptionsAdapter(List<QuestionOption> datas) {
        super(R.layout.item_options, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionOption option) {
        helper.setText(R.id.tv_option, option.getOptionContent());
        View ll = helper.getView(R.id.ll_option);
        ImageView mark = helper.getView(R.id.option_right);
        // Saves the background, the mark drawable and the mark visibility once per view, before
        // any bind changes them; later binds reuse this snapshot.
        if (ll.getTag(R.id.ll_option) == null) {
            ll.setTag(R.id.ll_option, new Object[]{ll.getBackground(), mark.getDrawable(), mark.getVisibility()});
        }
        if(option.isChecked()){
            // getIsRightOption equal to 1 marks the correct answer; a checked wrong answer gets
            // red.
            if(option.getIsRightOption()==1){
                helper.setBackgroundRes(R.id.ll_option,R.drawable.green_option_checked);
                helper.setImageResource(R.id.option_right,R.drawable.green_checked);
                helper.setVisible(R.id.option_right,true);
            }else{
                helper.setBackgroundRes(R.id.ll_option,R.drawable.red_option_checked);
                helper.setImageResource(R.id.option_right,R.drawable.red_checked);
                helper.setVisible(R.id.option_right,true);
            }
        }else {
            // Correct answers turn green even when they were not chosen.
            if(option.getIsRightOption()==1){
                helper.setBackgroundRes(R.id.ll_option,R.drawable.green_option_checked);
                helper.setImageResource(R.id.option_right,R.drawable.green_checked);
                helper.setVisible(R.id.option_right,true);
            }else{
                // Restores the snapshot in the order it was stored: background, mark drawable,
                // then visibility.
                Object[] d = (Object[]) ll.getTag(R.id.ll_option);
                ll.setBackground((Drawable) d[0]);
                mark.setImageDrawable((Drawable) d[1]);
                mark.setVisibility((Integer) d[2]);
            }
        }
    }

}
