/*
 * Renders search results for company users. The title is the remark name, or the user name when
 * there is no remark. The subtitle says which field matched the current condition. Call
 * setCondition with the query before rows bind, because getContent tests each field against it
 * with String.contains. Each row also shows the avatar and a selection icon driven by the result's
 * selected and selectable flags.
 */
package com.pelmerex.frienduikit.department.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class SearchCompanyUserAdapter extends BaseQuickAdapter<FriendSearchBean, BaseViewHolder> {



    public SearchCompanyUserAdapter(List<FriendSearchBean> data) {
        super(R.layout.item_group_create_company_search, data);
    }

    /**
     * Starts empty, and contains("") is true for any string, so with no condition a nonempty
     * remark always gives an empty subtitle. It must not be null, since contains is called with
     * it.
     */
    String condition = "";

    public void setCondition(String condition){
        this.condition = condition;
    }


    @Override
    protected void convert(BaseViewHolder helper, FriendSearchBean item) {
        helper.setText(R.id.tv_title,getTitle(item));
        helper.setText(R.id.tv_content,getContent(item));
        HeadView2 headView2 = helper.getView(R.id.head_view);
        headView2.displayThumbHttp(item.getUserId());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.isSelected());
        ivSelect.setEnabled(item.isSelectable());
    }


    /**
     * Returns the first case that applies. A remark match gives empty. A user name match gives the
     * user name when a remark exists, because the title then shows the remark, and empty
     * otherwise. Any contact labels give the joined tag names. After that come wxNo, area,
     * signature and phone matches, each with its own fixed caption. Otherwise it returns empty.
     */
    private String getContent(FriendSearchBean item) {
        IUserBasicBean userBasicBean = item.getUserBasicBean();
        List<ContactLabel> contactLabels = item.getContactLabels();

        String userName = userBasicBean.getUserName();
        String phone = userBasicBean.getCellPhone();
        // The user bean, its friend settings and its extra bean are dereferenced directly, so all
        // of them must be non-null.
        String remarkName = userBasicBean.getFriendSettings().getUserRemark();
        String wxNo = userBasicBean.getUserExtraBean().getWxId();
        String area = userBasicBean.getUserExtraBean().getAddress();
        String sign = userBasicBean.getUserExtraBean().getSignature();
        if (!TextUtils.isEmpty(remarkName) && remarkName.contains(condition)) {
            return "";
        } else {
            if (!TextUtils.isEmpty(userName) && userName.contains(condition)) {
                //可能是拼音匹配的
                // 如果有备注，显示昵称
                if (!TextUtils.isEmpty(remarkName)) {
                    return userName;
                }
                return "";
            } else {
                // Labels are shown whenever any exist, even when no tag contains the condition,
                // and this comes before the remaining fields are checked.
                if (contactLabels != null && contactLabels.size() > 0) {
                    StringBuilder labels = new StringBuilder();
                    for (ContactLabel info : contactLabels) {
                        labels.append(info.getTagName());
                        labels.append(",");
                    }
                    // Drops the trailing comma, so tags A and B give "A,B".
                    labels.deleteCharAt(labels.length()-1);
                    return "标签 : " + labels.toString();
                } else if (!TextUtils.isEmpty(wxNo) && wxNo.contains(condition)) {
                    return "阅云号 : " + wxNo;
                } else if (!TextUtils.isEmpty(area) && area.contains(condition)) {
                    return "地区 : " + area;
                } else if (!TextUtils.isEmpty(sign) && sign.contains(condition)) {
                    return "签名 : " + sign;
                } else if (!TextUtils.isEmpty(phone) && phone.contains(condition)) {
                    return "手机号 : " + phone;
                } else {
                    return "";
                }
            }
        }
    }

    private String getTitle(FriendSearchBean item) {
        IUserBasicBean userBasicBean = item.getUserBasicBean();
        String userName = userBasicBean.getUserName();
        String remarkName = userBasicBean.getFriendSettings().getUserRemark();
        // A null or empty remark falls back to the user name.
        if (TextUtils.isEmpty(remarkName)) {
            return userName;
        } else {
            return remarkName;
        }
    }


}
