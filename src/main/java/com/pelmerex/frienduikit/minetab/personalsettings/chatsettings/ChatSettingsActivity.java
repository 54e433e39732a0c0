/*
 * A settings screen with one row, the chat background, which opens the chat background settings
 * screen through the IM router; the back arrow closes it.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.chatsettings;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.pelmerex.frienduikit.databinding.ActivityChatSettingsBinding;

/**
 * 聊天设置：聊天背景一行，进入聊天背景设置。
 */
@Route(path = FriendRouterCons.ChatSettingsActivity, group = FriendRouterCons.GROUP_FRIEND)
public class ChatSettingsActivity extends BaseActivity {

    private ActivityChatSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both views go to the same onClick, which tells them apart by identity.
        setOnClickListener(binding.ivBack, binding.sbChatBg);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.sbChatBg) {
            ImRouterCons.startChatBgSettingActivity();
        } else {
            finish();
        }
    }
}
