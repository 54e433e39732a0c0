/*
 * Shows a settings screen inflated through view binding whose only wired interaction is the back
 * icon, which closes the activity.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.newmsgnotify;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.pelmerex.frienduikit.databinding.ActivityNewMsgNotifyBinding;

@Route(path = FriendRouterCons.NewMsgNotifyActivity, group = FriendRouterCons.GROUP_FRIEND)
public class NewMsgNotifyActivity extends BaseActivity {

    private ActivityNewMsgNotifyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate before initViews, which reads binding.ivBack and would fail on a null binding.
        binding = ActivityNewMsgNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only ivBack is registered in initViews, so any click here simply finishes.
        finish();
    }
}
