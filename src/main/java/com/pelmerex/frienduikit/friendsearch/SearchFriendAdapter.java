/*
 * Binds each user returned by the on-demand search to a row with an avatar looked up by user id
 * and the user's name. It keeps no state of its own; the list passed in is the data it renders.
 */
package com.pelmerex.frienduikit.friendsearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class SearchFriendAdapter extends BaseQuickAdapter<IUserBasicBean, BaseViewHolder> {

    public SearchFriendAdapter(List<IUserBasicBean> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBean item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());
        helper.setText(R.id.name, item.getUserName());
    }
}
