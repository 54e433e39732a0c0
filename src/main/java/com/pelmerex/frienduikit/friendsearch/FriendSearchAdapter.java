/*
 * Binds one row of the local contact search: a title that prefers the remark over the user name,
 * plus an optional second line naming the field where the keyword was found, both with the keyword
 * highlighted in green. The keyword comes from setKeyword, which the search screen calls before
 * results arrive, and it must be non-null whenever rows are bound because it is passed to
 * String.contains. The row divider is hidden on the last data row, counted without header views.
 */
package com.pelmerex.frienduikit.friendsearch;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<FriendSearchBean, BaseViewHolder> {

    private String keyWord;

    public FriendSearchAdapter(List<FriendSearchBean> data) {
        super(R.layout.item_friend_search, data);
    }

    public void setKeyword(String s) {
        keyWord = s;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendSearchBean item) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHttp(item.getUserId());
        IUserBasicBean userSnap = item.getUserBasicBean();
        List<ContactLabel> contactLabels = item.getContactLabels();

        String userName = userSnap.getUserName();
        String cellphone = userSnap.getCellPhone();
        String remark = userSnap.getFriendSettings().getUserRemark();

        String wxId = userSnap.getUserExtraBean().getWxId();
        String address = userSnap.getUserExtraBean().getAddress();
        String sign = userSnap.getUserExtraBean().getSignature();


        String showTxt;
        String title;
        if (TextUtils.isEmpty(remark)) {
            title = userName;
        } else {
            title = remark;
        }
        // First match wins. A remark match needs no second line. A name match shows the name under
        // the remark when there is one. Otherwise labels, if any exist, are shown whether or not
        // they match, and only then are the id, region, signature and phone tried in that order.
        // Example: remark "Boss", name "Li Ming", keyword "Ming" gives title "Boss" and second
        // line "Li Ming".
        if (!TextUtils.isEmpty(remark) && remark.contains(keyWord)) {
            showTxt = "";
        } else if (!TextUtils.isEmpty(userName) && userName.contains(keyWord)) {
            if (!TextUtils.isEmpty(remark)) {
                showTxt = userName;
                title = remark;
            } else {
                showTxt = "";
            }

        } else {
            if (contactLabels != null && !contactLabels.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (ContactLabel contactLabel : contactLabels) {
                    sb.append(contactLabel.getTagName());
                    sb.append(",");
                }
                // Drops the trailing comma; the list is non-empty here, so at least one comma
                // exists, and labels A and B become "A,B".
                sb.deleteCharAt(sb.length() - 1);
                showTxt = "标签 : " + sb.toString();
            } else if (!TextUtils.isEmpty(wxId) && wxId.contains(keyWord)) {
                showTxt = "阅云号 : " + wxId;
            } else if (!TextUtils.isEmpty(address) && address.contains(keyWord)) {
                showTxt = "地区 : " + address;
            } else if (!TextUtils.isEmpty(sign) && sign.contains(keyWord)) {
                showTxt = "签名 : " + sign;
            } else if (!TextUtils.isEmpty(cellphone) && cellphone.contains(keyWord)) {
                showTxt = "手机号 : " + cellphone;
            } else {
                showTxt = "";
            }

        }

        SpannableString spannableString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), title, keyWord);
        helper.setText(R.id.tv_title, spannableString);
        // setGone with true makes the view visible, so the second line is hidden only when showTxt
        // is empty.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(showTxt));
        if (!TextUtils.isEmpty(showTxt)) {
            SpannableString subTitleSpanString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), showTxt, keyWord);
            helper.setText(R.id.tv_content, subTitleSpanString);
        }

        //最后一项不显示分割线
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == mData.size() - 1) {
            // Layout position minus the header count is the data index; it equals the last index
            // only on the final row.
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }


}
