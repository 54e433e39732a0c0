/*
 * Builds a detached view holding a vertical RecyclerView of plain text rows, which a caller
 * obtains through getView() and places itself. The constructor inflates the layout and binds a
 * CheckFooterAdapter to the datas list once. updateHeader later rewrites that same list in place
 * and refreshes the adapter, so the list instance must never be replaced. Row clicks go through a
 * duplicate-click-filtering listener whose handler is empty.
 */
package com.elnovio.saas.saasui.driver.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.saas.databinding.CheckItemLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.CheckFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckItemListFooter implements View.OnClickListener {
    private Context context;
    private CheckItemLayoutBinding binding;
    private View view;
    private CheckFooterAdapter adapter;
    /**
     * Shared by reference with the adapter; change its contents in place and never reassign it, or
     * the adapter would keep showing the old list.
     */
    private List<String> datas = new ArrayList<>();


    private FootItemClick footItemClick;

    public void setFootItemClick(FootItemClick footItemClick) {
        this.footItemClick = footItemClick;
    }

    public CheckItemListFooter(Context context) {
        this.context = context;
        // Inflated with no parent and attachToRoot false, so the view is not in any hierarchy
        // until a caller adds getView() to a container.
        binding = CheckItemLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        view = binding.getRoot();
        adapter = new CheckFooterAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public View getView() {
        return view;
    }

    // Fills the list with name, formatted time and either the content or a placeholder
    public void updateHeader(CheckProcessBean bean, boolean content) {
        // Always leaves exactly three rows, in this order: name, time, then content or the "- -"
        // placeholder. For example, content=false gives [name, formatted time, "- -"].
        datas.clear();
        datas.add(bean.getName());
        datas.add(DateUtils.formatYMDHM(bean.getTime()));
        if (content) {
            datas.add(bean.getContent());
        } else {
            datas.add("- -");
        }

        // A full refresh is needed because the list was cleared and rebuilt rather than edited
        // item by item.
        adapter.notifyDataSetChanged();
    }

    public interface FootItemClick {
        void onItemClick();
    }

    @Override
    public void onClick(View view) {

    }

    public void onDestroy() {

    }
}
