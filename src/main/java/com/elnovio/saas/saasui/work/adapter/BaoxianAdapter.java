/*
 * Binds each insurance record to a row showing its type, number, end date and a nested two-column
 * grid of images taken from the record's comma-separated picture field. Empty text fields and a
 * zero end date show "- -" instead.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elnovio.baselib.media.image.imagepicker.util.Utils;
import com.elnovio.baselib.media.image.imagepicker.view.GridSpacingItemDecoration;
import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.IEnum.Insurance;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemBaoxianLayoutBinding;

import java.util.Arrays;
import java.util.List;

public class BaoxianAdapter extends BaseBindingQuickAdapter<Insurance, ItemBaoxianLayoutBinding> {

    public BaoxianAdapter(List<Insurance> data) {
        super(R.layout.item_baoxian_layout, data);
    }

    @Override
    protected void convert(BaseBindingHolder helper, Insurance item) {
        ItemBaoxianLayoutBinding viewBinding = helper.getViewBinding();
        // The nested list gets a fresh two-column grid layout manager on every bind, whether or
        // not the record has pictures.
        viewBinding.baoxianRv.setLayoutManager(new GridLayoutManager(mContext,2));
        // convert runs on every rebind, so the spacing is added only once
        if (viewBinding.baoxianRv.getItemDecorationCount() == 0) {
            viewBinding.baoxianRv.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(mContext,7),false));
        }
        viewBinding.type.setText(TextUtils.isEmpty(item.getInsuranceType())?"- -":item.getInsuranceType());
        // The label counts from 1 by layout position, so the first row gets suffix 1 and the third
        // gets 3.
        viewBinding.num.setText("保险项"+(helper.getLayoutPosition()+1));
        viewBinding.danhao.setText(TextUtils.isEmpty(item.getInsuranceNo())?"- -":item.getInsuranceNo());
        viewBinding.youxiaoqi.setText(item.getInsuranceDateEnd()!=0?DateUtils.formatYMD(item.getInsuranceDateEnd()):"- -");
        if(!TextUtils.isEmpty(item.getPic())){
            // For "a.jpg,b.jpg" the split yields two entries and a grid of two images;
            // String.split drops trailing empty pieces.
            String[] split = item.getPic().split(",");
            ZizhiImgAdapter zizhiImgAdapter = new ZizhiImgAdapter(Arrays.asList(split));
            viewBinding.baoxianRv.setAdapter(zizhiImgAdapter);
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous record's
            // images.
            viewBinding.baoxianRv.setAdapter(null);
        }

    }
}
