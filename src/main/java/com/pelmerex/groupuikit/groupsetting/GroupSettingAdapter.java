/*
 * Renders the member grid, placing one add cell and, when creator is set, one delete cell after
 * the members, with the total capped at maxCount. getItem turns positions past the member cells
 * into placeholder entities whose user id is GROUP_ADD or GROUP_DEL, and convert draws those as
 * icons instead of avatars.
 */
package com.pelmerex.groupuikit.groupsetting;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupSettingAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {

    public static final String TAG = GroupSettingAdapter.class.getSimpleName();
    private boolean creator;

    private int maxCount;

    /**
     * @param data     group members
     * @param maxCount most items shown, including the add and delete slots
     */
    public GroupSettingAdapter(List<IGroupUserEntity> data, int maxCount) {
        super(R.layout.item_group_setting, data);
        this.maxCount = maxCount;
    }

    @Override
    public IGroupUserEntity getItem(int position) {
        List<IGroupUserEntity> data = getData();
        // members are followed by an "add" slot and, for the creator, a "delete" slot
        int count = creator ? 2 : 1;

        // Example with creator set, 3 members and maxCount 15: count is 2 and max 5, so positions
        // 0 to 2 return members, 3 the add placeholder and 4 the delete one. A new placeholder is
        // built on each call.
        int index = count + position;
        final int max = Math.min(getData().size() + count, maxCount);

        if (index < max) {
            return data.get(position);
        } else if (index == max) {
            return new GroupUserEntity(null, "GROUP_ADD");
        } else {
            return new GroupUserEntity(null, "GROUP_DEL");
        }
    }

    @Override
    public int getItemCount() {
        int count = creator ? 2 : 1;
        // Overrides the list size so the extra cells are counted and anything past maxCount is cut
        // off.
        return Math.min(getData().size() + count, maxCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserEntity memberInfo) {
        HeadView2 headView = helper.getView(R.id.riv_head);
        if ("GROUP_ADD".equals(memberInfo.getUserId())) {
            headView.displayImageRes(R.drawable.icon_group_add);
            helper.getView(R.id.tv_group_member_name).setVisibility(View.GONE);
        } else if ("GROUP_DEL".equals(memberInfo.getUserId())) {
            headView.displayImageRes(R.drawable.icon_group_del);
            helper.getView(R.id.tv_group_member_name).setVisibility(View.GONE);
        } else {
            headView.displayThumbHead(memberInfo.getUserId());
            helper.getView(R.id.tv_group_member_name).setVisibility(View.VISIBLE);
            // The name falls back from the friend remark to the in-group name to the display name,
            // each used only when the one before is empty.
            String name = memberInfo.getFriendSettings().getUserRemark();
            if (TextUtils.isEmpty(name)){
                name = memberInfo.getGroupUserName();
                if (TextUtils.isEmpty(name)){
                    name = memberInfo.getShowUserName();
                }
            }
            helper.setText(R.id.tv_group_member_name, name);
        }
    }

    public void setCreator(boolean creator) {
        // Refreshes because the cell count and the add cell's position change with the creator
        // flag.
        this.creator = creator;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
