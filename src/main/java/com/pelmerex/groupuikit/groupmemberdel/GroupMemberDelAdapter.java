/*
 * Binds one member row for the delete screen: the avatar by user id, the user name, and a check
 * image whose selected state mirrors the member's selected flag, so a selection change shows once
 * the list is rebound.
 */
package com.pelmerex.groupuikit.groupmemberdel;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupMemberDelAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {

    /**
     * Uses item_group_member_del for every row over the given member list.
     */
    public GroupMemberDelAdapter(List<IUserBasicBeanProxy> mData) {
        super(R.layout.item_group_member_del, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());
        String name = item.getUserName();
        helper.setText(R.id.name, name);
        ImageView ivSelected=helper.getView(R.id.iv_select);
        ivSelected.setSelected(item.isSelected());
    }
}
