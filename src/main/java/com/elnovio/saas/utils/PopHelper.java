/*
 * Shows a dropdown popup built from the pop_add layout and exposes its tv_1 view to callers
 * through one shared instance. showPop builds a fresh PopupWindow on each call and keeps it and
 * tv_1 in fields. setMsgVisble and dismiss act on those fields, so they need a prior showPop call,
 * or the fields are still null.
 */
package com.elnovio.saas.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.saas.R;

public class PopHelper {
	
	/**
	 * Created on the first getInstance call with no locking, so it is meant for main-thread use.
	 */
	private static PopHelper sInstance;
	private PopupWindow mPopupWindow;
	
	private TextView tv_1;
	
	public static PopHelper getInstance() {
		if(sInstance == null) {
			sInstance = new PopHelper();
		}
		return sInstance;
	}
	
	public void init(Activity context) {
		mPopupWindow = new PopupWindow(context);
	}
	
	@SuppressWarnings("deprecation")
	public void showPop(Activity content, View.OnClickListener l,View parent){
		// Each call replaces mPopupWindow with a new window, so dismiss later reaches only the
		// latest popup.
		init(content);
		View view = LayoutInflater.from(content).inflate(R.layout.pop_add, null);  
		mPopupWindow.setContentView(view);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The literal 00000 is octal zero, a fully transparent color, so the popup's own layout
		// supplies its look.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(00000));  
		mPopupWindow.setAnimationStyle(R.style.pop_add);
		mPopupWindow.setFocusable(true); // 使其聚集    
		mPopupWindow.setTouchable(true); // 设置是否可点击  
		mPopupWindow.setOutsideTouchable(true); // 设置是否可触摸  

		// Anchors below parent, moved 100 pixels left of the anchor's left edge.
		mPopupWindow.showAsDropDown(parent, -100, 0);  
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  
		    @Override  
		    public void onDismiss() {
		    }  
		});
		// Looked up from the current content view, so tv_1 always belongs to the latest popup.
		tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);   
		tv_1.setOnClickListener(l); 
	}
	
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setMsgVisble(int value) {
		tv_1.setVisibility(value);
	}
	
	
	public void dismiss() {	
		mPopupWindow .dismiss();
	}

	/**
	 * 此方法用于改变背景的透明度，从而达到“变暗”的效果
	 */
	private void backgroundAlpha(float f,Activity act) {
        // Sets the whole window's alpha and turns on behind-dimming; 1f leaves the window fully
        // opaque.
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = f;
        act.getWindow().setAttributes(lp);
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
