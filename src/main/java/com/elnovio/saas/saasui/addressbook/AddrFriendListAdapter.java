/*
 * Binds each friend to a row with name, phone and head image, and shows a letter label only on the
 * first row of each initial, so rows read as alphabetic sections.
 */
package com.elnovio.saas.saasui.addressbook;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public class AddrFriendListAdapter extends BaseQuickAdapter<IUserBasicBean,BaseViewHolder> {
    public AddrFriendListAdapter(List<IUserBasicBean> data) {
        super(R.layout.item_addr_friend_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBean item) {
        helper.setText(R.id.friend_list_name, item.getUserName());
        helper.setText(R.id.friend_list_cellphone, item.getCellPhone() + "");
        HeadView2 headView2 = helper.getView(R.id.friend_list_head_view);
        headView2.displayThumbHead(item.getUserId());
        // Layout positions count header rows, so they are subtracted to get the data index; the
        // label shows by default and is hidden when the previous item has the same initial, e.g.
        // "li" after "lan" hides "L".
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setGone(R.id.friend_list_txt_lable, true);
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        if (position > 0 && getFirstChar(item).equals(getFirstChar(getData().get(position - 1)))) {
            helper.setGone(R.id.friend_list_txt_lable, false);
        }
    }

    /**
     * Uppercased first pinyin letter, or "#" for a null item or empty pinyin.
     */
    public String getFirstChar(IUserBasicBean item) {
        if(item == null || TextUtils.isEmpty(item.getPinyin())) {
            return "#";
        }
        return item.getPinyin().toUpperCase().substring(0, 1);
    }
}
