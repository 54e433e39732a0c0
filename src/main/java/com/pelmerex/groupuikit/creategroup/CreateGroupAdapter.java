/*
 * Binds each friend proxy to a row with avatar, name, phone and a select mark, which is disabled
 * for users who are not selectable. Each row has a letter header taken from the first pinyin
 * character. The header is hidden when the previous row has the same letter, so in a pinyin-sorted
 * list it appears only at the start of each letter group.
 */
package com.pelmerex.groupuikit.creategroup;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class CreateGroupAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {
    public CreateGroupAdapter(List<IUserBasicBeanProxy> data) {
        super(R.layout.item_create_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 ivHead = helper.getView(R.id.head_view);
        ivHead.displayThumbHead(item.getUserId());
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_cellphone, item.getCellPhone());
        ImageView ivChose = helper.getView(R.id.iv_select);
        ivChose.setSelected(item.isSelected());
        ivChose.setEnabled(item.isSelectable());

        // Converts the holder position to a data index by subtracting the header views.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();

        Log.d(TAG, "convert position: " + position);
        helper.setGone(R.id.friend_list_txt_lable, true);
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));

        // E.g. pinyin "bai" followed by "bo" both give "B", so the second row hides its header;
        // the first data row always keeps it.
        if (position > 0) {
            if (getFirstChar(item).equals(getFirstChar(getData().get(position - 1)))) {
                helper.setGone(R.id.friend_list_txt_lable, false);
            }
        }
        helper.addOnClickListener(R.id.ll_group_create_item);
    }

    /**
     * Upper-cased first pinyin character, or "#" when the item or its pinyin is null or empty.
     */
    public String getFirstChar(IUserBasicBean item) {
        String firstChar;
        if (item == null || TextUtils.isEmpty(item.getPinyin())) {
            firstChar = "#";
        } else {
            firstChar = item.getPinyin().toUpperCase().substring(0, 1);
        }
        return firstChar;
    }
}
