/*
 * Binds each row of the create-group search results. A row shows the person's head thumbnail, name
 * and phone, and highlights the current search condition. Its check icon mirrors the item's
 * selected and selectable flags. A click on the whole row is routed through the adapter's
 * child-click listener.
 */
package com.elnovio.saas.chat.creategroup;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.elnovio.baselib.utils.KeyWordUtil;

import java.util.List;

// 搜索适配器
public class CreateGroupNewSearchAdapter extends BaseQuickAdapter<IUserBasicBeanProxy,BaseViewHolder> {

    /**
     * Empty means no search is active. setCondition does not redraw, so rows use a new value only
     * when they are bound again.
     */
    String condition="";

    public CreateGroupNewSearchAdapter(List<IUserBasicBeanProxy> dataList) {
        super(R.layout.item_create_group_new, dataList);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 head=helper.getView(R.id.head_view);
        head.displayThumbHead(item.getUserId());
        final String name=item.getUserName();
        final String phone=item.getCellPhone();
        if(TextUtils.isEmpty(condition)){
            helper.setText(R.id.tv_name,name);
            helper.setText(R.id.tv_cellphone,phone);
        }else{

            // The name is preferred, and the phone is highlighted only when the name lacks the
            // condition. For example, condition "13" with name "Ann" and phone "1380" marks the
            // phone.
            if(name.contains(condition)) {
                SpannableString nameStr = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#2773FF"),name,condition);
                helper.setText(R.id.tv_name, nameStr);
                helper.setText(R.id.tv_cellphone,phone);
            }else{
                SpannableString phoneStr = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#2773FF"),phone,condition);
                helper.setText(R.id.tv_name,name);
                helper.setText(R.id.tv_cellphone,phoneStr);
            }
        }



        ImageView tvState=helper.getView(R.id.iv_select);
        tvState.setSelected(item.isSelected());
        tvState.setEnabled(item.isSelectable());
        // The list label is turned off for every search row.
        helper.setGone(R.id.friend_list_txt_lable,false);
        helper.addOnClickListener(R.id.ll_group_create_item);

    }

}
