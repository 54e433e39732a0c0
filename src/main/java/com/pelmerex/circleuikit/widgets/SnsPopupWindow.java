/*
 * Shows a small popup with two text buttons beside an anchor view and reports which one was
 * tapped. The constructor inflates and sizes the window and makes itself the click handler of both
 * buttons. showPopupWindow toggles the window open or shut, and a tap dismisses it before calling
 * the listener given to setmItemClickListener.
 */
package com.pelmerex.circleuikit.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.baselib.utils.UIUtils;
import com.pelmerex.circleuikit.R;

public class SnsPopupWindow extends PopupWindow implements View.OnClickListener{
    
    private TextView digBtn;
    private TextView commentBtn;
    
    /** 弹窗子类项按钮监听事件 */
    private OnItemClickListener mItemClickListener;
    
    /**
     * Must be called before either button is tapped, because onClick calls the listener without a
     * null check.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    
    public SnsPopupWindow(Context context) {
        
        View contentView = LayoutInflater.from(context).inflate(R.layout.social_sns_popupwindow, null);
        
        digBtn = (TextView)contentView.findViewById(R.id.digBtn);
        commentBtn = (TextView) contentView.findViewById(R.id.commentBtn);
        
        digBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        
        this.setContentView(contentView);
        this.setWidth(UIUtils.dp2px(100.0F));
        this.setHeight(UIUtils.dp2px(30.0F));
        
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.social_pop_anim);
        
        //初始化子类项数据(简单Popupwindow无需初始数据)
        initItemData();
        
    }
    
    /**
     * 自定义弹窗显示,位于锚点View左侧并垂直居中;已显示时则关闭
     */
    public void showPopupWindow(View v) {
        v.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(),
                mLocation[1] + v.getHeight());
        if (!this.isShowing()) {
            // Places the popup flush against the anchor's left edge, with both vertically centred;
            // e.g. anchor at (500, 1000) sized 40x60 with a 300x90 px popup gives x = 500 - 300 =
            // 200 and y = 1000 - (90 - 60) / 2 = 985.
            this.showAtLocation(v, Gravity.NO_GRAVITY, mLocation[0] - this.getWidth(), mLocation[1]-(this.getHeight()-v.getHeight())/2);
        } else {
            // A second call while the window is open closes it instead of moving it.
            this.dismiss();
        }
    }
    

    public interface OnItemClickListener{
        void onItemPraiseClick();
        void onItemCommentClick();
    }
    
    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so the window is already closed when the listener runs.
        this.dismiss();
        
        int id = v.getId();
        if (id == R.id.digBtn) {
            mItemClickListener.onItemPraiseClick();

        } else if (id == R.id.commentBtn) {
            mItemClickListener.onItemCommentClick();

        }
    }


    @SuppressWarnings("ResourceType")
    private void initItemData() {

    }

}
