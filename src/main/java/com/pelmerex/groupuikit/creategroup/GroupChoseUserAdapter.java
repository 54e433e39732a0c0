/*
 * Binds a list of strings to avatar items, passing each string unchanged to
 * HeadView2.displayThumbHttp; the adapter keeps no other state.
 */
package com.pelmerex.groupuikit.creategroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupChoseUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GroupChoseUserAdapter(List<String> data) {
        super(R.layout.item_group_create_chose_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHttp(item);
    }
}
