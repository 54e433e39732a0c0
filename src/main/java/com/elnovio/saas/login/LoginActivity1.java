/*
 * Hosts the login screen: two login fragments held in a list are shown as titled pages, and while
 * the activity is alive it listens for SDK login errors. Error code 261 can lead to an update
 * dialog, which is shown at most once per activity instance. With a forced update, following the
 * link, pressing back or dismissing the dialog ends the activity and releases the application. The
 * error listener is registered in onCreate and removed in onDestroy, which also dismisses any open
 * dialog.
 */
package com.elnovio.saas.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.saas.R;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.databinding.ActivityLoginBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;

public class LoginActivity1 extends BaseActivity {
    public static final String TAG = LoginActivity1.class.getSimpleName();

    private ActivityLoginBinding binding;


    /**
     * Tab titles, read by position in getPageTitle, so they must keep the same count and order as
     * the fragments added in restoreFragment.
     */
    private String[] mTitles = {"验证码登录", "密码登录"};


    /**
     * Only error 261 is acted on. The update check runs only when version info exists and its
     * upgrade indicator is nonzero; other codes fall through to the empty default.
     */
    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int errNo) {
            switch (errNo) {
                case 261:
                    IVersionInfo info = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                    if (info != null && info.getUpgradeIndicator() != 0) {
                        checkUpdate(info);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Holds the update dialog currently shown, or null. It is replaced on each show and dismissed
     * in onDestroy.
     */
    private Dialog updateDialog;
    public void showUpdateVersionDialog(String version, boolean forceUpdate,
                                        View.OnClickListener onclick,
                                        DialogInterface.OnKeyListener keyListener,
                                        DialogInterface.OnDismissListener dismissListener) {
        if (null != updateDialog) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams("", version, onclick, dismissListener);
        dialogParams.setKeyListener(keyListener);
        updateDialog = DialogUtil.showUpdateVersionDialog(this, dialogParams);
        // A forced update makes the dialog non-cancelable, so back and outside touches do not
        // cancel it, though the key listener still sees back.
        if (forceUpdate) {
            updateDialog.setCancelable(false);
        }
    }
    /**
     * Set after the first dialog is shown, so later checks in this activity return early.
     */
    private boolean isUpdateDone;

    public void checkUpdate(final IVersionInfo versionInfo) {
        if (null == versionInfo || versionInfo.noUpdate() || isUpdateDone) {
            return;
        }


        showUpdateVersionDialog(versionInfo.getUpgradeDesc(), versionInfo.forceUpdate(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upgrade URL with whatever app handles ACTION_VIEW, then closes the
                // dialog. For a forced update it also ends the activity and releases the
                // application.
                Uri uri = Uri.parse(versionInfo.getUpgradeUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

                updateDialog.dismiss();
                if (versionInfo.forceUpdate()) {
                    finish();
                    SaasApplication.getInstance().release();
                }
            }
        }, new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if ((KeyEvent.KEYCODE_BACK == i) && (versionInfo.forceUpdate())) {
                    finish();
                    SaasApplication.getInstance().release();
                }
                // Returning false does not consume the key. On back with a forced update, the
                // activity finishes and the application is released.
                return false;
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                updateDialog.dismiss();
                if (versionInfo.forceUpdate()) {
                    finish();
                    SaasApplication.getInstance().release();
                }
            }
        });

        isUpdateDone = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // restoreFragment must run before initViews, since the adapter reports mFragments.size()
        // as its page count.
        restoreFragment();
        initTitle();
        initViews();
        // A true "kicked" extra in the starting intent shows a one-button notice with the kicked
        // string.
        if (getIntent().getBooleanExtra("kicked", false)) {
            DialogUtil.showOneButtonDialog(this,
                    new DialogUtil.DialogParams(null, getString(R.string.kicked), null));

        }
        // Registered here and unregistered in onDestroy, so the SDK stops calling this instance
        // once it is gone.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
    }


    private void restoreFragment() {
        YLog.d(TAG, "restoreFragment: ");
        // Insertion order sets page order: index 0 is the code login page and index 1 the password
        // page, matching mTitles.
        mFragments.add(new CodeLoginFragment());
        mFragments.add(new PwdLoginFragment());
    }

    private void initViews() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(adapter);
        binding.vp.setOffscreenPageLimit(1);
        binding.tl1.setViewPager(binding.vp);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps an open dialog from outliving its activity window.
        if (null != updateDialog) {
            updateDialog.dismiss();
        }

        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        super.onDestroy();
    }


    /**
     * Serves the prebuilt fragments from mFragments rather than creating new ones in getItem, with
     * titles from mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    private void initTitle() {

    }

    @Override
    public boolean canShowEmergencyView() {
        return false;
    }

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }
}
