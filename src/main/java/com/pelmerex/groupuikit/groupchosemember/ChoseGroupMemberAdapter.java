/*
 * Binds each group member to a row layout that shows an avatar loaded by user id and the member's
 * display name. It is used both for the full member list and for search results.
 */
package com.pelmerex.groupuikit.groupchosemember;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class ChoseGroupMemberAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {
    public ChoseGroupMemberAdapter(List<IGroupUserEntity> data) {
        super(R.layout.item_group_history_chose_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserEntity item) {
        HeadView2 headView2 = helper.getView(R.id.head_view);
        // The avatar is fetched from the member's user id, and the name row shows getShowUserName.
        headView2.displayThumbHttp(item.getUserId());
        helper.setText(R.id.name,item.getShowUserName());
    }
}
