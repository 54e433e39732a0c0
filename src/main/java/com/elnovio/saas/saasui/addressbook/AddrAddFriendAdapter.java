/*
 * Binds each friend invite to the item_notify row: avatar, name, formatted time, and a status
 * button. The button's text, background and text colour depend on the agree status. It also
 * registers the child views whose click and long-click events the activity's listeners handle.
 */
package com.elnovio.saas.saasui.addressbook;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.List;

public class AddrAddFriendAdapter extends BaseQuickAdapter<IFriendInvite, BaseViewHolder> {


    public AddrAddFriendAdapter(List<IFriendInvite> data) {
        super(R.layout.item_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IFriendInvite item) {

        HeadView2 headView2 = holder.getView(R.id.head_view);
        headView2.displayThumbHead(item.getUserId());

        holder.setText(R.id.name, item.getUserName());

        holder.setText(R.id.tv_timestamp, DateUtils.formatMDC(item.getTimestamp()));

        // status 0: waiting, 1: added, otherwise expired
        int status = item.getAgreeStatus();
        // Only status 0 gets the first label, the confirm background and the first colour. For
        // example, status 2 or -1 both fall through to the last label and the normal background.
        holder.setText(R.id.tv_status, status == 0 ? "同意"
                : status == 1 ? "已添加" : "已过期");
        holder.setBackgroundRes(R.id.tv_status, status == 0
                ? R.drawable.friend_notify_confirm_bg : R.drawable.friend_notify_normal_bg);
        holder.setTextColor(R.id.tv_status, Color.parseColor(status == 0 ?
                "#528C74" : "#666666"));

        // Without these registrations the activity's item child click and long-click listeners
        // would never fire for these views.
        holder.addOnClickListener(R.id.tv_status);
        holder.addOnClickListener(R.id.ll_content);
        holder.addOnLongClickListener(R.id.ll_content);
    }
}
