/*
 * Binds each IUserBasicBean in the shared list to an item_friend_list row, showing the user name
 * and a thumbnail head loaded by user id.
 */
package com.pelmerex.frienduikit.friendlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<IUserBasicBean, BaseViewHolder> {

    public FriendListAdapter(List<IUserBasicBean> data) {
        super(R.layout.item_friend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBean item) {
        helper.setText(R.id.friend_list_name, item.getUserName());
        HeadView2 headView2 = helper.getView(R.id.friend_list_head_view);
        headView2.displayThumbHead(item.getUserId());
        // The label is the first pinyin character in upper case, e.g. "wang" shows "W", matching
        // the side bar lookup that compares case-insensitively.
        helper.setText(R.id.friend_list_txt_lable, item.getPinyin().toUpperCase().substring(0, 1));
    }
}
