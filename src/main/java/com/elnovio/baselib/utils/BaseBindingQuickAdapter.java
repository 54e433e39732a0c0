/*
 * Lets BaseQuickAdapter lists use ViewBinding. Each new holder gets an instance of the subclass's
 * VB binding type, inflated against the parent. The holder keeps that binding, so item code reads
 * views through getViewBinding rather than by id. Subclasses must name a concrete VB type argument
 * for the inflation to find.
 */
package com.elnovio.baselib.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dylanc.viewbinding.base.ViewBindingUtil;

import java.util.List;

public abstract class BaseBindingQuickAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder> {

    /**
     * -1 because layouts come from the binding; onCreateDefViewHolder below builds holders from
     * the binding.
     */
    public BaseBindingQuickAdapter(){
        this(-1);
    }

    public BaseBindingQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseBindingQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // inflateWithGeneric works out the VB class from this subclass's generic declaration and
        // inflates it into parent.
        VB binding = ViewBindingUtil.inflateWithGeneric(this, parent);
        return new BaseBindingHolder(binding);
    }

    public static class BaseBindingHolder extends BaseViewHolder{
        private final ViewBinding binding;

        public BaseBindingHolder(View view) {
            // ViewBinding has the single method getRoot, so the lambda wraps a plain view as a
            // binding whose root is that view.
            this(() -> view);
        }

        public BaseBindingHolder(ViewBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <VB extends ViewBinding> VB getViewBinding(){
            return (VB)this.binding;
        }
    }
}
