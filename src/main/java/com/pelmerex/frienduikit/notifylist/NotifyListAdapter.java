/*
 * Binds each friend invite to an item_notify row: avatar, name, formatted time and a status label
 * whose text, background and text color depend on the agree status.
 */
package com.pelmerex.frienduikit.notifylist;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class NotifyListAdapter extends BaseQuickAdapter<IFriendInvite, BaseViewHolder> {

    public NotifyListAdapter(List<IFriendInvite> list) {
        super(R.layout.item_notify, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendInvite notify) {
        ((HeadView2) helper.getView(R.id.head_view)).displayThumbHead(notify.getUserId());
        helper.setText(R.id.name, notify.getUserName());
        helper.setText(R.id.tv_timestamp, DateUtils.formatMDC(notify.getTimestamp()));
        // 0: pending, 1: added, anything else: expired
        int status = notify.getAgreeStatus();
        String statusStr = "";
        if (status == 0) {
            statusStr = "同意";
        } else if (status == 1) {
            statusStr = "已添加";
        } else {
            statusStr = "已过期";
        }
        helper.setText(R.id.tv_status, statusStr);
        // Only status 0 gets the confirm background and its own text color; added and expired rows
        // share the normal look.
        helper.setBackgroundRes(
                R.id.tv_status,
                status == 0 ?
                        R.drawable.friend_notify_confirm_bg : R.drawable.friend_notify_normal_bg
        );
        helper.setTextColor(
                R.id.tv_status,
                Color.parseColor(status == 0 ?
                        "#528C74" : "#666666")
        );
        // These register the child ids that the activity's item child listeners receive: clicks on
        // tv_status and ll_content, and long presses on ll_content.
        helper.addOnClickListener(R.id.tv_status);
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnLongClickListener(R.id.ll_content);
    }
}
