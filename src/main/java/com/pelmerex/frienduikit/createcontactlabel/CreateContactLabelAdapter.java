/*
 * Binds one friend row with avatar by user id, name, selection icon and an initial-letter header.
 * The header is shown on the first row and hidden when the previous item has the same initial, so
 * grouping relies on the activity sorting the data by pinyin. Taps on the row container are
 * reported as item-child clicks.
 */
package com.pelmerex.frienduikit.createcontactlabel;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class CreateContactLabelAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {

    public CreateContactLabelAdapter(List<IUserBasicBeanProxy> data) {
        super(R.layout.item_create_contact_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());
        helper.setText(R.id.name, item.getUserName());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.isSelected());

        // The header count is subtracted so the position indexes getData(). For example, pinyin
        // "li", "lu", "ma" show the headers L, hidden, M.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        Log.d(TAG, "convert position: " + position);

        //联系人首拼显示
        helper.setGone(R.id.friend_list_txt_lable, true);
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        if (position > 0) {
            if (getFirstChar(item).equals(getFirstChar(getData().get(position - 1)))) {
                helper.setGone(R.id.friend_list_txt_lable, false);
            }
        }

        helper.addOnClickListener(R.id.ll_label_create_item);
    }

    /**
     * Returns "#" for a null item or empty pinyin, otherwise the upper-cased first character.
     */
    public String getFirstChar(IUserBasicBean item) {
        if (item == null || TextUtils.isEmpty(item.getPinyin())) {
            return "#";
        }
        return item.getPinyin().toUpperCase().substring(0, 1);
    }
}
