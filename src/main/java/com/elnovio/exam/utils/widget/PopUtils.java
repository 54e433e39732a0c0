/*
 * Keeps one shared popup window, built from a layout resource by init, that dims the calling
 * activity while it is shown. init must run before setText, setOnClickListener or showPop, because
 * they all use the window it creates. Each init replaces the previous window. Dismissing the
 * window through any route restores the activity's full opacity.
 */
package com.elnovio.exam.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.exam.R;

public class PopUtils {

    private static PopUtils sInstance;
    private PopupWindow mPopupWindow;

    private Context context;
    /**
     * Created lazily on the first call and not synchronized. Every caller gets the same object, so
     * a later init replaces the popup that earlier callers see.
     */
    public static PopUtils getInstance() {
        if (sInstance == null) {
            sInstance = new PopUtils();
        }

        return sInstance;
    }

    /**
     * Does nothing if the id is not in the inflated layout.
     */
    public void setOnClickListener(int id,View.OnClickListener onClickListener) {
        View view = mPopupWindow.getContentView().findViewById(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    /**
     * Has no null check, unlike setOnClickListener, so the id must name a TextView in the current
     * layout.
     */
    public void setText(int id,String content){
        TextView tv = mPopupWindow.getContentView().findViewById(id);
        tv.setText(content);
    }

    public PopupWindow init(final Activity context,int res) {
        // Stored so that dismiss can skip an activity that has already been destroyed.
        this.context = context;
        mPopupWindow = new PopupWindow(context);
        View content_view = LayoutInflater.from(context).inflate(res, null);
        mPopupWindow.setContentView(content_view); // 设置布局
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT); // 设置弹窗的宽度
        mPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT); // 设置弹窗的高度
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景，配合外部点击关闭弹窗
        mPopupWindow.setAnimationStyle(R.style.menu_dialog_anim_style);
        mPopupWindow.setFocusable(true); // 获取焦点
        mPopupWindow.setTouchable(true); // 设置是否可点击
        mPopupWindow.setOutsideTouchable(true); // 点击弹窗以外区域关闭弹窗
        // Restores alpha 1.0 however the popup closes: the close button, a touch outside it, or
        // dismiss().
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                modifyActivityAlpha(1.0f,context);
            }
        });
        //点击关闭按钮
        setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mPopupWindow;
    }
    public void showPop(Activity activity) {
        // Dims the window to 0.4 before showing the popup at the bottom of the decor view with no
        // offset.
        modifyActivityAlpha(0.4f,activity);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void modifyActivityAlpha(float alpha,Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // Returns without dismissing when the stored activity is already destroyed.
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()){
                return;
            }
        }
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.dismiss();
    }

    /**
     * Same effect as modifyActivityAlpha, but sets the attributes before adding the dim flag.
     */
    private void backgroundAlpha(float alpha,Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Drops only the popup reference and keeps the instance and its context, so init must run
     * again before the popup is used.
     */
    public void onDestory() {
        if (sInstance != null) {
            mPopupWindow = null;
        }
    }
}
