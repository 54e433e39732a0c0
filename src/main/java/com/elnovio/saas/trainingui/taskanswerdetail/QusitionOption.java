/*
 * Wraps one inflated option row that the caller adds to a container itself through getView().
 * updateData fills in the tag and content and shows the divider only when asked. setCheckBoxImage
 * swaps the selection icon.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovio.saas.trainingui.databinding.QusitionOptionLayoutBinding;

public class QusitionOption {
    private View view;
    private QusitionOptionLayoutBinding binding;
    private Context context;
    public QusitionOption(Context context) {
        this.context = context;
        // Inflated with no parent and without attaching, so the row gets its layout params only
        // when the caller adds it to a container.
        binding = QusitionOptionLayoutBinding.inflate(LayoutInflater.from(context),null,false);
        view = binding.getRoot();
    }

    public View getView() {
        return view;
    }

    public void updateData(String content, String tag, boolean showLine) {
            binding.option.setText(content);
            binding.optionTag.setText(tag);
            // MyAnswerDetailsAdapter passes true only for the first option, so only that row shows
            // this view.
            binding.line4.setVisibility(
                    showLine ? View.VISIBLE : View.GONE
            );
    }

    public void setCheckBoxImage(int resId){
        binding.ivIsSelected.setImageResource(resId
        );
    }

    /**
     * After this call, updateData and setCheckBoxImage would throw, because binding is null.
     */
    public void onDestroy(){
        binding = null;
    }
}
