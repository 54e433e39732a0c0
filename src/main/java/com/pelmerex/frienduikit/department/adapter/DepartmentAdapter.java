/*
 * Renders each Department as a row showing only its name, and logs every bind through YLog with
 * the holder and the item.
 */
package com.pelmerex.frienduikit.department.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.local.Department;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {

    private static final String TAG = DepartmentAdapter.class.getSimpleName();


    /**
     * Uses the item_department_layout row, and the list passed in becomes the adapter's backing
     * data.
     */
    public DepartmentAdapter(List<Department> data) {
        super(R.layout.item_department_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Department item) {

        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        helper.setText(R.id.name, item.getName());
    }
}
