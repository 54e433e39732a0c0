/*
 * Abstract item provider: subclasses supply a view type, a layout id and convert, which binds one
 * item T into holder V at its position.
 */
package com.elnovio.baselib.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    public List<T> mData;

    public abstract int viewType();
    public abstract int layout();
    public abstract void convert(V helper, T data, int position);
}
