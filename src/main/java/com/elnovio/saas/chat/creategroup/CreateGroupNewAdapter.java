/*
 * Renders one row of the member picker: avatar, name, phone, and a check mark whose selected and
 * enabled states mirror the proxy's selected and selectable flags. A letter header taken from the
 * pinyin of the name shows on the first row of each run of the same letter and is hidden on the
 * rest. Taps on the row container are passed to the activity as child clicks.
 */
package com.elnovio.saas.chat.creategroup;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public class CreateGroupNewAdapter extends BaseQuickAdapter<IUserBasicBeanProxy, BaseViewHolder> {

    public CreateGroupNewAdapter(List<IUserBasicBeanProxy> data) {
        super(R.layout.item_create_group_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IUserBasicBeanProxy item) {
        HeadView2 headView = (HeadView2) helper.getView(R.id.head_view);
        headView.displayThumbHead(item.getUserId());

        String name = item.getUserName();
        String cellphone = item.getCellPhone();
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_cellphone, cellphone);
        ImageView selectView = helper.getView(R.id.iv_select);
        selectView.setSelected(item.isSelected());
        selectView.setEnabled(item.isSelectable());
        // Turns the layout position into an index into getData by dropping header rows.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        Log.d(TAG, "convert position: " + pos);

        // Shows the label first, since a recycled holder may still carry a hidden one.
        helper.setGone(R.id.friend_list_txt_lable, true);

        helper.setText(R.id.friend_list_txt_lable, getFirstChar(item));
        // hide the letter label when the previous item starts with the same letter
        if (pos > 0 && getFirstChar(item).equals(getFirstChar(getData().get(pos - 1)))) {
            helper.setGone(R.id.friend_list_txt_lable, false);
        }

        helper.addOnClickListener(R.id.ll_group_create_item);
    }

    /**
     * Returns "#" for a null person, an empty name or empty pinyin. Otherwise it returns the first
     * pinyin letter in upper case, so pinyin "li" gives "L".
     */
    public String getFirstChar(IUserBasicBean person) {
        if (person == null || TextUtils.isEmpty(person.getUserName())) {
            return "#";
        } else {
            if (TextUtils.isEmpty(PinyinUtil.cn2py(person.getUserName()))) {
                return "#";
            } else {
                return PinyinUtil.cn2py(person.getUserName()).toUpperCase().substring(0, 1);
            }
        }
    }
}
