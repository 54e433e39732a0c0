/*
 * Binds each chat box to a row with an avatar and a title, drawing a single-user avatar for type 1
 * and a group avatar for every other type.
 */
package com.elnovio.saas.chat.forward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.saas.R;

import java.util.List;

public class ForwardChoseAdapter extends BaseQuickAdapter<IChatBox, BaseViewHolder> {

    public ForwardChoseAdapter(List<IChatBox> data) {
        super(R.layout.item_forward_chose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IChatBox item) {
        HeadView2 headView2 = helper.getView(R.id.head_view);
        // chat type 1 is a single chat
        if (item.getChatType() == 1) {
            headView2.displayThumbHead(item.getChatId());
        } else {
            headView2.displayGroupHead(item.getChatId());
            // Group rows also request group info with a null callback, so nothing is handled from
            // this call, and it is repeated on every bind.
            GroupManager.getService().reqGetGroupInfo(item.getChatId(), null);
        }
        helper.setText(R.id.title, item.getChatTitle());
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so they stay stable only while the list order does.
        return position;
    }
}
