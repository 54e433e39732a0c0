/*
 * Builds a refresh header in code: a centred horizontal row holding a spinner and a text label,
 * with the spinner hidden until a refresh starts. The refresh layout drives it by calling
 * onStartAnimator, which shows the spinner and the in-progress text, and onFinish, which hides the
 * spinner and shows the result.
 */
package com.elnovio.saas.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 全局下拉刷新头：一个转圈加一行提示文字
 */
public class SimpleRefreshHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView tvTitle;

    public SimpleRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 15dp to pixels. At a density of 2 this is 30px, which also makes the spinner 30
        // * 4 / 3 = 40px square.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(padding * 4 / 3, padding * 4 / 3));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setText("下拉刷新");
        tvTitle.setPadding(padding / 2, 0, 0, 0);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    /** 第一个是背景色，第二个是文字颜色 */
    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array changes nothing, and entries after the second are ignored.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            tvTitle.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressBar.setVisibility(VISIBLE);
        tvTitle.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        tvTitle.setText(success ? "刷新完成" : "刷新失败");
        // The refresh layout takes this value as a delay in milliseconds, so the result text stays
        // up for about half a second.
        return 500;
    }
}
