/*
 * Binds each group member proxy to a row that shows the avatar, the name and a selection icon. The
 * icon's selected state follows isSelected and its enabled state follows isSelectable.
 */
package com.elnovio.saas.chat.groupvideochose;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.GroupUserEntityProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

import java.util.List;

public class GroupVideoChoseAdapter extends BaseQuickAdapter<GroupUserEntityProxy, BaseViewHolder> {
    public GroupVideoChoseAdapter(List<GroupUserEntityProxy> mList) {
        super(R.layout.item_group_video_chose,mList);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the user id parsed as a long. Every user id must therefore be
        // numeric, or parseLong throws, and unique within the list for setHasStableIds to track
        // rows correctly.
        return Long.parseLong(getData().get(position).getUserId());
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupUserEntityProxy entity) {
        HeadView2 headView2 = holder.getView(R.id.head_view);
        headView2.displayThumbHead(entity.getUserId());
        holder.setText(R.id.name,entity.getUserName());
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ivSelect.setSelected(entity.isSelected());
        ivSelect.setEnabled(entity.isSelectable());
    }
}
