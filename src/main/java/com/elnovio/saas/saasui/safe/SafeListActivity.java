/*
 * Hosts the learning-and-training list screen. It inflates its view binding and sets a light
 * status bar with dark icons. It adds a title bar whose back icon finishes the activity, and has
 * no list logic of its own.
 */
package com.elnovio.saas.saasui.safe;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityDriverSafeListBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Description: 学习培训列表
 */
public class SafeListActivity extends BaseActivity {

    private ActivityDriverSafeListBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initTitle, which attaches the title bar to
        // binding.titleContainer. The root becomes the content only after the title is wired.
        binding = ActivityDriverSafeListBinding.inflate(getLayoutInflater());
        initTitle();
        setContentView(binding.getRoot());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("学习培训");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
