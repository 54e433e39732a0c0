/*
 * Provides a detached header view that lists DriverWayInfoBean items with accept and refuse
 * buttons on each row. The constructor binds a LoopWaybillListAdapter to the datas list, and
 * updateHeader replaces that list's contents in place before a full adapter refresh. Taps on a
 * row's child views are filtered for duplicates and matched by view id. They are then forwarded,
 * with the row's bean, to the callback set through setOnItemClick, which must be set before any
 * tap.
 */
package com.elnovio.saas.saasui.driver.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.HeadCurrentLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.LoopWaybillListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DriverCurrentHeader implements View.OnClickListener {
    private Context context;
    private HeadCurrentLayoutBinding binding;
    private View view;
    private LoopWaybillListAdapter adapter;
    /**
     * This is the same list instance the adapter reads, so keep the reference and edit only its
     * contents.
     */
    private List<DriverWayInfoBean> datas = new ArrayList<>();

    private onItemClick onItemClick;

    public void setOnItemClick(DriverCurrentHeader.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public DriverCurrentHeader(Context context) {
        this.context = context;
        binding = HeadCurrentLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        view = binding.getRoot();
        adapter = new LoopWaybillListAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // Only the refuse and accept child views trigger a callback; taps on any other
                // child id are ignored.
                int id = view.getId();
                if (id == R.id.refuse) {
                    // The bean is taken from the adapter at the tapped position, so it reflects
                    // datas as of the last updateHeader.
                    onItemClick.onRefuseClick((DriverWayInfoBean) adapter.getItem(position));
                } else if (id == R.id.accept) {
                    onItemClick.onAcceptClick((DriverWayInfoBean) adapter.getItem(position));
                }
            }
        });
    }

    public View getView() {
        return view;
    }

    public void updateHeader(List<DriverWayInfoBean> list) {
        // Clearing before addAll makes the header show exactly the passed list and drops any
        // earlier rows; an empty list leaves no rows.
        datas.clear();
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public interface onItemClick {
        void onAcceptClick(DriverWayInfoBean bean);

        void onRefuseClick(DriverWayInfoBean bean);
    }

    @Override
    public void onClick(View view) {

    }

    public void onDestroy() {

    }
}
