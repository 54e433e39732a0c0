/*
 * Complaint screen with a title bar and two option rows. Tapping either row shows a progress
 * message, then after 1500 ms dismisses it and shows a success tip.
 */
package com.pelmerex.frienduikit.friendchatsetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityComplaintLayoutBinding;

/**
 * Opened by path through ARouter, and also directly by FriendChatSettingActivity with an explicit
 * intent.
 */
@Route(path = FriendRouterCons.ComplaintActivity)
public class ComplaintActivity extends BaseActivity {
    private ActivityComplaintLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initView();
    }

    private void initView() {
        // The runnable is posted on the row's own view, so it runs on the main thread 1500 ms
        // later; each extra tap in that window posts another one.
        binding.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在提交");
                binding.lin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showTip("提交成功！");
                    }
                }, 1500);
            }
        });
        binding.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在提交");
                binding.lin2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showTip("提交成功！");
                    }
                }, 1500);
            }
        });
    }

    private void initTitle() {
        // findViewById can find title_container here because onCreate has already called
        // setContentView before initTitle.
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("投诉");
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
