/*
 * Shows the launch screen and asks for the basic permissions. If they are granted, it waits 1.5
 * seconds and then routes the user: straight to the main screen when the SDK reports a login, to
 * the login screen when a previous account is stored, or else it shows the login and register
 * buttons in place. If the permissions are denied, the screen closes. A login-error callback
 * applies the same last-account choice, and the delayed runnable is removed in onDestroy.
 */
package com.pelmerex.frienduikit;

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
import com.pelmerex.frienduikit.databinding.FriendActivityWelcomeLayoutBinding;
import com.pelmerex.frienduikit.login.FriendLoginActivity;
import com.pelmerex.frienduikit.login.FriendPhoneLoginActivity;
import com.pelmerex.frienduikit.login.register.FriendRegisterWxActivity;

public class FriendWelcomeActivity extends BasePermissionActivity {

    public static final String TAG = FriendWelcomeActivity.class.getSimpleName();
    private FriendActivityWelcomeLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //launched from the launcher while a task already exists: just close this screen
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // A screen opened by any other intent, or while it is the task root, continues
                // normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        binding = FriendActivityWelcomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Requested after the layout is inflated, because the grant path later uses binding to
        // show the buttons.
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
            startActivity(new Intent(this, FriendRegisterWxActivity.class));
        } else if (v == binding.tvLogin) {
            startActivity(new Intent(this, FriendPhoneLoginActivity.class));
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
        // Waits 1500 ms on the main handler. The mRunnable field is posted so that onDestroy can
        // remove this same instance.
        HandlerUtil.getMainHandler().postDelayed(mRunnable, 1500);
    }

    private void jump() {
        if (YueyunClient.getInstance().isLoginStatus()) {
            Log.d(TAG, "jump main: ");
            startActivity(new Intent(this, FriendMainActivity.class));
            finish();
        } else if (TextUtils.isEmpty(YueyunClient.getInstance().getAuthService().queryLastLoginAccount())) {
            binding.tvLogin.setVisibility(View.VISIBLE);
            binding.tvRegister.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "jump login: ");
            startActivity(new Intent(getBaseContext(), FriendLoginActivity.class));
            finish();
        }
    }

    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int errorCode) {
            switch (errorCode) {
                case 7:
                case 8:
                // Codes 7, 8 and 261 share the same choice. With no break, the case runs on into
                // default, which does nothing.
                case 261:
                    if (TextUtils.isEmpty(YueyunClient.getInstance().getAuthService().queryLastLoginAccount())) {
                        binding.tvLogin.setVisibility(View.VISIBLE);
                        binding.tvRegister.setVisibility(View.VISIBLE);
                    } else {
                        startActivity(new Intent(getBaseContext(), FriendLoginActivity.class));
                        finish();
                    }
                default:
                    break;
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            jump();
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps jump from starting activities or touching views
        // after this screen is gone.
        HandlerUtil.getMainHandler().removeCallbacks(mRunnable);
        super.onDestroy();
    }


    @Override
    protected void unRegistNotifiers() {
        super.unRegistNotifiers();
        // Unregisters the same listener instance that registNotifiers added.
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
    }
}
