/*
 * Binds each friend proxy to a row with avatar, display name and a select icon whose enabled and
 * selected states mirror the proxy. A letter label shows only on the first row and wherever that
 * letter differs from the previous row's, so the data must already be sorted. Taps on ll_container
 * are reported as child clicks.
 */
package com.pelmerex.frienduikit.contactlabeluseradd;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

/**
 * Friends sorted by pinyin with a letter header atop each group; members already in the label
 * show selected and disabled.
 */
public class ContactLabelUserAddAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {

    public ContactLabelUserAddAdapter(List<IUserBasicBeanProxy> data) {
        super(R.layout.item_tag_user_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());
        helper.setText(R.id.name, item.getShowUserName());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setEnabled(item.isSelectable());
        ivSelect.setSelected(item.isSelected());

        // Subtracting header rows turns the layout position into an index in getData, used to look
        // up the previous row.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        // setGone shows the label when the condition is true. For pinyins "li", "liu", "wang" the
        // label shows "L" on row 0, is hidden on row 1 and shows "W" on row 2.
        helper.setGone(R.id.friend_list_txt_lable, position == 0
                || !getFirstChar(item).equals(getFirstChar(getData().get(position - 1))));
        helper.addOnClickListener(R.id.ll_container);
    }

    public String getFirstChar(IUserBasicBean item) {
        if (item == null || TextUtils.isEmpty(item.getPinyin())) {
            return "#";
        }
        // Only the first character is kept after uppercasing, so "li" and "Liu" share "L"; missing
        // or empty pinyin gives "#".
        return item.getPinyin().toUpperCase().substring(0, 1);
    }
}
