/*
 * Renders each contact label as a row in the tag search list, highlighting the search text inside
 * the tag name in green (#08BF63) through KeyWordUtil. convert reads the condition field when each
 * row binds, so setCondition must be called before the adapter is notified. The activity does this
 * in showSearchData.
 */
package com.pelmerex.frienduikit.useraddtags;

import android.graphics.Color;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IContactLabelProxy;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class UserAllLabelsSearchAdapter extends BaseQuickAdapter<IContactLabelProxy, BaseViewHolder> {
    private String condition;
    public UserAllLabelsSearchAdapter(List<IContactLabelProxy> data) {
        super(R.layout.item_search_contact_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IContactLabelProxy item) {
        String name = item.getTagName();
        SpannableString spannableString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#08BF63"), name,
                condition);
        helper.setText(R.id.tv_tag, spannableString);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
