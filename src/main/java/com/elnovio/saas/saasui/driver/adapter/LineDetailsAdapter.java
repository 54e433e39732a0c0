/*
 * Draws a transport line as a vertical chain of points. The last row gets the end icon and no dash
 * connector, and the first row gets the start icon. Middle rows show the dash and a marker that is
 * visible only for points of type 1. Each row's text is the point's remark, or "- -" when it is
 * empty.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.busi.entities.bean.TransportLinePointVO;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemLineDetailsLayoutBinding;

import java.util.List;

public class LineDetailsAdapter extends BaseBindingQuickAdapter<TransportLinePointVO, ItemLineDetailsLayoutBinding> {

    public LineDetailsAdapter(List<TransportLinePointVO> list) {
        super(R.layout.item_line_details_layout, list);
    }

    @Override
    protected void convert(BaseBindingHolder helper, TransportLinePointVO item) {
        ItemLineDetailsLayoutBinding bind = (ItemLineDetailsLayoutBinding) helper.getViewBinding();
        // The last-position test runs first, so a one-item list shows the end icon with no dash,
        // not the start icon.
        if (helper.getLayoutPosition()==getData().size()-1){
            bind.dash.setVisibility(View.GONE);
            bind.iv.setImageResource(R.drawable.icon_line_end);
            bind.iv.setVisibility(View.VISIBLE);
        }else if (helper.getLayoutPosition()==0){
            bind.iv.setImageResource(R.drawable.icon_line_start);
            bind.iv.setVisibility(View.VISIBLE);
            bind.dash.setVisibility(View.VISIBLE);
        }else {
            bind.dash.setVisibility(View.VISIBLE);
            if(item.getType()==1){
                bind.iv.setImageResource(R.drawable.icon_yellow);
                bind.iv.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE, unlike GONE, keeps the icon's space in the row, so middle rows lay
                // out the same whether or not the marker is shown.
                bind.iv.setImageResource(R.drawable.icon_yellow);
                bind.iv.setVisibility(View.INVISIBLE);
            }
        }
        bind.tv.setText(TextUtils.isEmpty(item.getRemark())?"- -":item.getRemark());
    }
}
