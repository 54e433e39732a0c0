/*
 * Lists a department's drivers or escorts. Each row shows name, phone and avatar, plus a position
 * caption picked by the isDriver flag set at construction. A missing name or a zero phone shows a
 * "- -" placeholder.
 */
package com.pelmerex.frienduikit.department.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.busi.entities.local.DepartmentDriver;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class DepartmentDriverAdapter extends BaseQuickAdapter<DepartmentDriver, BaseViewHolder> {

    private static final String TAG = DepartmentDriverAdapter.class.getSimpleName();

    /**
     * The default of true is always replaced by the constructor argument.
     */
    private boolean isDriver = true;

    public DepartmentDriverAdapter(List<DepartmentDriver> data, boolean isDriver) {
        super(R.layout.item_department_driver_escort_layout, data);
        this.isDriver = isDriver;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentDriver item) {

        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "- -" : item.getName());
        // The phone is numeric, so zero becomes the placeholder and any other value becomes its
        // decimal text.
        helper.setText(R.id.phone, item.getPhone() == 0 ? "- -" : item.getPhone() + "");
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHttp(item.getUserId() + "");

        // Every row gets the same caption, and which of the two fixed captions it is depends only
        // on isDriver.
        helper.setText(R.id.department_position, isDriver ? "司机" : "押运员");
    }
}
