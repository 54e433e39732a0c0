package com.elnovio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view kept at a width:height ratio: the side that its layout leaves to wrap follows the
 * other one. Ratio 0 (the default) measures it as a plain image view.
 */
public class RatioImageView extends AppCompatImageView {

    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    public void setRatio(int width, int height) {
        setRatio(height == 0 ? 0 : (float) width / height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio <= 0) {
            return;
        }
        boolean widthFixed = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean heightFixed = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (widthFixed && !heightFixed) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredWidth() / ratio));
        } else if (heightFixed && !widthFixed) {
            setMeasuredDimension(Math.round(getMeasuredHeight() * ratio), getMeasuredHeight());
        }
    }
}
