/*
 * Shows the signed-in user's own phone number on a screen whose only action is going back.
 * onCreate inflates the binding, wires the back arrow to onClick and looks up the user's basic
 * record by the client's self id; onClick closes the screen.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.accountsafe;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.databinding.ActivityAccountSafeBinding;

/**
 * 账号与安全：显示本账号绑定的手机号。
 */
@Route(path = FriendRouterCons.AccountSafeActivity, group = FriendRouterCons.GROUP_FRIEND)
public class AccountSafeActivity extends BaseActivity {

    private ActivityAccountSafeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountSafeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setOnClickListener(binding.ivBack);
        // When this lookup returns null, the label keeps whatever text the layout set.
        IUserBasicBean self = YueyunClient.getInstance().getFriendService()
                .queryUserBasic(YueyunClient.getInstance().getSelfId());
        if (self != null) {
            binding.tv1.setText("手机号：" + self.getCellPhone());
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the back arrow is registered, so every click closes the screen.
        finish();
    }
}
