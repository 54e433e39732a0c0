/*
 * Draws each footer string as a timeline row, choosing the line style and a fixed caption by
 * position: row 0 gets the handler caption, row 1 the time caption, and any later row the content
 * caption.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.driver.adapter.CheckFooterAdapter;
import com.github.vipulasri.timelineview.TimelineView;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class VecheckResultFooterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Takes its name from CheckFooterAdapter, so this adapter's log lines appear under that
     * class's name.
     */
    private static final String TAG = CheckFooterAdapter.class.getSimpleName();

    public VecheckResultFooterAdapter(List<String> list) {
        super(R.layout.item_vecheck_result_footer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        TimelineView timelineView = helper.getView(R.id.timeline);
        // The first row gets style 1, the last gets 2 and middle rows 0; a single-row list matches
        // the first branch and gets 1.
        if (helper.getAdapterPosition() == 0) {
            timelineView.initLine(1);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            timelineView.initLine(2);
        } else {
            timelineView.initLine(0);
        }

        helper.setText(R.id.time, item);
        if(helper.getLayoutPosition() == 0){
            helper.setText(R.id.title, "处理人");
        }else if(helper.getLayoutPosition() == 1){
            helper.setText(R.id.title, "处理时间");
        }else {
            helper.setText(R.id.title, "处理内容");
        }
    }
}
