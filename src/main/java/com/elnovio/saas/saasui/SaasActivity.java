/*
 * Hosts the main screen, which holds a two-page ViewPager of a driver waybill list and a safety
 * list under a bottom tab bar. onCreate runs in this order: it sends a logged-out user to
 * LoginActivity, offers any pending version update, requests the unit-type dictionary, builds the
 * fragments, wires the tabs and checks notification permission before starting location. The
 * position field tracks the selected tab and is written by each setTab method, saved with the
 * instance state and read back in onCreate. The auth service's login-error and kicked
 * notifications lead to an account switch or an update check, and a forced update closes the
 * activity and releases the application.
 */
package com.elnovio.saas.saasui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.ShowEmergency;
import com.elnovio.baselib.adapter.AdapterViewPager;
import com.elnovio.baselib.utils.YBadgeUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.locationlib.demo.NotifyAdapterO;
import com.elnovio.saas.LoginHelper;
import com.elnovio.saas.R;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.databinding.ActivitySaasMainBinding;
import com.elnovio.saas.login.LoginActivity;
import com.elnovio.saas.saasui.driver.DriverWayBillFragment;
import com.elnovio.saas.saasui.safe.SafeListFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SaaS首页
 */
@Deprecated
public class SaasActivity extends BaseActivity implements View.OnClickListener, ShowEmergency {
    public static final String TAG = SaasActivity.class.getSimpleName();
    public static final String SETTINGS_ACTION = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    public static final String REFRESH_TAB_SOURCE = "main.manifest.refresh";

