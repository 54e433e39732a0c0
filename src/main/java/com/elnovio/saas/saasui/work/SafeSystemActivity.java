/*
 * Shows a static screen under a fixed title with a back button and a transparent status bar with
 * dark text. The layout comes through the binding type given to BaseBindingActivity.
 */
package com.elnovio.saas.saasui.work;

import android.os.Bundle;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySafeSystemLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;

public class SafeSystemActivity extends BaseBindingActivity<ActivitySafeSystemLayoutBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, since the title container is looked up among the activity's
        // views.
        initTitle();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("专家在线");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }
}
