/*
 * Settings screen for auto-login, ringtone, vibration, friend-request checking, stranger
 * visibility, friend-circle visible time and logout, backed by a presenter it creates in onCreate.
 * Auto-login, ringtone and vibration are read from the presenter once in initData, and each tap
 * flips a local flag and toggles the switch by hand. The three server-side permissions work
 * differently: a tap sends the negated value, and each success handler re-requests the self
 * permission settings. handleSelfPermission then redraws the switches and label and refreshes the
 * local flags.
 */
package com.pelmerex.frienduikit.minetab.syssetting;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.pelmerex.frienduikit.FriendLoginHelper;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivitySysSettingBinding;

public class SysSettingActivity extends BaseActivity implements SysSettingContract.View {

    public static final String TAG = SysSettingActivity.class.getSimpleName();

    private ActivitySysSettingBinding binding;
    private SysSettingContract.Presenter presenter;
    String desConfirmExit;
    String exitWait;
    /**
     * Local copies of the ringtone and vibration switches; onClick flips them and passes the new
     * value to the presenter.
     */
    private boolean ringtoneMode;
    private boolean vibrationMode;
    /**
     * Mirrors the server's friend-check setting once handleSelfPermission runs; before that, a tap
     * uses the default true and so requests false.
     */
    private boolean needCheck = true;
    /**
     * Mirrors stranger visibility from the server; the default false means a tap before settings
     * load requests true.
     */
    private boolean strangersVisible = false;
    private boolean canAutoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySysSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter is not assigned here; the field is set only in setPresenter, and initData
        // calls the presenter right after.
        new SysSettingPresenter(this);

