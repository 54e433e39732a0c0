/*
 * Shows a fixed list of three strings in a RecyclerView through RelationEmergencyBillAdapter,
 * below a title bar with a back arrow. Tapping the search row opens RelationWaybillSearchActivity.
 * initView builds the title first, then registers the search row for clicks, then attaches the
 * adapter and a vertical LinearLayoutManager.
 */
package com.elnovio.saas.saasui.emergency;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityRelationWaybillLayoutBinding;
import com.elnovio.saas.saasui.emergency.adapter.RelationEmergencyBillAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;

public class RelationEmergencybillActivity  extends BaseBindingActivity<ActivityRelationWaybillLayoutBinding>   {
    private RelationEmergencyBillAdapter adapter;

 /**
  * Arrays.asList wraps this array, so the adapter gets a fixed-size list backed by these three
  * entries.
  */
 private String[] items = new String[]{"安吉达几句话多久啊还贷款", "阿和酒后代驾卡号多久啊", "sad叫卡拉和大家坎大哈"};

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        // Registering the search row through the base activity is what routes its taps into
        // onClick below.
        setOnClickListener(getBinding().linSearch);
        adapter=new RelationEmergencyBillAdapter(Arrays.asList(items));
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);

    }

    @Override
    public boolean canShowEmergencyView() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the bound view. The target screen is the waybill
        // search, not RelationEmergencybillSearchActivity.
        if (v == getBinding().linSearch) {
            startActivity(new Intent(getContext(), RelationWaybillSearchActivity.class));
        }
    }

    @Override
    protected void initImmersionBar() {

        // The status bar is made transparent with dark icons. The 0.2f is the alpha ImmersionBar
        // applies where dark status-bar text is not supported.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();

    }

    private void initTitle() {

        // The title bar binds to title_container, and tapping its left icon closes this activity
        // with finish().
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
