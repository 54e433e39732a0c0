/*
 * First screen at launch. It drops a duplicate launcher start, shows the layout and asks for basic
 * permissions. Once they are granted it waits 1.5 seconds, then goes to GroupMainActivity if
 * logged in, or to GroupLoginActivity if a last account is stored; otherwise it reveals the login
 * and register buttons. A denial closes the screen, and login errors 7, 8 and 261 take the same
 * stored-account branch.
 */
package com.pelmerex.groupuikit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.pelmerex.groupuikit.databinding.GroupActivityWelcomeLayoutBinding;
import com.pelmerex.groupuikit.login.GroupLoginActivity;
import com.pelmerex.groupuikit.login.GroupPhoneLoginActivity;
import com.pelmerex.groupuikit.login.register.GroupRegisterWxActivity;

public class GroupWelcomeActivity extends BasePermissionActivity {
    public static final String TAG = GroupWelcomeActivity.class.getSimpleName();
    private GroupActivityWelcomeLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher starts this activity on top of a task that already exists, finishing
        // here returns the user to that task instead of starting over.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        binding = GroupActivityWelcomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // All routing starts from the permission callbacks below, so nothing navigates until the
        // request is answered.
        requestBaiscPermission();

    }

    @Override
    protected void registNotifiers() {
        super.registNotifiers();
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
    }

    private void initViews() {
        setOnClickListener(binding.tvRegister, binding.tvLogin);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvRegister) {
            startActivity(new Intent(this, GroupRegisterWxActivity.class));
        } else if (v == binding.tvLogin) {
            startActivity(new Intent(this, GroupPhoneLoginActivity.class));
        }
    }

    @Override
    protected void handleBasicPermissionGranted() {
        Log.d(TAG, "handleBasicPermissionGranted: ");
        super.handleBasicPermissionGranted();
        jumpDelay();
    }

    @Override
    protected void handleBasicPermissionDenied() {
        super.handleBasicPermissionDenied();
        Log.d(TAG, "handleBasicPermissionDenied: ");
        finish();
    }

    private void jumpDelay() {
        // Posted on the main handler and removed in onDestroy, so a screen closed within the 1.5
        // seconds does not start another activity.
        HandlerUtil.getMainHandler().postDelayed(mRunnable, 1500L);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            jump();
        }
    };

    @Override
    protected void onDestroy() {
        HandlerUtil.getMainHandler().removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private void jump() {
        if (YueyunClient.getInstance().isLoginStatus()) {
            Log.d(TAG, "jump main: ");
            startActivity(new Intent(this, GroupMainActivity.class));
            finish();
        } else {
            // With no stored last account, the user picks login or register here instead of being
            // sent to the login screen.
            if (TextUtils.isEmpty(YueyunClient.getInstance().getAuthService().queryLastLoginAccount())) {
                binding.tvLogin.setVisibility(View.VISIBLE);
                binding.tvRegister.setVisibility(View.VISIBLE);
            } else {
                Log.d(TAG, "jump login: ");
                startActivity(new Intent(getBaseContext(), GroupLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void unRegistNotifiers() {
        super.unRegistNotifiers();
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
    }

    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {

        @Override
        public void notifyLoginError(int errorCode) {
            switch (errorCode) {
                case 7:
                case 8:
                case 261:
                    // Same branch as the logged-out path in jump, so a login error while waiting
                    // ends the same way.
                    if(TextUtils.isEmpty(YueyunClient.getInstance().getAuthService().queryLastLoginAccount())) {
                        binding.tvLogin.setVisibility(View.VISIBLE);
                        binding.tvRegister.setVisibility(View.VISIBLE);
                    } else {
                        startActivity(new Intent(getBaseContext(), GroupLoginActivity.class));
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
