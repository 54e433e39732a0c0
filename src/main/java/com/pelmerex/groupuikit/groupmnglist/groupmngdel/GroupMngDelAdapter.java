/*
 * Binds one member proxy to an item_group_mng_del row: display name, select indicator and avatar,
 * all read from the proxy each time the row is bound.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngdel;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.GroupUserEntityProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupMngDelAdapter extends BaseQuickAdapter<GroupUserEntityProxy, BaseViewHolder> {
    public GroupMngDelAdapter(List<GroupUserEntityProxy> data) {
        super(R.layout.item_group_mng_del, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserEntityProxy item) {
        // Uses the group-specific name, falling back to the user name when it is null or empty.
        String name = item.getGroupUserName();
        if (TextUtils.isEmpty(name)) {
            name = item.getUserName();
        }
        ImageView iv = helper.getView(R.id.iv_select);
        // Mirrors the proxy's flag, so a toggle shows after the activity calls
        // notifyDataSetChanged.
        iv.setSelected(item.isSelected());
        helper.setText(R.id.name, name);
        HeadView2 headView = helper.getView(R.id.head_view);
        // The avatar is looked up by user ID.
        headView.displayThumbHttp(item.getUserId());
    }
}
