/*
 * Builds the search and phone-book header shown above the friend invite list and turns taps on its
 * two rows into calls on an optional listener. The layout is inflated in the constructor so
 * getView works at once. Click handlers are attached only when the observed lifecycle reaches
 * ON_CREATE, and both the binding and the context are dropped on ON_DESTROY.
 */
package com.pelmerex.frienduikit.notifylist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.pelmerex.frienduikit.databinding.HeaderNotifyListBinding;

public class NotifyHeader implements ClickAction, LifecycleObserver {

    public static final String TAG = NotifyHeader.class.getSimpleName();
    private HeaderNotifyListBinding binding;
    private Context context;

    public interface OnNotifyHeaderClickListener {
        void onSearchClick();

        void onPhoneBookClick();
    }

    private OnNotifyHeaderClickListener onNotifyHeaderClickListener;

    public void setOnNotifyHeaderClickListener(OnNotifyHeaderClickListener onNotifyHeaderClickListener) {
        this.onNotifyHeaderClickListener = onNotifyHeaderClickListener;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Compares view identity against the two bound rows; taps on any other view are ignored.
        if (view == binding.llHeadSearch) {
            clickSearchView();
        } else if (view == binding.llSearchPhonebook) {
            clickPhonebookView();
        }
    }

    public void clickSearchView() {
        // With no listener set, the tap is dropped without effect.
        if (onNotifyHeaderClickListener != null) {
            onNotifyHeaderClickListener.onSearchClick();
        }
    }

    public void clickPhonebookView() {
        if (onNotifyHeaderClickListener != null) {
            onNotifyHeaderClickListener.onPhoneBookClick();
        }
    }

    /**
     * Inflates without a parent, so the caller decides where the root view goes, as the activity
     * does with addHeaderView.
     */
    public NotifyHeader(Context context) {
        this.context = context;
        Log.d(TAG, "onCreate: ");
        binding = HeaderNotifyListBinding.inflate(LayoutInflater.from(context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.llHeadSearch, binding.llSearchPhonebook);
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
