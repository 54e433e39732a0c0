/*
 * Screen for the driver's history waybills. It inflates its view binding, adds a title bar whose
 * back arrow closes the screen, and sets dark status-bar text.
 */
package com.elnovio.saas.saasui.driver;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityDriverHistoryWaybillBinding;
import com.gyf.immersionbar.ImmersionBar;

public class HistoryDriverWaybillActivity extends BaseActivity {
    private ActivityDriverHistoryWaybillBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDriverHistoryWaybillBinding.inflate(getLayoutInflater());
        // The title works on views in the binding, so it can be set up before the root is attached
        // with setContentView.
        initTitle();
        setContentView(binding.getRoot());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("历史运单");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
