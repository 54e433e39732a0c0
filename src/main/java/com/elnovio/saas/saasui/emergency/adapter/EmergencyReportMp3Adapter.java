/*
 * Binds each audio recording bean to one list row that shows its duration and a play or pause
 * icon, and registers the row body and its delete control as child-click targets for the base
 * adapter's item-child listener.
 */
package com.elnovio.saas.saasui.emergency.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.bean.EmergencyMp3Bean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class EmergencyReportMp3Adapter extends BaseQuickAdapter<EmergencyMp3Bean, BaseViewHolder> {
    private static final String TAG = EmergencyReportMp3Adapter.class.getSimpleName();
    public EmergencyReportMp3Adapter(List<EmergencyMp3Bean> data) {
        super(R.layout.item_emergency_mp3_report_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyMp3Bean item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        // The duration comes from the bean's attached file, with one fixed mark appended to it.
        helper.setText(R.id.tv_time_long,item.getCircleFile().getDuration() + "\u201c");
        // Play type 0 shows the play icon; any other value, such as 1, shows pause.
        if(item.getPlayType() == 0){
            helper.setImageResource(R.id.iv_play, R.drawable.emergency_play_icon);
        }else{
            helper.setImageResource(R.id.iv_play, R.drawable.emergency_pause_icon);
        }
        helper.addOnClickListener(R.id.rl_bean);
        helper.addOnClickListener(R.id.mp3_delete);
    }
}