    private ActivitySaasMainBinding binding;
    // 当前界面状态
    private static final int TAB_DRIVER = 0;
    private static final int TAB_REPORT = 1;
    private static final int TAB_WAYBILL = 2;
    private static final int TAB_MINE = 3;
    /**
     * Holds one of the TAB_ constants, and each setTab method passes the same constant to the
     * pager as the page index.
     */
    private int position = TAB_DRIVER;
    /**
     * Filled by restoreFragment in page order, and setTabSafe casts index 1 to SafeListFragment,
     * so that order must stay the same.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AdapterViewPager adapter;
    /**
     * Set once checkUpdate has shown a dialog, so the onCreate path and the login-error path
     * together show at most one update dialog per activity instance.
     */
    private boolean isUpdateDone;
    /**
     * The update dialog on screen, if any. The listeners in checkUpdate dismiss it through this
     * field, so it must point at the dialog they belong to.
     */
    private Dialog updateDialog;

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop() called");
    }

    /**
     * Returns the tab last chosen by a setTab method, which is TAB_DRIVER until one runs.
     */
    public int getPosition() {
        return position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YBadgeUtils.hideBadge(this);

        // A logged-out user goes to the login screen, and the early return skips the binding and
        // fragment setup below, because this activity is finished.
        if (!YueyunClient.getInstance().isLoginStatus()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        IVersionInfo newVersionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
        // Any upgrade indicator other than -1 is handed to checkUpdate, which still returns early
        // if the info reports noUpdate or a dialog was already shown.
        if (null != newVersionInfo) {
            int upgradeIndicator = newVersionInfo.getUpgradeIndicator();
            if (upgradeIndicator != -1)
                checkUpdate(newVersionInfo);
        }
        getDataDic();
        // Reads the pager page that onSaveInstanceState stored under "position". The initView call
        // below then runs setTabMain, which sets position to TAB_DRIVER.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }
        binding = ActivitySaasMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // restoreFragment must run before initView, because initView sets the offscreen limit from
        // the list size and builds the pager adapter over this list.
        restoreFragment();
        initView();
        initData();
        checkNotify();
    }

    /**
     * Location tracking starts only when notifications are enabled; otherwise the notification
     * dialog is shown and onActivityResult repeats the check.
     */
    private void checkNotify() {
        boolean enabled = NotifyAdapterO.isNotificationEnabled(this);
        if (!enabled) {
            NotifyAdapterO.showNotifyDialog(this);
        } else {
            LocationManager.getInstance().startLocService();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 102 the same check as checkNotify runs again, so location starts once
        // notifications are on and the dialog comes back if they are still off.
        if (102 == requestCode) {
            boolean enabled = NotifyAdapterO.isNotificationEnabled(this);
            if (enabled) {
                LocationManager.getInstance().startLocService();
            } else {
                NotifyAdapterO.showNotifyDialog(this);
            }
        }
    }

    /**
     * Dismisses and drops any earlier update dialog first, so only one is on screen. The title is
     * left empty and msg is the body. For a forced update the dialog is made non-cancelable, so
     * back and outside touches don't cancel it, though key events still reach keyListener.
     */
    public void showUpdateVersionDialog(final String msg, boolean notifyForceUpdateFlag,
                                        final View.OnClickListener positiveListener, DialogInterface.OnKeyListener keyListener,
                                        DialogInterface.OnDismissListener onDismissListener) {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        DialogUtil.DialogParams params = new DialogUtil.DialogParams("", msg
                , positiveListener, onDismissListener);
        params.setKeyListener(keyListener);
        updateDialog = DialogUtil.showUpdateVersionDialog(this, params);

        if (notifyForceUpdateFlag) {
            updateDialog.setCancelable(false);
        }
    }

    private void checkUpdate(IVersionInfo versionInfo) {
        // Returns without a dialog for null info, info that reports noUpdate, or when a dialog was
        // already shown.
        if (versionInfo == null || versionInfo.noUpdate() || isUpdateDone) {
            return;
        }

        boolean forceFlag = versionInfo.forceUpdate();

        // The positive button opens the upgrade URL with ACTION_VIEW and dismisses the dialog. For
        // a forced update it also finishes this activity and releases the application.
        showUpdateVersionDialog(versionInfo.getUpgradeDesc(), forceFlag, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // For a forced update, the back key closes the activity and releases the
                // application. Returning false leaves the key event unconsumed in every case.
                if (keyCode == KeyEvent.KEYCODE_BACK && versionInfo.forceUpdate()) {
                    finish();
                    SaasApplication.getInstance().release();
                }
                return false;
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal, including the one made by the positive button, finishes the
                // activity and releases the application when the update is forced.
                updateDialog.dismiss();
                if (versionInfo.forceUpdate()) {
                    finish();
                    SaasApplication.getInstance().release();
                }
            }
        });
        // Set only after the dialog is shown, so the guard at the top of checkUpdate blocks later
        // calls.
        isUpdateDone = true;
    }

    private void initView() {
        binding.mainLayout.setOnClickListener(this);
        binding.msgLayout.setOnClickListener(this);
        binding.mineLayout.setOnClickListener(this);
        binding.safeLayout.setOnClickListener(this);

        // Only the main and safe tabs stay visible, and onClick handles only those two.
        binding.mineLayout.setVisibility(View.GONE);
        binding.msgLayout.setVisibility(View.GONE);
        //noinspection ConstantConditions
        binding.mainPage.setOffscreenPageLimit(fragments.size() - 1);
        // The offscreen limit set above is fragments.size() - 1, which is 1 for the two fragments,
        // so the page next to the current one stays alive and both pages are kept.
        adapter = new AdapterViewPager(getSupportFragmentManager(), fragments);
        binding.mainPage.setAdapter(adapter);
        // Selects the driver tab at start, so the status bar colour, the tab styling and the pager
        // all begin at page 0.
        setTabMain(true);
    }

    @Override
    protected void registNotifiers() {
        // Both callbacks are also removed in unRegistNotifiers, so the auth service drops this
        // activity's callbacks.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
    }

    @Override
    protected void unRegistNotifiers() {
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);
    }

    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int errCode) {
            // Codes 7 and 8 switch account with false. Code 261 re-checks the version with the
            // threshold indicator != 0, where onCreate uses != -1. Any other code is ignored.
            switch (errCode) {
                case 7:
                case 8: {
                    LoginHelper.switchAccount(SaasActivity.this, false);
                }
                break;
                // new client version available
                case 261: {
                    IVersionInfo newVersionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                    if (null != newVersionInfo) {
                        int upgradeIndicator = newVersionInfo.getUpgradeIndicator();
                        if (upgradeIndicator != 0)
                            checkUpdate(newVersionInfo);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    private IAuthCallback.KickedNotify kickedNotify = new IAuthCallback.KickedNotify() {
        @Override
        public void notifyKicked() {
            // Being kicked switches account with true, where the login-error codes pass false.
            LoginHelper.switchAccount(SaasActivity.this, true);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing. The action check keeps
        // this to the ACTION_DOWN event, and true is returned for every back event so the default
        // handling never runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                moveTaskToBack(true);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on views other than main_layout and safe_layout fall through with no effect.
        switch (view.getId()) {
            case R.id.main_layout:
                setTabMain(true);
                break;
            case R.id.safe_layout:
                setTabSafe(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pager's current page under the key that onCreate reads back, before the
        // superclass saves its own state.
        outState.putInt("position", binding.mainPage.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets every tab label back to the unselected colour and every tab icon back to the layout's
     * empty one; each setTab method then colours its own label and icon.
     */
    private void resetTabText() {
        binding.iconMain.setImageDrawable(null);
        binding.iconReport.setImageDrawable(null);
        binding.iconWaybill.setImageDrawable(null);
        binding.iconMine.setImageDrawable(null);
        // The main icon and label are forced visible here, so every tab switch shows them again.
        binding.iconMain.setVisibility(View.VISIBLE);
        binding.tvMain.setVisibility(View.VISIBLE);
        binding.tvMain.setTextColor(Color.parseColor("#111111"));
        binding.tvMain.setTextColor(Color.parseColor("#111111"));
        binding.tvMine.setTextColor(Color.parseColor("#111111"));
        binding.tvWaybill.setTextColor(Color.parseColor("#111111"));
        binding.tvReport.setTextColor(Color.parseColor("#111111"));
    }

    /**
     * Styles the waybill tab as selected and sets the blue status bar. The pager moves only when
     * setPage is true.
     */
    private void setTabMsg(boolean setPage) {
        ImmersionBar.with(this).statusBarColor("#FF4385FF").statusBarDarkFont(true, 0.2f).init();
        position = TAB_WAYBILL;
        resetTabText();
        binding.iconWaybill.setImageResource(R.drawable.as_waybill_cover);
        binding.tvWaybill.setTextColor(Color.parseColor("#4385ff"));
        if (setPage)
            binding.mainPage.setCurrentItem(TAB_WAYBILL, false);
    }

    /**
     * Styles the mine tab as selected and moves the pager to index TAB_MINE whatever setPage is.
     */
    private void setTabMine(boolean setPage) {
        position = TAB_MINE;
        resetTabText();
        binding.iconMine.setImageResource(R.drawable.as_mine_cover);
        binding.tvMine.setTextColor(Color.parseColor("#4385ff"));
        binding.mainPage.setCurrentItem(TAB_MINE, false);
    }

    /**
     * Sets the blue status bar, then styles the main tab as selected. With setPage false only the
     * styling changes and the pager stays where it is.
     */
    private void setTabMain(boolean setPage) {
        ImmersionBar.with(this).statusBarColor("#FF4385FF").statusBarDarkFont(true, 0.2f).init();
        position = TAB_DRIVER;
        resetTabText();
        binding.tvMain.setTextColor(Color.parseColor("#4385ff"));
        binding.iconMain.setImageResource(R.drawable.main_select);
        if (setPage)
            binding.mainPage.setCurrentItem(TAB_DRIVER, false);
    }

    private void setTabSafe(boolean setPage) {
        position = TAB_REPORT;

        // The safe page picks the status bar colour: white when SafeListFragment.isWhite() is
        // true, the blue the other tabs use otherwise.
        if (((SafeListFragment) fragments.get(1)).isWhite()) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        } else {
            ImmersionBar.with(this).statusBarColor("#FF4385FF").statusBarDarkFont(true, 0.2f).init();
        }
        resetTabText();
        binding.iconReport.setImageResource(R.drawable.safe_select);
        binding.tvReport.setTextColor(Color.parseColor("#4385ff"));
        if (setPage) binding.mainPage.setCurrentItem(TAB_REPORT, false);
    }

    /**
     * Creates new fragment instances on every call, and the add order fixes the pager indices: 0
     * is the waybill list, 1 is the safety list.
     */
    private void restoreFragment() {
        DriverWayBillFragment f1 = new DriverWayBillFragment();
        SafeListFragment f2 = new SafeListFragment();

        fragments.add(f1);
        fragments.add(f2);
    }

    private void getDataDic() {
        // The cached unit is cleared before the request, so a failed request leaves no stale unit
        // type. Only callbackSucc stores the new value, and errors are ignored.
        TransportServiceShare.getInstance().clearUnit();
        TransportManager.getTransportService().reqDataDic("unit-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType unitType) {
                Log.d(TAG, "callbackSucc: ");
                TransportServiceShare.getInstance().setUnitType(unitType);
            }

            @Override
            public void callbackErr(int errCode) {
            }
        });
    }

    private void initData() {

    }

    @Override
    public boolean canShowEmergencyView() {
        return false;
    }
}
