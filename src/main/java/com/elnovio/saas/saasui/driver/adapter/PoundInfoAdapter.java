/*
 * Binds weighbridge records into rows that show address, update time, weight, contact and planned
 * time. Type 1 is drawn as loading and any other type as unloading. Unloading rows also show a
 * loss, which is computed from the whole data set rather than from the row alone.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class PoundInfoAdapter extends BaseQuickAdapter<PoundNewInfo, BaseViewHolder> {
    private static final String TAG = PoundInfoAdapter.class.getSimpleName();
    private boolean isLoop;

    public PoundInfoAdapter(List<PoundNewInfo> data, boolean loop) {
        super(R.layout.item_pound, data);
        this.isLoop = loop;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoundNewInfo item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        String loadTime = mContext.getString(R.string.load_time);
        String unloadTime = mContext.getString(R.string.unload_time);
        String noData = mContext.getString(R.string.no_data);


        if (item.getUpdateTime() > 0) {
            if (item.getPoundValue() > 0) {
            } else {
            }
        }


        // A holder with no adapter position (-1, RecyclerView.NO_POSITION) is skipped before any
        // view is touched.
        if(helper.getAdapterPosition() == -1){
            return;
        }

        helper.setText(R.id.tv_address, item.getAddrDetail());
        helper.setText(R.id.tv_time, item.getUpdateTime() > 0 ? DateUtils.formatYMDHM(item.getUpdateTime()) : noData);
        // Weight is shown with three fraction digits and a ton suffix; zero or negative values
        // show the no-data text.
        helper.setText(R.id.tv_num, item.getPoundValue() > 0 ? NumberDealUtil.fractionDigitFormat(item.getPoundValue(), 3) + "吨" : noData);

        // With a contact name, the row shows the name and phone separated by a space; otherwise it
        // shows the phone alone, or "- -" when the phone is empty too.
        if (!TextUtils.isEmpty(item.getContractName())) {
            helper.setText(R.id.pick_info, item.getContractName() + " " + item.getContractPhone());
        } else {
            helper.setText(R.id.pick_info, TextUtils.isEmpty(item.getContractPhone()) ? "- -" : item.getContractPhone());
        }

        helper.setText(R.id.tv_time_plan, item.getPlanTime() == 0 ? "--" : DateUtils.formatYMDHM(item.getPlanTime()));

        if (item.getPoundType() == 1) {
            helper.setImageResource(R.id.iv_pic, R.drawable.icon_zhuang);
            helper.setText(R.id.tv_time_desc, loadTime);
            helper.setText(R.id.tv_num_desc, "磅单");
            helper.setVisible(R.id.tv_loss_desc, false);
            helper.setVisible(R.id.tv_loss, false);
        } else {
            helper.setImageResource(R.id.iv_pic, R.drawable.icon_xie);
            helper.setText(R.id.tv_time_desc, unloadTime);
            helper.setText(R.id.tv_num_desc, "磅单");
            helper.setVisible(R.id.tv_loss_desc, true);
            helper.setVisible(R.id.tv_loss, true);

            // Loss needs exactly two records with nonzero weights and is the first record's value
            // minus the last's. For example, 30.5 loaded and 30.2 unloaded give 0.3, printed with
            // three fraction digits. Any other list shows "- -".
            if (getData().size() == 2
                    && getData().get(0).getPoundValue() != 0 && getData().get(getData().size() - 1).getPoundValue() != 0) {
                double unloadTotal = getData().get(getData().size() - 1).getPoundValue();
                helper.setText(R.id.tv_loss, NumberDealUtil.fractionDigitFormat(getData().get(0).getPoundValue() - unloadTotal, 3) + "吨");
            } else {
                helper.setText(R.id.tv_loss, "- -");
            }
        }

        // The divider is hidden only on the last row.
        helper.setVisible(R.id.line_view, helper.getAdapterPosition() != getData().size() - 1);

        // Address taps go to the base adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_address);
    }
}
