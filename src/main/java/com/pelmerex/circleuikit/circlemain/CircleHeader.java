/*
 * Inflates the feed's profile header, fills it with the user's name and thumbnail, and turns taps
 * on the avatar into a callback carrying that user's id. updateData stores the bean that clicks
 * read later, so until it runs, or while no listener is set, taps are ignored.
 */
package com.pelmerex.circleuikit.circlemain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.circleuikit.databinding.FriendCircleHeaderBinding;

public class CircleHeader implements ClickAction {

    private IUserBasicBean data;
    private FriendCircleHeaderBinding binding;

    OnHeaderClickListener onHeaderClickListener;

    public CircleHeader(Context context) {
        binding = FriendCircleHeaderBinding.inflate(LayoutInflater.from(context));
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.headView);
    }

    /**
     * Keeps the bean so a later click can report its user id.
     */
    public void updateData(IUserBasicBean data) {
        this.data = data;
        binding.tvNick.setText(data.getUserName());
        binding.headView.displayThumbHttp(data.getUserId());
    }

    /**
     * Nulls the binding, so getRootView and updateData must not be called afterwards.
     */
    public void onDestroy() {
        binding = null;
    }

    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (onHeaderClickListener != null && data != null) {
            onHeaderClickListener.onHeadViewClick(data.getUserId());
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    /**
     * Receives the id of the user last passed to updateData.
     */
    interface OnHeaderClickListener {
        void onHeadViewClick(String userId);
    }
}
