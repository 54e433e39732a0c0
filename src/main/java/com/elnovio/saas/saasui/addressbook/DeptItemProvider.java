package com.elnovio.saas.saasui.addressbook;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.IDepartment;
import com.elnovio.saas.R;

public class DeptItemProvider extends BaseItemProvider<IDepartment, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, IDepartment data, int position) {
        if (data instanceof Department) {
            Department department = (Department) data;
            helper.setText(R.id.addressbook_dep_name, department.getName());

        }
        // Layout positions include header rows. With one header, the last department sits at
        // mData.size(), and its divider line is hidden.
        if (helper.getLayoutPosition() == mData.size()) {
            helper.setGone(R.id.line, false);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_addressbook_dep;
    }

    @Override
    public int viewType() {
        // The view type must be unique among the providers registered on the same adapter.
        return 2;
    }
}
