/*
 * Binds each friend row: the avatar is loaded by user id, the name is set, and the select icon's
 * enabled and selected states follow the proxy's selectable and selected flags. A letter header
 * appears only on the first row of each initial, which works only when the list is already sorted
 * by pinyin.
 */
package com.pelmerex.groupuikit.groupmemberadd;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.groupuikit.R;

import java.util.List;

@Deprecated
public class GroupMemberAddAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {
    public GroupMemberAddAdapter(List<IUserBasicBeanProxy> data) {
        super(R.layout.item_group_member_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 headView = (HeadView2) helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());
        helper.setText(R.id.name,item.getUserName());

        ImageView iv_select = helper.getView(R.id.iv_select);
        iv_select.setEnabled(item.isSelectable());
        iv_select.setSelected(item.isSelected());

        // Subtracts header views so the value indexes mData; with one header, layout position 3
        // maps to item 2.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setGone(R.id.friend_list_txt_lable,true);
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        // A row whose initial matches the previous row's has its label hidden, so rows Li and Liu
        // show "L" only above Li.
        if (position > 0 && getFirstChar(item).equals(getFirstChar(mData.get(position - 1)))) {
            helper.setGone(R.id.friend_list_txt_lable,false);
        }

        // Registers the row container so taps reach the item child click listener set by the
        // activity.
        helper.addOnClickListener(R.id.ll_container);
    }

    /**
     * Returns the first pinyin character upper-cased, such as "Z" for "zhang", or "#" for a null
     * bean or empty pinyin.
     */
    public String getFirstChar(IUserBasicBean userBasicBean) {
        if (userBasicBean == null
                || TextUtils.isEmpty(userBasicBean.getPinyin())) {
            return "#";
        }
        return userBasicBean.getPinyin().toUpperCase().substring(0, 1);
    }
}
