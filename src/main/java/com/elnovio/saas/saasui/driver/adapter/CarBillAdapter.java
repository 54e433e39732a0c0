/*
 * Binds each cost-bill row. The cost type code is translated through the "cost-type" dictionary,
 * and the value is formatted to two decimals with a 元 suffix. The row also holds a nested
 * three-column grid of photos built from a comma-separated file list. Swiping is turned off when
 * the adapter is locked. Taps on the row body and on the delete view go to the adapter's
 * child-click listener.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imagepicker.util.Utils;
import com.elnovio.baselib.media.image.imagepicker.view.GridSpacingItemDecoration;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.local.CommonUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.SwipeMenuLayout;

import java.util.Arrays;
import java.util.List;

public class CarBillAdapter extends BaseQuickAdapter<CarBillBean, BaseViewHolder> {
    private boolean locked;

    public CarBillAdapter(int layoutResId, List<CarBillBean> data) {
        super(R.layout.item_car_bill_layout, data);
    }

    /**
     * A locked value of true turns off swiping for every row; the other constructor leaves it
     * false, so swiping is allowed.
     */
    public CarBillAdapter(boolean locked, List<CarBillBean> data) {
        super(R.layout.item_car_bill_layout, data);
        this.locked = locked;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBillBean item) {

        helper.setText(R.id.title, CommonUtils.transformDic(item.getCostType(), "cost-type"));
        helper.setText(R.id.price, NumberDealUtil.fractionDigitFormat(item.getCostValue(), 2) + "元");
        // The file list is split on commas, so "a,b" gives two photos. An empty string gives a
        // single empty name.
        List<String> photos = Arrays.asList(item.getFileLists().split(","));
        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and a new inner adapter are set on every bind, so the grid always
        // shows this row's photos.
        rv.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        // recycled holders already carry the spacing decoration
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(helper.itemView.getContext(), 2), false));
        }
        CarBillItemAdapter adapter = new CarBillItemAdapter(photos);
        rv.setAdapter(adapter);
        // A touch that ends on the photo grid clicks the row's item view, so tapping a photo
        // counts as tapping the row. Returning false lets the grid still handle the event itself.
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                        helper.getView(R.id.item).performClick();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        SwipeMenuLayout swipe_menu_layout = helper.getView(R.id.layout);
        // Swiping is on exactly when the adapter is not locked.
        if (!locked) {
            swipe_menu_layout.setSwipeEnable(true);
        } else {
            swipe_menu_layout.setSwipeEnable(false);
        }
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.delete);
    }
}
