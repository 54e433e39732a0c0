/*
 * Shows the chosen users as avatar-only rows. Each item is a user id string passed straight to
 * HeadView2 to load its thumbnail.
 */
package com.pelmerex.frienduikit.department.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class GroupCompanyChoseUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroupCompanyChoseUserAdapter(List<String> data) {
        super(R.layout.item_group_create_company_chose_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        HeadView2 headView2 = helper.getView(R.id.head_view);
        headView2.displayThumbHttp(item);
    }
}
