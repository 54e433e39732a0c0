/*
 * Header view for the invite list. The binding is inflated in the constructor, but the three entry
 * views get their click listeners only when the ON_CREATE lifecycle event arrives, so the header
 * must be registered as a lifecycle observer. onClick picks a callback by comparing view identity
 * and forwards it to the listener. On ON_DESTROY the context and binding are dropped, so getView
 * and onClick need to run before that.
 */
package com.elnovio.saas.saasui.addressbook;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.saas.databinding.HeaderAddrAddFriendBinding;

public class AddrAddFriendHeader implements ClickAction, LifecycleObserver {

    private Context context;

    private HeaderAddrAddFriendBinding binding;
    /**
     * This listener is optional. Each click helper checks it for null, so clicks before it is set
     * do nothing.
     */
    private OnNotifyHeaderClickListener onNotifyHeaderClickListener;

    public void setOnNotifyHeaderClickListener(OnNotifyHeaderClickListener onNotifyHeaderClickListener) {
        this.onNotifyHeaderClickListener = onNotifyHeaderClickListener;
    }

    public interface OnNotifyHeaderClickListener {
        void onSearchClick();

        void onScanClick();

        void onQrcodeClick();

    }

    /**
     * Views are matched by reference against the binding, so only the three views registered in
     * initViews are dispatched.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.llFriendSearch) {
            clickSearchView();
        } else if (view == binding.llScan) {
            clickScanView();
        } else if (view == binding.toQrCode) {
            clickQrcodeView();
        }
    }

    private void clickQrcodeView() {
        if (onNotifyHeaderClickListener != null) {
            onNotifyHeaderClickListener.onQrcodeClick();
        }
    }

    private void clickScanView() {
        if (onNotifyHeaderClickListener != null) {
            onNotifyHeaderClickListener.onScanClick();
        }
    }

    public void clickSearchView() {
        if (onNotifyHeaderClickListener != null) {
            onNotifyHeaderClickListener.onSearchClick();
        }
    }


    public static final String TAG = AddrAddFriendHeader.class.getSimpleName();

    public AddrAddFriendHeader(Context context) {
        this.context = context;
        Log.d(TAG, "onCreate: ");
        // Inflated without a parent; the root is handed out through getView so it can be added as
        // the adapter's header.
        binding = HeaderAddrAddFriendBinding.inflate(LayoutInflater.from(context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        // Registers this object as the click listener for the search, scan and QR code views.
        setOnClickListener(binding.llFriendSearch, binding.llScan, binding.toQrCode);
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

}
