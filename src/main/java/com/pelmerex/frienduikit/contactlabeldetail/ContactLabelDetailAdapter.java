package com.pelmerex.frienduikit.contactlabeldetail;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class ContactLabelDetailAdapter extends BaseQuickAdapter<IContactLabelUser, BaseViewHolder> {

    public static final String TAG = ContactLabelDetailAdapter.class.getSimpleName();

    private boolean isDelStatus = false;

    public ContactLabelDetailAdapter(List<IContactLabelUser> data) {
        super(R.layout.item_contact_label_user, data);
    }

    /**
     * Redraws all cells so the tiles and the delete marks follow the new mode.
     */
    public void setDelStatus(boolean isDel) {
        isDelStatus = isDel;
        notifyDataSetChanged();
    }

    @Override
    public IContactLabelUser getItem(int position) {
        Log.d(TAG, "getItem: " + position);
        // Positions past the members map to the add tile, then to the delete tile.
        if (position < mData.size()) {
            return mData.get(position);
        } else if (position == mData.size()) {
            return IContactLabelUser.create("TAG_ADD", "tmp");
        } else {
            return IContactLabelUser.create("TAG_DEL", "tmp");
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 members give 1 cell (the add tile only), and 3 members give 5 cells (3
        // members plus the add and delete tiles).
        return getData().size() == 0 ? getData().size() + 1 : getData().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // All cells use one layout, so there is a single view type.
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, IContactLabelUser o) {
        HeadView2 headView = holder.getView(R.id.riv_head);
        IContactLabelUser user = o;

        // In delete mode the add and delete tiles hide their head, leaving only the members, each
        // with its delete mark.
        if ("TAG_ADD".equals(user.getTagId())) {
            headView.displayImageRes(R.drawable.icon_contact_label_add);
            holder.getView(R.id.rl_head).setVisibility(isDelStatus ? View.INVISIBLE : View.VISIBLE);
            holder.getView(R.id.tv_user_name).setVisibility(View.GONE);
            holder.getView(R.id.iv_user_del).setVisibility(View.GONE);
        } else if ("TAG_DEL".equals(user.getTagId())) {
            headView.displayImageRes(R.drawable.icon_contact_label_del);
            holder.getView(R.id.rl_head).setVisibility(isDelStatus ? View.INVISIBLE : View.VISIBLE);
            holder.getView(R.id.tv_user_name).setVisibility(View.GONE);
            holder.getView(R.id.iv_user_del).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_user_del).setVisibility(isDelStatus ? View.VISIBLE : View.GONE);
            headView.displayThumbHead(user.getUserId());
            holder.getView(R.id.tv_user_name).setVisibility(View.VISIBLE);
            // The name under each member comes from the friend service's nickname lookup for that
            // user id.
            String queryUserNick = YueyunClient.getInstance().getFriendService().queryUserNick(user.getUserId());
            holder.setText(R.id.tv_user_name, queryUserNick);
        }
    }
}
