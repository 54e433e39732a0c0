/*
 * Binds each MsdsBean in the list to one item_knowledge_layout row, filling four text views from
 * the bean's fields.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.saas.R;

import java.util.List;

public class SafeKnowledgeAdapter extends BaseQuickAdapter<MsdsBean, BaseViewHolder> {

	public SafeKnowledgeAdapter(List<MsdsBean> data) {
		super(R.layout.item_knowledge_layout, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MsdsBean item) {
		// TextUtils.isEmpty is true for both null and a zero-length string, so either case shows
		// the "- -" placeholder instead of a blank; the three lines below follow the same rule.
		helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "- -" : item.getName());
        helper.setText(R.id.another_name, TextUtils.isEmpty(item.getAnotherName()) ? "- -" : item.getAnotherName());
		helper.setText(R.id.un_num, TextUtils.isEmpty(item.getUNNum()) ? "- -" : item.getUNNum());
		helper.setText(R.id.hazard_category, TextUtils.isEmpty(item.getCasNo()) ? "- -" : item.getCasNo());
	}
}
