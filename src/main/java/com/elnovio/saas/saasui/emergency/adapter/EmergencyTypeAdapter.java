/*
 * Shows each emergency report type as a single text row filled with the bean's type name.
 */
package com.elnovio.saas.saasui.emergency.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.emergency.lib.entities.EmergancyReportBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class EmergencyTypeAdapter extends BaseQuickAdapter<EmergancyReportBean, BaseViewHolder> {
    public EmergencyTypeAdapter(List<EmergancyReportBean> data) {
        super(R.layout.emergency_report_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergancyReportBean item) {
        // TAG is not declared in this class, so this log call uses the constant inherited from the
        // base adapter.
        YLog.d(TAG,"convert helper:" + helper + ",item:" + item);
        helper.setText(R.id.item,item.getTyepName());
    }
}
