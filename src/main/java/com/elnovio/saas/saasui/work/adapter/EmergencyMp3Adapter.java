/*
 * Binds each emergency audio clip to a row with a play or pause icon and its duration.
 */
package com.elnovio.saas.saasui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.bean.EmergencyMp3Bean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class EmergencyMp3Adapter extends BaseQuickAdapter<EmergencyMp3Bean, BaseViewHolder> {

    private static final String TAG = EmergencyMp3Adapter.class.getSimpleName();


    public EmergencyMp3Adapter(List<EmergencyMp3Bean> data) {
        super(R.layout.item_emergency_mp3_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyMp3Bean item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        // A play type of 0 shows the play icon and any other value shows the pause icon, so
        // changing the item's play type and rebinding switches the icon.
        if (item.getPlayType() == 0) {
            helper.setImageResource(R.id.iv_play, R.drawable.emergency_play_icon);
        } else {
            helper.setImageResource(R.id.iv_play, R.drawable.emergency_pause_icon);
        }

        // A zero duration leaves the text empty. Otherwise two single quotes follow the number, so
        // 15 shows as 15''.
        helper.setText(R.id.tv_time_long, item.getCircleFile().getDuration() == 0 ? "" : (item.getCircleFile().getDuration() + "''"));

    }


}
