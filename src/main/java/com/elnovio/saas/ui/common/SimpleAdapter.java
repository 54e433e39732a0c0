/*
 * Provides a base ListView adapter that holds its items in an internal list. Subclasses supply the
 * layout id, create a holder for a new row, and bind a position to it. getView inflates a row only
 * when no recycled view is given and keeps the holder in the view's tag. Every data change method
 * ends with notifyDataSetChanged.
 */
package com.elnovio.saas.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleAdapter extends BaseAdapter {

    protected Context mContext;

    /**
     * Marker type for the holder stored in each row's tag. updateView casts it to the subclass's
     * own holder.
     */
    public interface ISimpleViewHolder {

    }

    private List<Object> list;

    public SimpleAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end yields null instead of throwing. A negative position still
        // throws from List.get.
        if (position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the argument are not
     * seen.
     */
    public void setData(List<? extends Object> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void addObjects(List<? extends Object> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ISimpleViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getViewStyle(), null);
            viewHolder = getViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ISimpleViewHolder) convertView.getTag();
        }
        updateView(viewHolder, position);
        return convertView;
    }

    protected abstract int getViewStyle();

    protected abstract ISimpleViewHolder getViewHolder(View convertView);

    protected abstract void updateView(ISimpleViewHolder viewHolder, int position);

    public void removeObject(Object object) {
        list.remove(object);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live internal list. Edits made through it skip notifyDataSetChanged.
     */
    public List<Object> getData() {
        return list;
    }
}
