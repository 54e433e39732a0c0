/*
 * Shows the name, alias, UN number and hazard category of each MSDS entry, with "- -" in place of
 * empty values.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.saas.R;

import java.util.List;

public class KnowledgeAdapter  extends BaseQuickAdapter<MsdsBean,BaseViewHolder> {

    public KnowledgeAdapter(List<MsdsBean> data) {
        super(R.layout.item_knowledge_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsdsBean item) {

        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "- -" : item.getName());
        helper.setText(R.id.another_name, TextUtils.isEmpty(item.getAnotherName()) ? "- -" : item.getAnotherName());
        helper.setText(R.id.un_num, TextUtils.isEmpty(item.getUNNum()) ? "- -" : item.getUNNum());
        helper.setText(R.id.hazard_category, TextUtils.isEmpty(item.getHazardCategory()) ? "- -" : item.getHazardCategory());
        // setGone with false makes lin2 GONE, so that part of the shared knowledge layout is
        // hidden in every row.
        helper.setGone(R.id.lin2, false);

    }
}
