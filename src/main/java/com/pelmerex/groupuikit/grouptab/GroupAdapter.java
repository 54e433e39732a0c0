/*
 * Binds each group entity to one row of the item_group layout, drawing the avatar from the group
 * id and choosing the label text. The label prefers the remark from the group's extra data, then
 * the group name, then the raw group id.
 */
package com.pelmerex.groupuikit.grouptab;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<IGroupEntity, BaseViewHolder> {

    public GroupAdapter(List<IGroupEntity> data) {
        super(R.layout.item_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupEntity item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayGroupHead(item.getGroupId());
        // This runs on every bind, so a row with no remark and no name sends a new info request
        // each time it is bound.
        String groupRemark = item.getGroupExtraBean().getGroupRemark();
        if (!TextUtils.isEmpty(groupRemark)) {
            helper.setText(R.id.name, groupRemark);
        } else {
            String groupName = item.getGroupName();
            if (TextUtils.isEmpty(groupName)) {
                // No name known yet: show the id and ask the server for the group info
                helper.setText(R.id.name, item.getGroupId());
                GroupManager.getService().reqGetGroupInfo(item.getGroupId(), null);
            } else {
                helper.setText(R.id.name, groupName);
            }
        }
    }
}
