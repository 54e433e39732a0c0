/*
 * Supplies a detached footer view with a list of WaybillTimeLine entries and an add button. The
 * waybill id given to the constructor goes straight to the adapter, while updateHeader swaps the
 * contents of the shared datas list and refreshes it. A row tap sends the entry at that position
 * to the FootItemClick set via setFootItemClick, and an add-button tap calls it with no data, so
 * the callback must be set before either tap.
 */
package com.elnovio.saas.saasui.driver.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.saas.databinding.PoundListFooterLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.PoundListFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoundListFooter implements View.OnClickListener {
    private Context context;
    private PoundListFooterLayoutBinding binding;
    private View view;
    private PoundListFooterAdapter adapter;
    /**
     * Backs both the adapter and getDatas(), so callers of getDatas() see, and can change, the
     * rows on screen.
     */
    private List<WaybillTimeLine> datas = new ArrayList<>();


    private FootItemClick footItemClick;

    public void setFootItemClick(FootItemClick footItemClick) {
        this.footItemClick = footItemClick;
    }

    public PoundListFooter(Context context, int waybillId) {
        this.context = context;
        binding = PoundListFooterLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        view = binding.getRoot();
        adapter = new PoundListFooterAdapter(datas, waybillId);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from datas rather than the adapter; both refer to the same list, so the
                // position matches the tapped row.
                footItemClick.onItemClick(datas.get(position));
            }
        });
        binding.tvAddCarbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footItemClick.onAddBillClick();
            }
        });
    }

    public View getView() {
        return view;
    }

    public void updateHeader(List<WaybillTimeLine> list) {
        datas.clear();
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void showAddCarBill(boolean s) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.tvAddCarbill.setVisibility(s ? View.VISIBLE : View.GONE);
    }

    public List<WaybillTimeLine> getDatas() {
        return datas;
    }

    public interface FootItemClick {
        void onItemClick(WaybillTimeLine bean);

        void onAddBillClick();
    }

    @Override
    public void onClick(View view) {

    }

    public void onDestroy() {

    }
}
