/*
 * Shows one line per row: its name, distance, estimated duration and last update time. Each value
 * falls back to "- -" when it is 0.
 */
package com.elnovio.saas.saasui.driver.adapter;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemLineListLayoutBinding;

import java.text.DecimalFormat;
import java.util.List;

public class LineListAdapter extends BaseBindingQuickAdapter<LineBean, ItemLineListLayoutBinding> {

    public LineListAdapter(List<LineBean> list) {
        super(R.layout.item_line_list_layout, list);
    }

    @Override
    protected void convert(BaseBindingHolder helper, LineBean item) {
        ItemLineListLayoutBinding bind = (ItemLineListLayoutBinding) helper.getViewBinding();
        bind.name.setText(item.getName());
        DecimalFormat df = new DecimalFormat("0.000");
        // The distance is divided by 1000 and printed with three fraction digits before "KM", so
        // 12345 becomes 12.345.
        bind.licheng.setText(item.getDistance()==0?"行驶里程："+"- -":"行驶里程："+ NumberDealUtil.fractionDigitFormat(item.getDistance()/1000.0, 3) + "KM");
        // The "- -" case is chosen by distance, not duration; otherwise the raw duration value is
        // followed by the hours label.
        bind.yujishichang.setText(item.getDistance()==0?"预计时长："+"- -":"预计时长："+ item.getDuration()+"小时");
        // An update time of 0 shows "- -"; any other value is formatted as year-month-day
        // hour:minute.
        bind.time.setText(item.getUpdateTime()==0?"- -": DateUtils.formatYMDHM(item.getUpdateTime()));
    }
}
