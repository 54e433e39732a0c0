/*
 * Multi-type list adapter for department pages. Each row's view type comes from its getType value,
 * and two providers are registered, one for department rows and one for person rows.
 * finishInitialize is called once the base adapter holds the list.
 */
package com.elnovio.saas.saasui.addressbook;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.MultipleItemRvAdapter;
import com.elnovio.busi.entities.local.IDepartment;

import java.util.List;

public class AddrDepartmentAdapter extends MultipleItemRvAdapter<IDepartment, BaseViewHolder> {

    public AddrDepartmentAdapter(List<IDepartment> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(IDepartment department) {
        // Each value returned here must match the type of one of the providers registered below,
        // or the row has no provider to render it.
        return department.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DeptItemProvider());
        mProviderDelegate.registerProvider(new DeptPersonItemProvider());
    }
}
