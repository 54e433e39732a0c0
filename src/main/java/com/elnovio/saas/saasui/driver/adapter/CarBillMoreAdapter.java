/*
 * Edits a list of cost entries for a bill upload. Each row shows a 1-based title, the cost type
 * name, remarks, and a value field that writes parsed numbers straight back into its item. It also
 * holds a nested photo grid over the item's voucher list. Photo add, tap and delete events go out
 * through the three listeners set on this adapter, and add and delete include the row position.
 * The delete, cost-type and remarks views go to the adapter's child-click listener.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.bean.UpLoadCarbillBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.LayoutCarBillAddMoreHolderBinding;
import com.elnovio.saas.utils.ViewHelper;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.List;

public class CarBillMoreAdapter extends BaseBindingQuickAdapter<UpLoadCarbillBean, LayoutCarBillAddMoreHolderBinding> {
    /**
     * Holds the binding of the row bound most recently; each convert call overwrites it.
     */
    private LayoutCarBillAddMoreHolderBinding binding;

    /**
     * Holds the photo adapter made by the most recent convert call, in the same way.
     */
    private MultiPicAdapter adapterPics;

    private OnAddClickListener onAddClickListener;
    private OnImgClickListener onImgClickListener;
    private OnImgDeleteClickListener onImgDeleteClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public void setOnImgDeleteClickListener(OnImgDeleteClickListener onImgDeleteClickListener) {
        this.onImgDeleteClickListener = onImgDeleteClickListener;
    }

    public interface OnAddClickListener {
        /**
         * Here position is the slot in the photo grid and index is the row's layout position.
         */
        void onAddClick(int position, int index);
    }

    public interface OnImgClickListener {
        /**
         * Only the photo's position inside its grid is passed, not the row.
         */
        void onImgClick(CircleFile circleFile, int position);
    }

    public interface OnImgDeleteClickListener {
        /**
         * Here index is the row's layout position and position is the photo's slot; the order is
         * reversed from onAddClick.
         */
        void onImgDeleteClick(int index, int position);
    }

    public CarBillMoreAdapter(List<UpLoadCarbillBean> data) {
        super(R.layout.layout_car_bill_add_more_holder, data);
    }

    @Override
    protected void convert(final BaseBindingHolder helper, final UpLoadCarbillBean item) {
        binding = (LayoutCarBillAddMoreHolderBinding) helper.getViewBinding();
        // A fresh photo adapter is made on every bind over this row's voucher list.
        adapterPics = new MultiPicAdapter(R.layout.multi_pics_item1, item.getVoucher(), 9, false);
        binding.rvPics.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
        binding.rvPics.setAdapter(adapterPics);
        binding.tvCostType.setText(TextUtils.isEmpty(item.getCostName()) ? "" : item.getCostName());
        binding.remarks.setText(item.getRemarks());
        adapterPics.setOnAddClickListener(new MultiPicAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                // The row position is read when the click happens, not at bind time, so it
                // reflects any rows added or removed since.
                onAddClickListener.onAddClick(position, helper.getLayoutPosition());
            }
        });
        adapterPics.setOnImgClickListener(new MultiPicAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile circleFile, int position) {
                onImgClickListener.onImgClick(circleFile, position);
            }
        });
        adapterPics.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        onImgDeleteClickListener.onImgDeleteClick(helper.getLayoutPosition(), position);
                        break;
                }
            }
        });
        // The title counts from 1, so layout position 0 shows "费用明细（1）".
        binding.tvTitle.setText("费用明细（" + (helper.getLayoutPosition() + 1) + "）");
        // The watcher left by an earlier bind is removed before setText. Otherwise, filling a
        // recycled holder would write this item's value into the item it showed before.
        if (binding.etValue.getTag() instanceof TextWatcher) {
            binding.etValue.removeTextChangedListener((TextWatcher) binding.etValue.getTag());
        }
        // A cost value of 0 shows as an empty field instead of a number.
        binding.etValue.setText(item.getCostValue() != 0 ? NumberDealUtil.fractionDigitFormat(item.getCostValue(), 2) : "");
        ViewHelper.setPricePointWithInteger(binding.etValue, 2, 7);
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves costValue as it was, so clearing the field keeps the last
                // value that was parsed.
                if (binding != null && !TextUtils.isEmpty(s)) {
                    item.setCostValue(Double.parseDouble(s.toString()));
                }
            }
        };
        binding.etValue.addTextChangedListener(simpleTextWatcher);
        // The watcher is kept in the tag so that the next bind of this holder can find it and
        // remove it.
        binding.etValue.setTag(simpleTextWatcher);
        // The first row has no delete button, so the first entry cannot be removed from its own
        // row.
        if (helper.getLayoutPosition() == 0) {
            binding.delete.setVisibility(View.GONE);
        } else {
            binding.delete.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.tv_cost_type);
        helper.addOnClickListener(R.id.lin_remarks);
        binding.rvPics.setAdapter(adapterPics);
    }
}
