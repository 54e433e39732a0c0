/*
 * Shows one answered question per row, with its number, content and type, one view per option, and
 * a verdict comparing the user's choice with the correct options. The chosen value is a single
 * string. An option is marked when its tag occurs in that string, and the verdict needs the string
 * to equal the correct tags joined with commas.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.work.head.QusitionOption;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class MyAnswerDetailsAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    private static final String TAG = MyAnswerDetailsAdapter.class.getSimpleName();

    public MyAnswerDetailsAdapter(List<QuestionBean> data) {
        super(R.layout.item_my_answer_details_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        YLog.d(MyAnswerDetailsAdapter.TAG, "convert: helper:" + helper + ",item:" + item);
        // Questions are numbered from 1 using the layout position.
        helper.setText(R.id.content, (helper.getLayoutPosition() + 1) + "、" + item.getQuestionContent() + "【" + item.getContentType().getDesc() + "】");
        StringBuilder optionBuilder = new StringBuilder();
        StringBuilder wzOptionBuilder = new StringBuilder();
        ((LinearLayout) helper.getView(R.id.lin)).removeAllViews();

        for (int i = 0; i < item.getOptions().size(); i++) {
            QuestionOption option = item.getOptions().get(i);
            LinearLayout linearLayout = helper.getView(R.id.lin);
            final QusitionOption qusitionOption = new QusitionOption(helper.itemView.getContext());
            // The third argument is true only for the first option.
            qusitionOption.updateData(option.getOptionContent(), option.getOptionTag(), i == 0 ? true : false);
            // Marks an option as chosen when the chosen string contains its tag, which is a
            // substring test.
            qusitionOption.setCheckBoxImage(item.getChoseOPtion().contains(option.getOptionTag()) ? R.drawable.icon_answer_selected : R.drawable.icon_answer_selected_normal);


            // Correct tags are joined two ways: with "、" for the displayed answer and with "," for
            // the comparison. Options A, B and C with A and C correct give "A、C" and "A,C", and a
            // chosen value of "A,C" matches.
            if (option.getIsRightOption() == 1) {
                if (TextUtils.isEmpty(optionBuilder.toString())) {
                    optionBuilder.append(option.getOptionTag());
                    wzOptionBuilder.append(option.getOptionTag());
                } else {
                    optionBuilder.append("、");
                    wzOptionBuilder.append(",");
                    wzOptionBuilder.append(option.getOptionTag());
                    optionBuilder.append(option.getOptionTag());
                }
            }
            linearLayout.addView(qusitionOption.getView());

            // Set on every pass; the builders only grow, so the last pass, with all correct tags
            // joined, decides the verdict.
            helper.setText(R.id.tv_right_desc, item.getChoseOPtion().equals(wzOptionBuilder.toString()) ? "回答正确" : "回答错误");
            helper.setVisible(R.id.tv_right_option, item.getChoseOPtion().equals(wzOptionBuilder.toString()) ? false : true);
            helper.setTextColor(R.id.tv_right_desc, item.getChoseOPtion().equals(wzOptionBuilder.toString()) ? helper.itemView.getResources().getColor(R.color.layout_text_green) : helper.itemView.getResources().getColor(R.color.layout_text_red));
            helper.setImageDrawable(R.id.iv_right_option, item.getChoseOPtion().equals(wzOptionBuilder.toString()) ? helper.itemView.getResources().getDrawable(R.drawable.icon_answer_right_option) : helper.itemView.getResources().getDrawable(R.drawable.icon_answer_fail_option));

        }

        // The full correct answer is written after the loop; its view is hidden above when the
        // answer was right.
        helper.setText(R.id.tv_right_option, "正确答案：" + optionBuilder.toString());

    }
}
