/*
 * Binds each candidate user row in the create-group search list: avatar, name, phone and selection
 * icon, and hides the row's label view. With a search condition set, the match is coloured in the
 * name when the name contains it, otherwise in the phone.
 */
package com.pelmerex.groupuikit.creategroup;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class CreateGroupSearchAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {
    /**
     * Empty until setCondition is called, which makes convert show name and phone as plain text; a
     * new value only affects rows bound after it is set.
     */
    String condition = "";
    public CreateGroupSearchAdapter(List<IUserBasicBeanProxy> data) {
        super(R.layout.item_create_group, data);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy bean) {
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(bean.getUserId());
        String nickName = bean.getUserName();
        String userPhone = bean.getCellPhone();
        if (TextUtils.isEmpty(condition)) {
            helper.setText(R.id.tv_name, nickName);
            helper.setText(R.id.tv_cellphone, userPhone);
        } else {
            // The name wins over the phone: with condition "13" and a name that contains it, the
            // phone stays plain even if it also matches.
            if (nickName.contains(condition)) {
                SpannableString spannableString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#2773FF"), nickName, condition);
                helper.setText(R.id.tv_name, spannableString);
                helper.setText(R.id.tv_cellphone, userPhone);
            } else {
                SpannableString spannableString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#2773FF"), userPhone, condition);
                helper.setText(R.id.tv_name, nickName);
                helper.setText(R.id.tv_cellphone, spannableString);
            }

        }

        ImageView selectImg = helper.getView(R.id.iv_select);
        // Selected and enabled are set separately, so a row can show as selected yet not be
        // selectable.
        selectImg.setSelected(bean.isSelected());
        selectImg.setEnabled(bean.isSelectable());

        helper.setGone(R.id.friend_list_txt_lable, false);
    }

}
