/*
 * Shows a settings screen inflated through view binding, styles the status bar, and closes itself
 * when the back icon is clicked.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.currency;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivitySettingCurrencyBinding;

@Route(path = FriendRouterCons.CurrencyActivity, group = FriendRouterCons.GROUP_FRIEND)
public class CurrencyActivity extends BaseActivity {
    private ActivitySettingCurrencyBinding binding;

    /**
     * Makes the status bar transparent with dark icons; fitsSystemWindows keeps the layout from
     * drawing under it.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and initViews, since initViews reads
        // binding.ivBack.
        binding = ActivitySettingCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // initViews passes only ivBack to setOnClickListener, so the view is not checked here and
        // every click finishes the activity.
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
    }
}
