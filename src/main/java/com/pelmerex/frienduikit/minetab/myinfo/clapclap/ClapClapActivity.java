/*
 * Screen for setting the clap-clap text, made of an input field and a confirm button. Back closes
 * the screen, and confirm only shows a fixed toast message.
 */
package com.pelmerex.frienduikit.minetab.myinfo.clapclap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityClapClapBinding;

@Route(path = FriendRouterCons.ClapClapActivity)
public class ClapClapActivity extends BaseActivity {
    private ActivityClapClapBinding binding;

    @Override
    protected void initImmersionBar() {
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the content from
        // sliding under it.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected boolean needHideKeyboardOnClickOut() {
        // Returns false, so tapping outside the input field does not hide the keyboard on this
        // screen.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClapClapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack, binding.tvConfirm);
        // InputTextHelper links the clap text field to the confirm button, which it sets as the
        // main view.
        InputTextHelper.with(this).addView(binding.etClapClap).setMain(binding.tvConfirm).build();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.tvConfirm) {
            ToastUtils.showMessage("设置拍一拍");
        }
    }
}
