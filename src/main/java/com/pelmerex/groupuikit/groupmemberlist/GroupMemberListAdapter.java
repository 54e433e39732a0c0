/*
 * Binds each group user to an item_group_member tile: a thumbnail head loaded by user id, the
 * group display name and a creator badge. The badge shows only when the user id equals the id
 * given to setGroupCreator. Before that call creator is null, so every badge stays hidden, and
 * bound tiles need a refresh to show a new value.
 */
package com.pelmerex.groupuikit.groupmemberlist;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupMemberListAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {
    public static final String TAG = GroupMemberListAdapter.class.getSimpleName();
    private String creator;

    public GroupMemberListAdapter(List<IGroupUserEntity> data) {
        super(R.layout.item_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IGroupUserEntity user) {
        Log.d(TAG, "convert enter: " + user);
        HeadView2 headView = holder.getView(R.id.head_view);
        headView.displayThumbHead(user.getUserId());
        holder.setText(R.id.name, user.getGroupShowName());
        holder.setVisible(R.id.tv_creator, user.getUserId().equals(creator));
    }

    public void setGroupCreator(String creator) {
        this.creator = creator;
    }

}
