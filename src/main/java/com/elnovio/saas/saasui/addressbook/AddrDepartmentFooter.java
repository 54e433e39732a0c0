/*
 * Inflates a footer view that shows a member count, and drops its binding when an observed
 * lifecycle reaches ON_DESTROY. For example, setUsersCount(12) shows 12 between the fixed words of
 * the text.
 */
package com.elnovio.saas.saasui.addressbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnovio.saas.databinding.FooterAddressDepartmentBinding;

/**
 * Footer of a department's list: the number of people in the department.
 */
public class AddrDepartmentFooter implements LifecycleObserver {

    private FooterAddressDepartmentBinding binding;

    public AddrDepartmentFooter(Context context) {
        binding = FooterAddressDepartmentBinding.inflate(LayoutInflater.from(context));
    }

    public void setUsersCount(int count) {
        binding.tvCount.setText("共 " + count + " 人");
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * Runs only if the footer was added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // After this, setUsersCount and getView must not be called, since both read the binding.
        binding = null;
    }
}
