/*
 * Wraps one inflated option row for a question, exposing its root view for a caller to add to a
 * layout, with methods to set the option text, the tag text, the bottom line's visibility and the
 * check image.
 */
package com.elnovio.saas.saasui.work.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovio.saas.databinding.QusitionOptionLayoutBinding;

public class QusitionOption {

    private QusitionOptionLayoutBinding binding;
    private Context context;
    private View view;

    public QusitionOption(Context context) {
        this.context = context;
        // Inflated with no parent and attachToRoot false, so the row appears nowhere until the
        // caller adds getView() to a container.
        binding = QusitionOptionLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        view = binding.getRoot();
    }

    public View getView() {
        return view;
    }

    public void updateData(String optionTitle, String associatedNodes, boolean isShowBottomLine) {

        binding.option.setText(optionTitle);
        binding.optionTag.setText(associatedNodes);
        binding.line4.setVisibility(isShowBottomLine ? View.VISIBLE : View.GONE);
    }

    public void setCheckBoxImage(int imgSource) {
        binding.ivIsSelected.setImageResource(imgSource);
    }


    /**
     * Only the binding is cleared: after this call, updateData and setCheckBoxImage throw
     * NullPointerException, while getView still returns the kept view.
     */
    public void onDestroy() {
        binding = null;
    }

}
