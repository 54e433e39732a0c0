/*
 * Screen for chat background settings that shows its layout and a close icon. onCreate inflates
 * the view binding and sets it as content, initViews registers the close icon with the base class
 * click handling, and onClick finishes the screen when that icon is tapped.
 */
package com.elnovio.saas.chat.chatbg;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySetChatBgBinding;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = ImRouterCons.ChatBgSettingActivity)
public class ChatBgSettingActivity extends BaseActivity {

    private ActivitySetChatBgBinding binding;

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons; fitsSystemWindows keeps the content below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initViews runs, because initViews reads binding.ivClose.
        binding = ActivitySetChatBgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.ivClose);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.ivClose) {
            finish();
        }
    }
}
