package com.pelmerex.circleuikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局,刷新指示器可换成自定义的CustomProgressDrawable
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private CustomProgressDrawable progressView;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The drawable replaces the default spinner in the indicator circle and turns while
     * refreshing.
     */
    public void setProgressView(CustomProgressDrawable progressView) {
        this.progressView = progressView;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(progressView);
                break;
            }
        }
    }

    /**
     * A pull enters refreshing inside the base class, not through setRefreshing; the drawable starts
     * when that refresh reaches the listener.
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> {
            if (progressView != null) {
                progressView.start();
            }
            listener.onRefresh();
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (progressView != null) {
            if (refreshing) {
                progressView.start();
            } else {
                progressView.stop();
            }
        }
    }
}
