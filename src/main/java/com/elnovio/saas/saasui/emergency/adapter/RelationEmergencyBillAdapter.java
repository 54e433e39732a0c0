/*
 * Shows each string as one row whose text starts with an icon. The item is prefixed with two
 * spaces, the first space is covered by a centred image span, and the second is left as the gap
 * before the text.
 */
package com.elnovio.saas.saasui.emergency.adapter;

import android.text.Spannable;
import android.text.SpannableString;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.widget.CenteredImageSpan;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemRelationWaybillLayoutBinding;

import java.util.List;

public class RelationEmergencyBillAdapter extends BaseBindingQuickAdapter<String, ItemRelationWaybillLayoutBinding> {

    /**
     * Holds only the binding of the row bound most recently.
     */
    private ItemRelationWaybillLayoutBinding binding;

    public RelationEmergencyBillAdapter(List<String> data) {
        super(R.layout.item_relation_waybill_layout,data);
    }

    @Override
    protected void convert(BaseBindingHolder baseBindingHolder, String item) {
        binding = (ItemRelationWaybillLayoutBinding) baseBindingHolder.getViewBinding();
        SpannableString spannableString = new SpannableString("  "+ item);
        CenteredImageSpan centeredImageSpan1 = new CenteredImageSpan(mContext, R.drawable.icon_relation_transporting);
        // The span covers index 0 to 1, so only the first space; an empty item still gives a row
        // that shows the icon.
        spannableString.setSpan(centeredImageSpan1,0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvLine.setText(spannableString);
    }
}
