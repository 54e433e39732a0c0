package com.elnovio.baselib.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovio.baselib.R;

/**
 * The title bar of a screen, inside the layout's title_container. When the container doesn't
 * hold the bar's views, the title_white bar is inflated into it. Left and right each have an
 * icon item and a text item; an item shows once it gets its icon or text.
 */
public class TitleModule {

    private final View titleRoot;
    private final TextView txtTitle;
    private final View leftImgLayout;
    private final ImageView imgLeft;
    private final View leftTxtLayout;
    private final TextView txtLeft;
    private final View rightImgLayout;
    private final ImageView imgRight;
    private final View rightTxtLayout;
    private final TextView txtRight;

    public TitleModule(View titleContainer) {
        if (titleContainer.findViewById(R.id.title_root) == null) {
            LayoutInflater.from(titleContainer.getContext()).inflate(R.layout.title_white, (ViewGroup) titleContainer, true);
        }
        titleRoot = titleContainer.findViewById(R.id.title_root);
        txtTitle = titleContainer.findViewById(R.id.txt_title);
        leftImgLayout = titleContainer.findViewById(R.id.left_img_event_layout);
        imgLeft = titleContainer.findViewById(R.id.img_left);
        leftTxtLayout = titleContainer.findViewById(R.id.left_txt_event_layout);
        txtLeft = titleContainer.findViewById(R.id.txt_left);
        rightImgLayout = titleContainer.findViewById(R.id.right_img_event_layout);
        imgRight = titleContainer.findViewById(R.id.img_right);
        rightTxtLayout = titleContainer.findViewById(R.id.right_txt_event_layout);
        txtRight = titleContainer.findViewById(R.id.txt_right);
    }

    /**
     * Which items show: left icon, left text, title, right text, right icon.
     */
    public void initActionMode(boolean leftImg, boolean leftTxt, boolean title, boolean rightTxt, boolean rightImg) {
        show(leftImgLayout, leftImg);
        show(leftTxtLayout, leftTxt);
        show(txtTitle, title);
        show(rightTxtLayout, rightTxt);
        show(rightImgLayout, rightImg);
    }

    public void setActionTitle(String title) {
        txtTitle.setText(title);
    }

    public void setActionTitleColor(int color) {
        txtTitle.setTextColor(color);
    }

    public void setTitleBackground(int color) {
        titleRoot.setBackgroundColor(color);
    }

    public void setActionLeftIcon(int resId) {
        imgLeft.setImageResource(resId);
        show(leftImgLayout, true);
    }

    public void setActionLeftText(String text) {
        txtLeft.setText(text);
        show(leftTxtLayout, true);
    }

    public void setActionRightIcon(int resId) {
        imgRight.setImageResource(resId);
        show(rightImgLayout, true);
    }

    public void setActionRightText(String text) {
        txtRight.setText(text);
        show(rightTxtLayout, true);
    }

    public void setActionRightText(String text, int color) {
        setActionRightText(text);
        txtRight.setTextColor(color);
    }

    public void showActionRightIcon(boolean show) {
        show(rightImgLayout, show);
    }

    public void showActionRightText(boolean show) {
        show(rightTxtLayout, show);
    }

    public void setLeftEvent(View.OnClickListener listener) {
        leftImgLayout.setOnClickListener(listener);
        leftTxtLayout.setOnClickListener(listener);
    }

    public void setRightEvent(View.OnClickListener listener) {
        rightImgLayout.setOnClickListener(listener);
        rightTxtLayout.setOnClickListener(listener);
    }

    /**
     * One listener for all four items; it tells them apart by the item layouts' ids.
     */
    public void setEvent(View.OnClickListener listener) {
        setLeftEvent(listener);
        setRightEvent(listener);
    }

    private static void show(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
