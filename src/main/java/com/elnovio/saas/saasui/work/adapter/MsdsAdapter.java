/*
 * Fills the knowledge item layout through its generated binding instead of view lookups. It shows
 * the same four MSDS fields, with "- -" for empty values.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemKnowledgeLayoutBinding;

import java.util.List;

public class MsdsAdapter extends BaseBindingQuickAdapter<MsdsBean, ItemKnowledgeLayoutBinding> {

    public MsdsAdapter(List<MsdsBean> data) {
        super(R.layout.item_knowledge_layout, data);
    }


    @Override
    protected void convert(BaseBindingHolder helper, MsdsBean item) {

        // The holder returns the binding for the layout passed to the constructor, and the cast
        // relies on that layout being item_knowledge_layout.
        ItemKnowledgeLayoutBinding dataBinding = (ItemKnowledgeLayoutBinding) helper.getViewBinding();
        dataBinding.name.setText(TextUtils.isEmpty(item.getName()) ? "- -" : item.getName());
        dataBinding.anotherName.setText(TextUtils.isEmpty(item.getAnotherName()) ? "- -" : item.getAnotherName());
        dataBinding.unNum.setText(TextUtils.isEmpty(item.getUNNum()) ? "- -" : item.getUNNum());
        // Hides lin1 in every row, where KnowledgeAdapter hides lin2 instead.
        dataBinding.lin1.setVisibility(View.GONE);
        dataBinding.hazardCategory.setText(TextUtils.isEmpty(item.getHazardCategory()) ? "- -" : item.getHazardCategory());
    }
}
