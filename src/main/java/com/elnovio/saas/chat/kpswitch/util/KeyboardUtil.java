/*
 * Shows or hides the soft keyboard through InputMethodManager. attach watches layouts of the
 * activity's content view to infer whether the keyboard is up and reports only changes of that
 * state. attach also hides the given panel whenever the keyboard appears, which pairs with
 * KPSwitchConflictUtil hiding the keyboard when a panel opens.
 */
package com.elnovio.saas.chat.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示、隐藏，以及软键盘弹出/收起的监听。
 */
public class KeyboardUtil {

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public static void showKeyboard(View view) {
        // showSoftInput acts on the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 内容区可见高度比根视图矮出四分之一以上即视为软键盘弹出；状态变化时回调，弹出时收起面板。
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, final View panel,
                                                                 final OnKeyboardShowingListener listener) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int rootHeight = content.getRootView().getHeight();
                // With a 2000px root and the visible frame ending at 1200px, 800 exceeds 500 and
                // counts as showing. A 100px bar at the bottom stays below the threshold. A zero
                // root height, as before layout, counts as hidden.
                boolean nowShowing = rootHeight > 0 && rootHeight - r.bottom > rootHeight / 4;
                if (nowShowing == showing) {
                    return;
                }
                showing = nowShowing;
                if (showing && panel != null) {
                    panel.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onKeyboardShowing(showing);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
