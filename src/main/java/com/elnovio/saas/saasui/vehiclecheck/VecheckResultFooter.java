/*
 * Builds a standalone view holding a vertical list that shows one processing record as three rows:
 * handler name, formatted time and content. The constructor inflates the layout and wires the list
 * once. updateHeader then refills the shared data list in place and notifies the adapter, which
 * reads that same list object.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.saas.databinding.CheckItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class VecheckResultFooter implements View.OnClickListener {

    private CheckItemLayoutBinding binding;
    /**
     * Same list instance the adapter holds, so it must be mutated in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<String> datas = new ArrayList<>();
    private VecheckResultFooterAdapter adapter;
    private Context context;
    private View view;

    public VecheckResultFooter(Context context) {
        this.context = context;

        binding = CheckItemLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        view = binding.getRoot();

        adapter = new VecheckResultFooterAdapter(datas);

        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    public void onDestroy() {
    }

    public void updateHeader(CheckProcessBean checkProcessBean, boolean completeCheck) {
        datas.clear();
        datas.add(checkProcessBean.getName());
        datas.add(DateUtils.formatYMDHM(checkProcessBean.getTime()));
        // Without a completed check, the content is replaced by the "- -" placeholder, so there
        // are still three rows and the footer adapter's position-based captions stay aligned.
        if(completeCheck){
            datas.add(checkProcessBean.getContent());
        }else{
            datas.add("- -");
        }

        adapter.notifyDataSetChanged();
    }
}
