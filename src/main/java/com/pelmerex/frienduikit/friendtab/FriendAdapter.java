/*
 * Binds friend rows in a list sorted by first letter. Each row shows the remark, or else the
 * display name, plus an avatar loaded by user id. A letter label appears only on the first row of
 * each letter group, comparing the first pinyin letter of neighbouring items. A divider appears
 * only between rows of the same group.
 */
package com.pelmerex.frienduikit.friendtab;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<IUserBasicBean, BaseViewHolder> {

    public static final String TAG = FriendAdapter.class.getSimpleName();

    public FriendAdapter(List<IUserBasicBean> userBasicBeans) {
        super(R.layout.item_friend_list, userBasicBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBean item) {
        String userId = item.getUserId();
        String userRemark = item.getFriendSettings().getUserRemark();
        if (!TextUtils.isEmpty(userRemark)) {//显示备注
            helper.setText(R.id.friend_list_name, userRemark);
        } else {
            helper.setText(R.id.friend_list_name, item.getShowUserName());
        }
        HeadView2 headView = helper.getView(R.id.friend_list_head_view);
        headView.displayThumbHttp(userId);
        // Subtracting the header count turns the layout position into an index into getData(), so
        // neighbour lookups skip adapter headers.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // In this holder, true means visible. The label starts visible and is hidden below when
        // the previous item has the same letter. Example with pinyins "an", "bo", "bai": rows 0
        // and 1 show A and B, and row 2 hides its label.
        helper.setGone(R.id.friend_list_txt_lable, true);
        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        if (position > 0) {
            IUserBasicBean upItem = getData().get(position - 1);
            if (getFirstChar(item).equals(getFirstChar(upItem))) {
                helper.setGone(R.id.friend_list_txt_lable, false);
            }
        }
        // With the same example, row 0 (A before B) hides its divider and row 1 (B before B) shows
        // it. The last row is handled by the check below and always hides its divider.
        if (position < getData().size() - 1) {
            IUserBasicBean nextItem = getData().get(position + 1);
            if (getFirstChar(item).equals(getFirstChar(nextItem))) {
                helper.setGone(R.id.divider_view, true);
            } else {
                helper.setGone(R.id.divider_view, false);
            }
        }
        if (position == getData().size() - 1) {
            helper.setGone(R.id.divider_view, false);
        }
    }

    /**
     * Returns "#" for a null item or an empty pinyin. Otherwise it returns the first letter of the
     * upper-cased pinyin, for example "zhang" gives "Z".
     */
    public String getFirstChar(IUserBasicBean item) {
        if (item == null || TextUtils.isEmpty(item.getPinyin())) {
            return "#";
        }
        return item.getPinyin().toUpperCase().substring(0, 1);
    }
}
