/*
 * Binds each DepartmentPerson to a selectable row showing an avatar, the name and a check icon
 * whose selected and enabled states come from the person's flags. The row container is registered
 * as a child click target, so taps reach the screen through the adapter's child-click callback
 * rather than its item click.
 */
package com.pelmerex.frienduikit.department.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class CreateCompanyGroupAdapter extends BaseQuickAdapter<DepartmentPerson, BaseViewHolder> {

    public CreateCompanyGroupAdapter(List<DepartmentPerson> data) {
        super(R.layout.item_create_company_group, data);
    }

    /** The screens set stable ids on this adapter; a row's position is its id. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentPerson item) {

        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHttp(item.getUserId());
        helper.setText(R.id.name, item.getName());

        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.isSelected());
        ivSelect.setEnabled(item.isSelectable());

        // Subtracts header rows so the logged index matches the data list: with one header, layout
        // position 3 logs 2.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        Log.d(TAG, "convert position: " + position);
        // Passing false hides the letter label on every row of this list.
        helper.setGone(R.id.friend_list_txt_lable, false);
        helper.addOnClickListener(R.id.ll_group_create_item);
    }

    /**
     * Returns the uppercased first pinyin letter, or "#" when the user is null or its pinyin is
     * null or empty; pinyin "zhang" gives "Z".
     */
    public String getFirstChar(IUserBasicBean item) {
        String result = "#";
        if (item == null || TextUtils.isEmpty(item.getPinyin())) {
            return result;
        }
        return item.getPinyin().toUpperCase().substring(0, 1);
    }
}