        initTitle();
        initView();
        initData();
    }


    @SingleClick
    @Override
    public void onClick(View v ) {
        if (v == binding.tbStrangersPermission) {
            onStrangersPermissionClick();
        } else if (v == binding.llFriendCircleTime) {
            onFriendCircleTimeClick();
        } else if (v == binding.tvLogout) {
            onLogout();
        } else if(v == binding.tbFriendCheck){
            onFriendCheckClick();
        } else if(v == binding.tbAutoLogin){
            // The assignment flips the flag and passes the new value in one step: with
            // canAutoLogin true it becomes false, setAutoLogin(false) is called, and toggle()
            // moves the switch to off. No callback redraws this switch, so it is toggled here.
            presenter.setAutoLogin(canAutoLogin = !canAutoLogin);
            binding.tbAutoLogin.toggle();
        } else if(v == binding.tbVibrationSetting){
            presenter.setVibrationMode(vibrationMode = !vibrationMode);
            binding.tbVibrationSetting.toggle();
        } else if(v == binding.tbRingtoneSetting){
            presenter.setRingtoneMode(ringtoneMode = !ringtoneMode);
            binding.tbRingtoneSetting.toggle();
        }
    }

    private void initView() {
        setOnClickListener(
                binding.tbStrangersPermission,
                binding.llFriendCircleTime,
                binding.tvLogout,
                binding.tbFriendCheck,
                binding.tbAutoLogin,
                binding.tbVibrationSetting,
                binding.tbRingtoneSetting);

        Resources res = getResources();
        desConfirmExit = res.getString(R.string.des_confirm_exit);
        exitWait = res.getString(R.string.exit_wait);
    }

    public void onFriendCheckClick(){
        // Sends the negated value without touching the switch; handleSetFriendCheck reloads
        // settings, and handleSelfPermission then sets the switch and needCheck.
        presenter.reqUpdateFriendChecking(!needCheck);
    }

    public void onLogout() {
        // Confirm shows progress and starts the logout request; the cancel listener dismisses
        // progress.
        showAlertTip(desConfirmExit, new DialogListener() {
            @Override
            public void onDialogClick(android.view.View view) {
                showProgress(exitWait);
                presenter.reqLogout();
            }
        }, new DialogListener() {
            @Override
            public void onDialogClick(android.view.View view) {
                dismissProgress();
            }
        }, false);
    }


    public void onFriendCircleTimeClick() {
        // Maps the tapped item to a visible time. Items 1 to 4 follow the label order passed
        // below, so tapping item 2 sends ONE_MONTH; an unmatched id keeps the ALL default.
        DialogUtil.showFuMenuDialog2(this, view -> {
            IFriendConfig.CircleVisibleTime time = IFriendConfig.CircleVisibleTime.ALL;
            if (view.getId() == R.id.item1) {
                time = IFriendConfig.CircleVisibleTime.HALF_YEAR;
            } else if (view.getId() == R.id.item2) {
                time = IFriendConfig.CircleVisibleTime.ONE_MONTH;
            } else if (view.getId() == R.id.item3) {
                time = IFriendConfig.CircleVisibleTime.THREE_DAYS;
            } else if (view.getId() == R.id.item4) {
                time = IFriendConfig.CircleVisibleTime.ALL;
            }

            presenter.reqUpdateCircleVisibleTime(time);
        }, new int[]{}, true, "最近半年", "最近一个月", "最近三天", "全部");
    }


    public void onStrangersPermissionClick() {
        presenter.reqUpdateStrangersVisible(!strangersVisible);
    }

    /**
     * Sets each locally held switch explicitly rather than toggling it, then requests the server
     * permissions, which arrive later in handleSelfPermission.
     */
    private void initData() {
        canAutoLogin = presenter.canAutoLogin();
        if(canAutoLogin){
            binding.tbAutoLogin.setToggleOn();
        } else {
            binding.tbAutoLogin.setToggleOff();
        }

        ringtoneMode = presenter.getRingtoneMode();
        if(ringtoneMode) {
            binding.tbRingtoneSetting.setToggleOn();
        } else {
            binding.tbRingtoneSetting.setToggleOff();
        }

        vibrationMode = presenter.getVibrationMode();
        if(vibrationMode) {
            binding.tbVibrationSetting.setToggleOn();
        } else {
            binding.tbVibrationSetting.setToggleOff();
        }

        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    private void initTitle() {
        TitleModule head = new TitleModule(findViewById(R.id.title_container));
        head.setActionTitle("设置");
        head.setActionLeftIcon(R.drawable.icon_back_black);
        head.setLeftEvent(v ->finish());
    }

    @Override
    public void handleLogout() {
        FriendLoginHelper.exitAccount(this);
    }

    @Override
    public void handleSelfPermission(ISelfPermissionSettings settings) {
        // Maps the stored time back to the same labels the menu shows; the default branch also
        // catches any value not listed.
        String time = "全部";
        switch (settings.getCircleVisibleTime()) {
            case HALF_YEAR:
                time = "最近半年";
                break;
            case ONE_MONTH:
                time = "最近一个月";
                break;
            case THREE_DAYS:
                time = "最近三天";
                break;
            case ALL:
            default:
                time = "全部";
                break;
        }
        binding.tvFriendCircleTime.setText(time);

        // Refreshing the flags lets the next tap negate the server's current state instead of the
        // initial default.
        needCheck = settings.isNeedCheck();
        if(needCheck){
            binding.tbFriendCheck.setToggleOn();
        } else {
            binding.tbFriendCheck.setToggleOff();
        }

        strangersVisible = settings.isStrangersVisible();
        if(strangersVisible){
            binding.tbStrangersPermission.setToggleOn();
        } else {
            binding.tbStrangersPermission.setToggleOff();
        }
    }

    @Override
    public void handleSetFriendCheck() {
        // All three set handlers reload the full settings instead of updating the UI from the
        // request, so the switches show what the server returns.
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    @Override
    public void handleSetStrangersVisible() {
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    @Override
    public void handleSetCircleTime() {
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }


    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);

    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SysSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Recycles and drops the presenter before base teardown; the check covers a presenter that
        // was never set.
        if(presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
