// Stand-in for LabelsView (com.donkingliang.labels.LabelsView): one TextView per label, wrapped into lines (the line layout is the FlowLayout stand-in's).
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Shows one fixed-style TextView per item (12sp text, 4dp padding and gap); unlike LabelsView, it
 * reads no label styling from XML attributes.
 */
public class LabelsView extends FlowLayout {

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) return;
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = gap;
            lp.bottomMargin = gap;
            addView(label, lp);
        }
    }
}
