/*
 * RecyclerView adapter for the owner transfer member list. Each row uses item_group_owner_transfer
 * and shows the member's thumbnail head image, loaded by user id, and the member's group display
 * name. The activity passes in its own mData list and refreshes rows by editing that list and
 * calling notifyDataSetChanged.
 */
package com.pelmerex.groupuikit.groupownertransfer;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

/**
 * style: 群主转让界面 列表adapter
 */
public class GroupOwnerTransferAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {

    public static final String TAG = GroupOwnerTransferAdapter.class.getSimpleName();

    public GroupOwnerTransferAdapter(List<IGroupUserEntity> data) {
        super(R.layout.item_group_owner_transfer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserEntity item) {
        Log.d(TAG, "convert enter: " + item);

        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());

        helper.setText(R.id.name, item.getGroupShowName());
    }
}
