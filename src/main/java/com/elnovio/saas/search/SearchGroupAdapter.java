/*
 * Shows search results as sections, one row per SearchGroup, each with a nested list of that
 * group's items. A section's heading and its "more" label come from dataType. Its items are bound
 * by a new SearchAdapter that highlights the keyword last passed to setKeyword. A tap on a nested
 * item reaches the constructor's listener with both the section position and the item position.
 */
package com.elnovio.saas.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.SearchGroup;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.saas.R;

import java.util.List;

public class SearchGroupAdapter extends BaseQuickAdapter<SearchGroup, BaseViewHolder> {

    /**
     * Read only while a section binds, so a new keyword reaches sections already on screen only
     * after they rebind.
     */
    private String keyWord;
    OnItemChildChildClickListener onItemChildChildClickListener;

    public SearchGroupAdapter(List<SearchGroup> data, OnItemChildChildClickListener onItemChildChildClickListener) {
        super(R.layout.item_search_group, data);
        this.onItemChildChildClickListener = onItemChildChildClickListener;
    }

    public void setKeyword(String condition) {
        this.keyWord = condition;
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchGroup item) {
        // dataType 1, 2 and 3 map to contacts, chat records and group chats, and any other value
        // falls to "other"; the next line uses the same mapping for the "more" label.
        helper.setText(R.id.tv_type, item.dataType == 1 ? "联系人" : item.dataType == 2 ? "聊天记录" : item.dataType == 3 ? "群聊" : "其他");
        helper.setText(R.id.tv_search_more, item.dataType == 1 ? "更多联系人" : item.dataType == 2 ? "更多聊天记录" : item.dataType == 3 ? "更多群聊" : "更多其他");
        RecyclerView recyclerView = helper.getView(R.id.rv_search_data);
        recyclerView.setLayoutManager(new NoVerticalScrollLinearLayoutManager(mContext));
        SearchAdapter searchAdapter = new SearchAdapter(item.mData);
        searchAdapter.setKeyword(keyWord);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The section index is read when the tap happens, not when the row was bound, so
                // it follows the row's current place in the list.
                onItemChildChildClickListener.onItemClick(adapter, view, helper.getLayoutPosition(), position);
            }
        });
        recyclerView.setAdapter(searchAdapter);
        // The "more" row is shown only when a section holds more than three items: four results
        // show it, and three hide it.
        helper.setGone(R.id.ll_search_more, item.mData.size() > 3);
        helper.addOnClickListener(R.id.ll_search_more);
    }


    interface OnItemChildChildClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int groupPosition, int childPosition);
    }
}
