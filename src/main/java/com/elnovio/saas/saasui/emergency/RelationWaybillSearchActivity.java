/*
 * A search screen that lists the same three fixed strings through RelationWayBillAdapter in a
 * vertical RecyclerView. A cancel control closes the activity, and a text watcher is attached to
 * the search field. The status bar is made transparent with dark icons through ImmersionBar.
 */
package com.elnovio.saas.saasui.emergency;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityRelationWaybillSearchLayoutBinding;
import com.elnovio.saas.saasui.emergency.adapter.RelationWayBillAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;

public class RelationWaybillSearchActivity  extends BaseBindingActivity<ActivityRelationWaybillSearchLayoutBinding>   {
    private RelationWayBillAdapter adapter;

    /**
     * Arrays.asList below wraps this array, so the adapter's list has a fixed size and is backed
     * by these three entries.
     */
    private String[] items = new String[]{"安吉达几句话多久啊还贷款", "阿和酒后代驾卡号多久啊", "sad叫卡拉和大家坎大哈"};

    @Override
    protected void initView() {
        super.initView();
        // Registering cancel through the base activity is what lets onClick below close the
        // screen.
        setOnClickListener(getBinding().cancel);
        adapter = new RelationWayBillAdapter(Arrays.asList(items));
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        getBinding().etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean canShowEmergencyView() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the bound cancel view, and any other registered
        // view is ignored.
        if (v == getBinding().cancel) {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        // The 0.2f is the alpha ImmersionBar applies to the status bar where dark icon text cannot
        // be drawn.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Builds a title bar on title_container with a black title and a black back icon. Tapping the
     * icon calls finish(). The bar must exist in the bound layout, because findViewById is called
     * with that id.
     */
    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("关联运单信息");
        titleModule.setActionTitleColor(Color.parseColor("#000000"));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
