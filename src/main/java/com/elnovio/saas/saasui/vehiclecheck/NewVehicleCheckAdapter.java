/*
 * Renders each check event as a row with its name, alternating between two sets of background,
 * icons and text color by row position.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.R;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;

import java.util.List;

public class NewVehicleCheckAdapter extends BaseQuickAdapter<VeCheckEventBean, BaseViewHolder> {
    public NewVehicleCheckAdapter(List<VeCheckEventBean> data) {
        super(R.layout.item_vecheck_new,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VeCheckEventBean item) {
        // Even positions (0, 2, 4) use the first set and odd ones (1, 3) the second. Both branches
        // set all four properties because reused rows would otherwise keep the previous row's
        // styling.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.ll_check_up_before,R.drawable.l2r_cedfff_eef4ff_round6);
            helper.setImageResource(R.id.iv_vecheck_event_car,R.drawable.vehicle_check_car_icon1);
            helper.setImageResource(R.id.iv_vecheck_event_add,R.drawable.vehicle_check_icon1);
            helper.setTextColor(R.id.tv_event_name, Color.parseColor("#2773FF"));
        } else {
            helper.setBackgroundRes(R.id.ll_check_up_before,R.drawable.l2r_d4f0dc_effaf6_round6);
            helper.setImageResource(R.id.iv_vecheck_event_car,R.drawable.vehicle_check_car_icon2);
            helper.setImageResource(R.id.iv_vecheck_event_add,R.drawable.vehicle_check_icon2);
            helper.setTextColor(R.id.tv_event_name, Color.parseColor("#07C160"));
        }

        helper.setText(R.id.tv_event_name, item.getName());
    }
}
