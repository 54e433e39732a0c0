/*
 * Builds the header view shown above a question's options, with its number label, type description
 * and content text. QuestionFragment creates it, sets these three texts and adds getView as the
 * adapter's header. updateHeader, onClick and onDestroy have empty bodies.
 */
package com.elnovio.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovio.baselib.media.image.photo.PhotoDisplayActivity;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.exam.databinding.LayoutQuestionHeaderBinding;

import java.util.ArrayList;

public class QuestionHeader implements View.OnClickListener {
    private final View view;
    private final Context context;
    private LayoutQuestionHeaderBinding binding;
    private String picId;

    public QuestionHeader(Context context) {
        this.context = context;
        // Inflated with a null parent and attachToRoot false, so the root view is free to be added
        // as a list header.
        this.binding = LayoutQuestionHeaderBinding.inflate(LayoutInflater.from(context), null, false);
        view = binding.getRoot();
    }

    public View getView() {
        return view;
    }

    public void setContent(String TvQuesContent) {
        if (binding.tvQuestionContent != null) {
            binding.tvQuestionContent.setText(TvQuesContent);
        }
    }

    public void setQuesNum(String quesNum) {
        binding.quesNum.setText(quesNum);
    }

    public void setQuesType(String quesType) {
        binding.quesType.setText(quesType);
    }

    private void showBigImg() {
        ArrayList<String> images = new ArrayList<>();
        images.add(picId);
        PhotoDisplayActivity.jumpTcp(context, 0, images, "21");
    }

    public void updateHeader(QuestionBean questionBean) {
    }

    @Override
    public void onClick(View v) {

    }

    public void onDestroy() {

    }
}
