/*
 * Renders the manager grid from the list it is given. When creator is set, it appends two
 * synthetic tiles for adding and deleting managers. getItemCount reports the two extra positions,
 * and getItem answers them with placeholder entities whose user ids are GROUP_ADD and GROUP_DEL.
 * convert recognises those ids and draws icons instead of a member head and name.
 */
package com.pelmerex.groupuikit.groupmnglist;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupMngListAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {
    private boolean creator;

    public GroupMngListAdapter(List<IGroupUserEntity> data) {
        super(R.layout.item_group_mng_list, data);
    }

    /**
     * Same mapping as the activity's click handler: with four managers and creator set, positions
     * 0 to 3 are members, 4 is the add tile and 5 the delete tile. A new placeholder is built on
     * each call.
     */
    @Override
    public IGroupUserEntity getItem(int position) {
        List<IGroupUserEntity> data = getData();
        int creatorAdd = creator ? 2 : 0;
        int targetPosition = position + creatorAdd;
        int targetSize = getData().size() + creatorAdd;
        if (targetPosition < targetSize) {
            return data.get(position);
        } else if (targetPosition == targetSize) {
            //add
            return new GroupUserEntity(null, "GROUP_ADD");
        } else {
            //del
            return new GroupUserEntity(null, "GROUP_DEL");
        }
    }

    /**
     * Notifies because the item count changes by two whenever the flag flips.
     */
    public void setCreator(boolean creator) {
        this.creator = creator;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int creatorAdd = creator ? 2 : 0;
        return getData().size() + creatorAdd;
    }

    @Override
    protected void convert(BaseViewHolder holder, IGroupUserEntity item) {
        HeadView2 riv = (HeadView2) holder.getView(R.id.riv_head);
        if ("GROUP_ADD".equals(item.getUserId())) {
            riv.displayImageRes(R.drawable.icon_group_add);
            holder.getView(R.id.tv_user_name).setVisibility(View.GONE);
        } else if ("GROUP_DEL".equals(item.getUserId())) {
            riv.displayImageRes(R.drawable.icon_group_del);
            holder.getView(R.id.tv_user_name).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_user_name).setVisibility(View.VISIBLE);
            riv.displayThumbHead(item.getUserId());
            String groupUserName = item.getGroupUserName();
            // Prefers the member's name within the group and falls back to the user's own name
            // when that is null or empty.
            String name = TextUtils.isEmpty(groupUserName) ? item.getUserName() : groupUserName;
            holder.setText(R.id.tv_user_name, name);
        }
    }

    /**
     * Every position, including both tiles, uses the single item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
