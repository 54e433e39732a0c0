/*
 * Footer view showing the friend count, built from its own inflated binding. It observes a
 * lifecycle: on ON_DESTROY it drops the binding, after which setFriendCount does nothing.
 */
package com.pelmerex.frienduikit.friendtab.friendfooter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelmerex.frienduikit.databinding.FooterFriendFragmentBinding;

/**
 * Footer for the friend tab: the number of friends below the list.
 */
public class FriendFooter implements LifecycleObserver {

    private FooterFriendFragmentBinding binding;

    public FriendFooter(Context context) {
        binding = FooterFriendFragmentBinding.inflate(LayoutInflater.from(context));
    }

    public View getView() {
        return binding.getRoot();
    }

    public void setFriendCount(int count) {
        if (binding != null) {
            // For 12 friends the text reads "12位联系人".
            binding.tvFriendCount.setText(count + "位联系人");
        }
    }

    /**
     * Runs only if the caller has added this object as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        binding = null;
    }
}
