/*
 * Inflates a footer view that shows a question's correct answer; the caller places getView
 * somewhere and fills the text through updateHeader, while onClick and onDestroy do nothing.
 */
package com.elnovio.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.exam.databinding.LayoutQuestionFooterBinding;

public class QuestionFooter implements View.OnClickListener {
    private final View view;
    private final Context context;
    private LayoutQuestionFooterBinding binding;
    private String picId;

    public QuestionFooter(Context context) {
        this.context = context;
        // Inflated without a parent, so the root view has no layout parent until the caller adds
        // it somewhere.
        this.binding = LayoutQuestionFooterBinding.inflate(LayoutInflater.from(context));
        view = binding.getRoot();
    }

    public View getView() {
        return view;
    }

    /**
     * Shows the tag of each right option joined by "、"; right options "A:x" and "C:y" give
     * "正确答案：A、C". Empty options leave the text unchanged.
     */
    public void updateHeader(QuestionBean questionBean) {
        if(ArrayUtils.isEmpty(questionBean.getOptions())){
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (QuestionOption questionOption : questionBean.getOptions()) {
            // Only an isRightOption value of exactly 1 counts as right; if no option qualifies,
            // the text becomes "正确答案：" with nothing after it.
            if(questionOption.getIsRightOption() == 1){
                // The separator goes only before the second and later tags, so there is no leading
                // 、.
                if(stringBuilder.toString().length() > 0){
                    stringBuilder.append("、");
                }
                stringBuilder.append(questionOption.getOptionTag());
            }
        }
        binding.tv.setText("正确答案："+stringBuilder.toString());
    }



    @Override
    public void onClick(View v) {

    }

    public void onDestroy() {

    }
}
