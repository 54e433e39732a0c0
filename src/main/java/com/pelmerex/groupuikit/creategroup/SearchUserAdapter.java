/*
 * Binds friend search results to rows with a title, an explanatory content line, an avatar and the
 * selection icon. getTitle prefers the friend's remark over the user name, and getContent builds a
 * line describing which field matched the search condition, checking fields in a fixed order and
 * stopping at the first hit.
 */
package com.pelmerex.groupuikit.creategroup;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<FriendSearchBean, BaseViewHolder> {
    /**
     * Every check uses String.contains, which is true for the empty string, so with the default ""
     * the first non-empty field in the order decides the branch.
     */
    String condition = "";
    public SearchUserAdapter(List<FriendSearchBean> data) {
        super(R.layout.item_group_create_search, data);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendSearchBean bean) {
        helper.setText(R.id.tv_title, getTitle(bean));
        helper.setText(R.id.tv_content, getContent(bean));
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHttp(bean.getUserId());

        ImageView selectImg = helper.getView(R.id.iv_select);
        selectImg.setSelected(bean.isSelected());
        selectImg.setEnabled(bean.isSelectable());

    }

    private String getContent(FriendSearchBean item) {
        IUserBasicBean userBasicBean = item.getUserBasicBean();
        List<ContactLabel> contactLabels = item.getContactLabels();
        String nickName = userBasicBean.getUserName();
        String userPhone = userBasicBean.getCellPhone();
        String remark = userBasicBean.getFriendSettings().getUserRemark();
        String yueyunNum = userBasicBean.getUserExtraBean().getWxId();
        String location = userBasicBean.getUserExtraBean().getAddress();
        String signature = userBasicBean.getUserExtraBean().getSignature();
        String content = "";
        // A remark match leaves content empty; after the remark the order is name, labels,
        // yueyunNum, location, signature, phone.
        if (!TextUtils.isEmpty(remark) && remark.contains(condition)) {
            // the matching remark is already shown as the title
        } else if (!TextUtils.isEmpty(nickName) && nickName.contains(condition)) {
            // The name is repeated only when a remark exists, because without one getTitle already
            // shows the name.
            if (!TextUtils.isEmpty(remark)) {
                content = nickName;
            }
        } else if (contactLabels != null && !contactLabels.isEmpty()) {
            // This branch runs whenever the friend has any labels, whether or not a label matches
            // the condition, so later fields are never reached for labelled friends.
            StringBuilder sb = new StringBuilder();
            for (ContactLabel label : contactLabels) {
                sb.append(label.getTagName());
                sb.append(",");
            }
            // Drops the trailing comma: labels A and B build "A,B," and become "A,B".
            sb.deleteCharAt(sb.length() - 1);

            content = "标签 : "+sb.toString();
        } else if (!TextUtils.isEmpty(yueyunNum) && yueyunNum.contains(condition)) {
            content = "阅云号 : "+yueyunNum;
        } else if (!TextUtils.isEmpty(location) && location.contains(condition)) {
            content = "地区 : "+location;
        } else if (!TextUtils.isEmpty(signature) && signature.contains(condition)) {
            content = "签名 : "+signature;
        } else if (!TextUtils.isEmpty(userPhone) && userPhone.contains(condition)) {
            content = "手机号 : "+userPhone;
        }

        return content;
    }

    /**
     * For remark "R" and name "N" the title is "R"; for an empty or null remark it is "N".
     */
    private String getTitle(FriendSearchBean item) {
        IUserBasicBean userBasicBean = item.getUserBasicBean();
        String title = userBasicBean.getUserName();
        String remark = userBasicBean.getFriendSettings().getUserRemark();
        if (TextUtils.isEmpty(remark)) {
            title = userBasicBean.getUserName();
        } else {
            title = remark;
        }
        return title;
    }
}
