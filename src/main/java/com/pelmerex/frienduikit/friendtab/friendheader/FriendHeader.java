/*
 * Builds the header view shown at the top of a friend tab and turns taps on its five entries into
 * calls on a single OnFriendHeaderItemClick listener. The binding is inflated in the constructor,
 * click wiring waits for ON_CREATE, and ON_DESTROY drops the context and binding. The header must
 * therefore be added as an observer of a lifecycle, and its setters used only between those two
 * events. Callers also push the unread count and the enterprise name through it.
 */
package com.pelmerex.frienduikit.friendtab.friendheader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.pelmerex.frienduikit.databinding.HeaderFriendFragmentBinding;

public class FriendHeader implements ClickAction, LifecycleObserver {

    public static final String TAG = FriendHeader.class.getSimpleName();

    private Context context;

    private HeaderFriendFragmentBinding binding;

    public FriendHeader(Context context) {
        this.context = context;
        // Inflated without a parent, so the caller places getView() into its own layout.
        binding = HeaderFriendFragmentBinding.inflate(LayoutInflater.from(context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
        initViews();
    }

    private void initViews() {
        // Routes taps on these five views to onClick; before ON_CREATE fires, none of them
        // respond.
        setOnClickListener(binding.llContactLabel, binding.llNewFriend, binding.llMyGroup,binding.functionalDepartment,binding.transportationCenter);
    }

    public View getView() {
        return binding.getRoot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        context = null;
        binding = null;
    }

    /**
     * A count of zero or less hides the badge, so 3 shows "3" and 0 hides it; the text is written
     * either way.
     */
    public void setUnreadNotifyCount(int count) {
        binding.tvUnreadNotify.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvUnreadNotify.setText(String.valueOf(count));
    }

    /**
     * Null info leaves the current name unchanged; an empty or null name shows "- -".
     */
    public void setEntName(EntUserInfo entInfo) {
        if (entInfo == null) {
            return;
        }
        binding.entName.setText(TextUtils.isEmpty(entInfo.getEntName()) ? "- -" : entInfo.getEntName());
    }

    public interface OnFriendHeaderItemClick {

        void onNewFriendClick();

        void onContactLabelClick();

        void onMyGroupClick();

        void onDepartmentClick();

        void onTransportCenterClick();
    }

    /**
     * Set by addOnItemClickListener; a later call replaces the earlier listener rather than adding
     * a second one.
     */
    private OnFriendHeaderItemClick onFriendHeaderItemClick;

    @SingleClick
    @Override
    public void onClick(View v) {
        // Views are compared by identity against the binding's fields, so a tap on any other view
        // is ignored.
        if(v==binding.llMyGroup){
            clickMyGroup();
        }else if(v==binding.llNewFriend){
            clickNewFriend();
        }else if(v==binding.llContactLabel){
            clickContactLabel();
        }else if(v==binding.functionalDepartment){
            onFriendHeaderItemClick.onDepartmentClick();
        }else if (v==binding.transportationCenter){
            onFriendHeaderItemClick.onTransportCenterClick();
        }
    }

    public void clickMyGroup() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onMyGroupClick();
        }
    }

    public void clickNewFriend() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onNewFriendClick();
        }
    }

    public void clickContactLabel() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onContactLabelClick();
        }
    }

    public void addOnItemClickListener(OnFriendHeaderItemClick onFriendHeaderItemClick) {
        this.onFriendHeaderItemClick = onFriendHeaderItemClick;
    }

}
