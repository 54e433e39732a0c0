/*
 * Inflates the ViewBinding of the subclass's generic type after the parent onCreate, sets its root
 * as content, then calls initView. Binding is therefore null in the parent's initLayout but ready
 * inside initView.
 */
package com.elnovio.baselib;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

public class BaseBindingActivity<VB extends ViewBinding> extends BasePermissionActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    protected void initView() {

    }

    public VB getBinding() {
        return binding;
    }
}
