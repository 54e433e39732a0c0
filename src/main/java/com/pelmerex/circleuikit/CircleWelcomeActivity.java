/*
 * Acts as the launch screen. If another task is already running and this was started from the
 * launcher, it simply finishes. Otherwise it shows the welcome layout and asks for basic
 * permissions. Denial finishes it; a grant schedules jump after 1500 ms. jump goes to the main
 * screen when logged in, to the login screen when a last account is stored, and otherwise reveals
 * the register and login buttons. The login-error notifier applies the same account-based routing
 * for three error codes.
 */
package com.pelmerex.circleuikit;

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
import com.pelmerex.circleuikit.databinding.CircleActivityWelcomeLayoutBinding;
import com.pelmerex.circleuikit.login.CircleLoginActivity;
import com.pelmerex.circleuikit.login.CirclePhoneLoginActivity;
import com.pelmerex.circleuikit.register.CircleRegisterWxActivity;

public class CircleWelcomeActivity extends BasePermissionActivity {

    public static final String TAG = CircleWelcomeActivity.class.getSimpleName();

    private CircleActivityWelcomeLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this is not the task root and the intent is the launcher's MAIN action, finishing
        // brings the user back to the existing task instead of starting over.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        binding = CircleActivityWelcomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // The result arrives in handleBasicPermissionGranted or handleBasicPermissionDenied.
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
            startActivity(new Intent(this, CircleRegisterWxActivity.class));
        } else if (v == binding.tvLogin) {
            startActivity(new Intent(this, CirclePhoneLoginActivity.class));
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
        // The runnable is posted to the shared main handler, so onDestroy must remove it or jump
        // could run after this activity is gone.
        HandlerUtil.getMainHandler().postDelayed(mRunnable, 1500);
    }

    private void jump() {
        if (YueyunClient.getInstance().isLoginStatus()) {
            Log.d(TAG, "jump main: ");
            startActivity(new Intent(this, CircleMainActivity.class));
            finish();
        } else {
            String account = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
            // With no stored account (null or empty), the screen stays open and reveals the two
            // buttons that were hidden until now.
            if (TextUtils.isEmpty(account)) {
                binding.tvLogin.setVisibility(View.VISIBLE);
                binding.tvRegister.setVisibility(View.VISIBLE);
            } else {
                Log.d(TAG, "jump login: ");
                startActivity(new Intent(getBaseContext(), CircleLoginActivity.class));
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
        public void notifyLoginError(int err) {
            // Only these three codes are handled, and they follow the same routing as jump's
            // not-logged-in branch; other codes are ignored.
            if (err == 7
                    || err == 8
                    || err == 261) {
                String account = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
                if (TextUtils.isEmpty(account)) {
                    binding.tvLogin.setVisibility(View.VISIBLE);
                    binding.tvRegister.setVisibility(View.VISIBLE);
                } else {
                    startActivity(new Intent(getBaseContext(), CircleLoginActivity.class));
                    finish();
                }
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
        // Cancels a pending jump, for example when permission is granted but the user leaves
        // within 1500 ms.
        HandlerUtil.getMainHandler().removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
