/*
 * Shows a question in its answered state: a numbered title with the type description, and one row
 * per option built with QusitionOption and added to a LinearLayout. Each row shows a selected or
 * unselected icon, depending on whether the chosen-option string contains that option's tag. The
 * tags of the correct options are gathered into two strings: one joined with "、" for display and
 * one joined with "," for comparison. If the second string equals getChoseOPtion(), the row gets
 * the correct label, green color and right icon, and the correct-answer line is hidden.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.trainingui.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class MyAnswerDetailsAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    private static final String TAG = MyAnswerDetailsAdapter.class.getSimpleName();

    public MyAnswerDetailsAdapter(List<QuestionBean> data) {
        super(R.layout.item_my_answer_details_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        YLog.d(TAG,"convert: helper:"+helper+",item:"+item);
        helper.setText(R.id.content, helper.getLayoutPosition() + 1+ "、" + item.getQuestionContent() + "【" + item.getContentType().getDesc()+"】");

        StringBuilder rightOptionStringBuilder = new StringBuilder();
        StringBuilder rightOptionList = new StringBuilder();
        ((LinearLayout) helper.getView(R.id.lin)).removeAllViews();
        for (int i = 0; i < item.getOptions().size(); i++) {
            QuestionOption option = item.getOptions().get(i);
            LinearLayout linearLayout = helper.getView(R.id.lin);
            QusitionOption optionView = new QusitionOption(helper.itemView.getContext());
            optionView.updateData(option.getOptionContent(),option.getOptionTag(),i == 0);
            // contains is a substring test on the chosen string, not a match against a parsed list
            // of tags.
            optionView.setCheckBoxImage(
                    item.getChoseOPtion().contains(option.getOptionTag()) ? R.drawable.icon_answer_selected : R.drawable.icon_answer_selected_normal
            );
            if (option.getIsRightOption() == 1) {
                // A separator goes in only before the second and later correct tags, so correct
                // tags A and C give "A、C" and "A,C".
                if (!TextUtils.isEmpty(rightOptionStringBuilder.toString())) {
                    rightOptionStringBuilder.append("、");
                    rightOptionList.append(",");
                }
                rightOptionStringBuilder.append(option.getOptionTag());
                rightOptionList.append(option.getOptionTag());
            }

            linearLayout.addView(optionView.getView());

            // Runs on every pass, so the last pass, which compares against the full list of
            // correct tags, sets the final state. The comparison is an exact string match: chosen
            // "A,C" against "A,C" shows the correct label. With no options, these four calls never
            // run.
            helper.setText(R.id.tv_right_desc, item.getChoseOPtion().equals(rightOptionList.toString()) ? "回答正确" : "回答错误");
            helper.setVisible(R.id.tv_right_option, !item.getChoseOPtion().equals(rightOptionList.toString()));
            helper.setTextColor(R.id.tv_right_desc, item.getChoseOPtion().equals(rightOptionList.toString()) ?
                    helper.itemView.getResources().getColor(R.color.layout_text_green) :
                    helper.itemView.getResources().getColor(R.color.layout_text_red));
            helper.setImageDrawable(R.id.iv_right_option, item.getChoseOPtion().equals(rightOptionList.toString()) ?
                    helper.itemView.getResources().getDrawable(R.drawable.icon_answer_right_option) : helper.itemView.getResources().getDrawable(R.drawable.icon_answer_fail_option));
        }

        // Set after the loop so the text holds every correct tag, even when the line is hidden.
        helper.setText(R.id.tv_right_option, "正确答案：" + rightOptionStringBuilder.toString());
    }
}
