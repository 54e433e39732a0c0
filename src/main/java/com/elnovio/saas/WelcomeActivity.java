/*
 * Shows the splash screen and asks on first launch for agreement to the user and privacy
 * agreements. After a 1.5 second delay it sends the user to the main screen or to a login screen,
 * based on the client's login state and a stored user-info flag. The delay is started by agreeing,
 * by either permission result handler, or directly when the tip was accepted earlier, and
 * onDestroy removes the pending jump. A login-error listener registered with the auth service can,
 * for some error codes, reveal the login and register buttons or send the user to login instead.
 */
package com.elnovio.saas;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.MyClickableSpan;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.saas.databinding.ActivityWelcomeLayoutBinding;
import com.elnovio.saas.login.LoginActivity1;
import com.elnovio.saas.login.PhoneLoginActivity;
import com.elnovio.saas.login.register.RegisterWxActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.pelmerex.frienduikit.WebViewActivity;

public class WelcomeActivity extends BasePermissionActivity {
    public static final String TAG = WelcomeActivity.class.getSimpleName();




    private ActivityWelcomeLayoutBinding binding;
    /**
     * Acts only for error codes 7, 8 and 261: with no stored last account the register and login
     * buttons are shown so the user can choose; otherwise LoginActivity1 opens and this screen
     * finishes. Other codes are ignored.
     */
    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int errorCode) {
            if(errorCode == 7||errorCode == 8||errorCode == 261) {
                if(TextUtils.isEmpty(YueyunClient.getInstance().getAuthService().queryLastLoginAccount())) {
                    binding.tvLogin.setVisibility(View.VISIBLE);
                    binding.tvRegister.setVisibility(View.VISIBLE);
                }else {
                    startActivity(new Intent(getBaseContext(),LoginActivity1.class));
                    finish();
                }
            }
        }
    };
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app is already running and the launcher starts it again, this activity lands on
        // top of the existing task; finishing it returns the user to where they were instead of
        // restarting the splash flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }


        binding = ActivityWelcomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        // welcome_tag defaults to true, so the tip shows on first launch and keeps showing until
        // the user agrees.
        Boolean welcome_tag = (Boolean) SPUtils.get("welcome_tag",true);
        if(welcome_tag) {
            mDialogHelper.showWelcomeTip(getContext(), "", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    // Agreeing stores false so later launches skip the dialog, and sets is_regist
                    // before starting the delayed jump.
                    SPUtils.put("welcome_tag",false);
                    SPUtils.put("is_regist",true);
                    jumpDelay();
                }
            }, new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    // Declining keeps the flag true and closes the screen, so the tip shows again
                    // on the next launch.
                    SPUtils.put("welcome_tag",true);
                    finish();
                }
            },new MyClickableSpan.SpanClick(){
                @Override
                public void onSpanClick() {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("protocolTitle","用户协议");
                    intent.putExtra("protocolUrl","http://app.example/h5/service");
                    startActivity(intent);
                }
            }, new MyClickableSpan.SpanClick() {
                @Override
                public void onSpanClick() {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("protocolTitle","隐私协议");
                    intent.putExtra("protocolUrl","http://app.example/h5/policy");
                    startActivity(intent);
                }
            }).show();
        }else {
            jumpDelay();
        }

    }


    @Override
    protected void registNotifiers() {
        super.registNotifiers();
        // The same loginErrNotify object is passed to unregistLoginErrorNotify in
        // unRegistNotifiers, so the listener can be removed.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
    }

    private void initViews() {
        setOnClickListener(binding.tvRegister,binding.tvLogin);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == binding.tvRegister) {
            //注册
            startActivity(new Intent(this,RegisterWxActivity.class));
        }else if(view == binding.tvLogin) {
            //登录
            startActivity(new Intent(this,PhoneLoginActivity.class));
        }
    }

    @Override
    protected void handleBasicPermissionGranted() {
        super.handleBasicPermissionGranted();
        Log.d(TAG, "handleBasicPermissionGranted: ");
        // Both the granted and the denied result go on to jumpDelay, so the permission outcome
        // does not change the route.
        jumpDelay();
    }

    @Override
    protected void handleBasicPermissionDenied() {
        super.handleBasicPermissionDenied();
        Log.d(TAG, "handleBasicPermissionDenied: ");
        jumpDelay();
    }
    private void jumpDelay(){
        // mRunnable is a field so that onDestroy can remove exactly this pending callback from the
        // shared main handler; without that removal, jump could run after the activity is
        // destroyed.
        HandlerUtil.getMainHandler().postDelayed(mRunnable,1500);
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

    @Override
    public boolean canShowEmergencyView() {
        // Returning false keeps the floating emergency view off this screen whenever the
        // application's lifecycle callbacks treat it as a ShowEmergency.
        return false;
    }

    private void jump(){
        if (YueyunClient.getInstance().isLoginStatus()) {   // 判断已经在线
            Log.d(TAG, "jump main: ");
            // A user who is online but has no stored user info is logged out first and then sent
            // to login. If the logout fails, the user is still sent to login.
            Boolean has_user_info = (Boolean) SPUtils.get("has_user_info",false);
            if(!has_user_info){
                YueyunClient.getInstance().getAuthService().reqLogout(new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        finish();
                        startActivity(new Intent(getBaseContext(), LoginActivity1.class));
                    }

                    @Override
                    public void callbackErr(int i) {
                        finish();
                        startActivity(new Intent(getBaseContext(), LoginActivity1.class));
                    }
                });

            }else {
                // Only a logged-in user with has_user_info set reaches MainActivity.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        } else {    // 离线
            // When offline, both branches open LoginActivity1 and finish; a stored last account
            // only adds a log line.
            String lastUser = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
            if(TextUtils.isEmpty(lastUser)) {

                startActivity(new Intent(getBaseContext(),LoginActivity1.class));
                finish();
            }else {
                Log.d(TAG, "jump login: ");
                startActivity(new Intent(getBaseContext(),LoginActivity1.class));
                finish();
            }
        }
    }

    @Override
    protected void unRegistNotifiers() {
        super.unRegistNotifiers();
        // Removes the listener that registNotifiers added, using the same object.
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
    }
}
