/*
 * Binds each member proxy to an item_group_mng_add row with name, avatar and tick icon. The
 * adapter shares its list with the activity, so it shows whatever the activity last sorted and
 * notified.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngadd;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.GroupUserEntityProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupMngAddAdapter extends BaseQuickAdapter<GroupUserEntityProxy, BaseViewHolder> {

    public GroupMngAddAdapter(List<GroupUserEntityProxy> items) {
        super(R.layout.item_group_mng_add, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupUserEntityProxy item) {
        // TextUtils.isEmpty treats null and "" alike, so a missing group nickname falls back to
        // the user name.
        String groupUserName = item.getGroupUserName();
        String displayName;
        if (TextUtils.isEmpty(groupUserName)) {
            displayName = item.getUserName();
        } else {
            displayName = groupUserName;
        }

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The selected flag draws the tick. Clearing enabled greys out rows that cannot be chosen.
        ivSelect.setSelected(item.isSelected());
        ivSelect.setEnabled(item.isSelectable());
        HeadView2 headView2 = helper.getView(R.id.head_view);
        // The avatar is looked up by user id, not by name.
        headView2.displayThumbHttp(item.getUserId());
        helper.setText(R.id.name, displayName);
    }
}
