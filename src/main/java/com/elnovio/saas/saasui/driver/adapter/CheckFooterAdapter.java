/*
 * Draws a vertical timeline of handling details, one string per row. Rows are labelled by
 * position: handler, then handling time, then content for every later row. The line style depends
 * on position: style 1 for the first row, 2 for the last and 0 for rows in between. A single-row
 * list matches the first case and gets style 1.
 */
package com.elnovio.saas.saasui.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.R;
import com.github.vipulasri.timelineview.TimelineView;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class CheckFooterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final static String TAG = CheckFooterAdapter.class.getSimpleName();

    public CheckFooterAdapter(List<String> data) {
        super(R.layout.item_check_footer_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        TimelineView mTimelineView = helper.getView(R.id.timeline);
        if (helper.getAdapterPosition() == 0) {
            mTimelineView.initLine(1);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            mTimelineView.initLine(2);
        } else {
            mTimelineView.initLine(0);
        }
        helper.setText(R.id.time, item);
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.title, "处理人");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.title, "处理时间");
        } else {
            helper.setText(R.id.title, "处理内容");
        }
    }
}
