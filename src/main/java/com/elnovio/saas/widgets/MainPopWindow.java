/*
 * Wraps the inflated menu layout in a wrap-content popup with three rows; a tap on a row closes
 * the popup first and then calls the listener method for that row.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elnovio.saas.databinding.PopChatAddBinding;

/**
 * 首页右上角“+”弹出的菜单：扫一扫、发起群聊、添加朋友；点了一项先关掉弹窗再回调。
 */
public class MainPopWindow extends PopupWindow implements View.OnClickListener {

    public interface MainPopClickListener {
        void onScanClick();

        void onCreateGroupClick();

        void onFriendSearchClick();
    }

    private PopChatAddBinding binding;
    private MainPopClickListener clickListener;

    public MainPopWindow(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding = PopChatAddBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Focusable and outside-touchable with a transparent background, so a touch outside the
        // content or the back key closes the popup, and only the layout's own drawing shows.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.llChatScan.setOnClickListener(this);
        binding.llCreateGroup.setOnClickListener(this);
        binding.llFriendSearch.setOnClickListener(this);
    }

    public void setClickListener(MainPopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before dispatch, so the menu is gone even when no listener is set.
        dismiss();
        if (clickListener == null) {
            return;
        }
        // Rows are matched to the binding by view identity.
        if (v == binding.llChatScan) {
            clickListener.onScanClick();
        } else if (v == binding.llCreateGroup) {
            clickListener.onCreateGroupClick();
        } else if (v == binding.llFriendSearch) {
            clickListener.onFriendSearchClick();
        }
    }

    public void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
        // After this call, taps only close the popup.
        clickListener = null;
    }
}
