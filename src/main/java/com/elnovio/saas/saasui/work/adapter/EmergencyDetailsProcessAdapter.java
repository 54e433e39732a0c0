/*
 * Shows each step of an emergency case's process as a message and its creation time. "- -" stands
 * in for an empty message or a zero time.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.CaseProcessVO;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class EmergencyDetailsProcessAdapter extends BaseQuickAdapter<CaseProcessVO, BaseViewHolder> {

    private static final String TAG = EmergencyDetailsProcessAdapter.class.getSimpleName();

    public EmergencyDetailsProcessAdapter(List<CaseProcessVO> data) {
        super(R.layout.item_emergency_details_process_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseProcessVO item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        helper.setText(R.id.content, TextUtils.isEmpty(item.getMsg())?"- -":item.getMsg());
        // A creation time of 0 counts as unset rather than being formatted as a real date.
        helper.setText(R.id.time, item.getCreateTime() != 0 ? DateUtils.formatYMDHM(item.getCreateTime()) : "- -");

    }
}
