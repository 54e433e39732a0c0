/*
 * Shows a menu of safety knowledge entries. Each click opens either another screen in this package
 * or a web view with a fixed title and a URL constant from OkHttpUtils.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityMsdsLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;

public class MSDSActivity extends BaseBindingActivity<ActivityMsdsLayoutBinding> {
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Takes no extras, because the menu needs no input.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MSDSActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        initData();
    }

    /**
     * The back icon goes through onBackPressed rather than finish, so back handling in the
     * activity chain still applies.
     */
    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("知识库");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> onBackPressed());
    }

    @Override
    protected void initView() {
        // Registers the tiles for clicks; onClick below tells them apart by view id.
        setOnClickListener(getBinding().msds, getBinding().yjdh, getBinding().tyaqk,
                getBinding().aqzy, getBinding().aqzsk, getBinding().msds);
    }

    @Override
    public void onClick(View view) {
        // A click on any view id without a case here does nothing.
        switch (view.getId()) {
            case R.id.msds:
                ProductKnowledgeActivity.launch(getContext());
                break;
            case R.id.tyaqk:
                FriendRouterCons.startWebviewActivity("通用安全卡", OkHttpUtils.safeGeneral);
                break;
            case R.id.aqzy:
                EmergencySummaryActivity.launch(getContext());
                break;
            case R.id.aqzsk:
                SafeKnowledgeActivity.launch(getContext());
                break;
            case R.id.yjdh:
                FriendRouterCons.startWebviewActivity("应急电话", OkHttpUtils.safeEmergencyPhone);
                break;
        }
    }

    private void initData() {
    }
}
