package com.elnovio.baselib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * Lazy fragment whose view comes from the binding named by its generic argument, like
 * BaseBindingActivity. initView runs once the binding is set.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends LazyFragment {

    protected VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater);
        initView();
        return binding.getRoot();
    }

    protected void initView() {

    }

    public VB getBinding() {
        return binding;
    }
}
