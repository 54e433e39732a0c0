/*
 * Privacy settings screen that loads the current user's friend-check, stranger-visibility and
 * circle-visibility-time settings through PrivacyPresenter and shows them in two toggles and a
 * text row. Each user change is sent as an update request, and each successful update triggers a
 * fresh load, so the widgets change only when handleSelfPermission redraws them from the returned
 * settings. Failures reach completeRefresh, which dismisses progress, and showError, which passes
 * the code to showErrorToast.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.privacy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivitySettingPrivacyBinding;

@Route(path = FriendRouterCons.PrivacyActivity, group = FriendRouterCons.GROUP_FRIEND)
public class PrivacyActivity extends BaseActivity implements PrivacyContract.View {

    public static final String TAG = PrivacyActivity.class.getSimpleName();
    private ActivitySettingPrivacyBinding binding;
    private PrivacyContract.Presenter presenter;
    /**
     * Last values received from the server; clicks send their negation, so these must stay in step
     * with handleSelfPermission.
     */
    private boolean needCheck = true, strangersVisible = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; the field is filled only through setPresenter, and
        // initData dereferences it right after, so that call must already have happened.
        new PrivacyPresenter(this);
        initViews();
        initData();
    }

    private void initViews() {
        setOnClickListener(binding.tbFriendCheck, binding.tbStrangersPermission, binding.ivBack,
                binding.llFriendCircleTime);
    }

    private void initData() {
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Clicks are matched against each toggle row's right view, and the request carries the
        // negated cached value, e.g. needCheck true sends reqUpdateFriendChecking(false); the
        // toggle itself is not flipped here.
        if (view == binding.tbFriendCheck.getRightView()) {
            presenter.reqUpdateFriendChecking(!needCheck);
        } else if (view == binding.tbStrangersPermission.getRightView()) {
            presenter.reqUpdateStrangersVisible(!strangersVisible);
        } else if (view == binding.ivBack) {
            onBackClick();
        } else if (view == binding.llFriendCircleTime) {
            onFriendCircleTimeClick();
        }
    }

    public void onFriendCircleTimeClick() {
        // Items item1 to item4 line up with the four labels in order; an id matching none of them
        // keeps the ALL default, and whichever value results is always sent.
        DialogUtil.showFuMenuDialog2(this, view -> {
            IFriendConfig.CircleVisibleTime circleVisibleTime = IFriendConfig.CircleVisibleTime.ALL;
            if (view.getId() == R.id.item1) {
                circleVisibleTime = IFriendConfig.CircleVisibleTime.HALF_YEAR;
            } else if (view.getId() == R.id.item2) {
                circleVisibleTime = IFriendConfig.CircleVisibleTime.ONE_MONTH;
            } else if (view.getId() == R.id.item3) {
                circleVisibleTime = IFriendConfig.CircleVisibleTime.THREE_DAYS;
            } else if (view.getId() == R.id.item4) {
                circleVisibleTime = IFriendConfig.CircleVisibleTime.ALL;
            }
            presenter.reqUpdateCircleVisibleTime(circleVisibleTime);
        }, new int[0], true, "最近半年", "最近一个月", "最近三天", "全部");
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void handleSelfPermission(ISelfPermissionSettings result) {
        String circleTime;
        // default falls through into ALL, so any unrecognised visibility time is shown as the ALL
        // label.
        switch (result.getCircleVisibleTime()) {
            case HALF_YEAR:
                circleTime = "最近半年";
                break;
            case ONE_MONTH:
                circleTime = "最近一个月";
                break;
            case THREE_DAYS:
                circleTime = "最近三天";
                break;
            default:
            case ALL:
                circleTime = "全部";
                break;
        }
        binding.llFriendCircleTime.setRightText(circleTime);
        // Caching these values is what makes the next toggle click send the opposite of the
        // current server state.
        needCheck = result.isNeedCheck();
        if (needCheck) {
            binding.tbFriendCheck.setToggleOn();
        } else {
            binding.tbFriendCheck.setToggleOff();
        }
        strangersVisible = result.isStrangersVisible();
        if (strangersVisible) {
            binding.tbStrangersPermission.setToggleOn();
        } else {
            binding.tbStrangersPermission.setToggleOff();
        }
    }

    /**
     * A successful update reloads the full settings instead of changing the UI locally, so the
     * screen always shows what the server returned.
     */
    @Override
    public void handleSetFriendCheck() {
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    /**
     * Same reload path as the friend-check update.
     */
    @Override
    public void handleSetStrangersVisible() {
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    /**
     * Same reload path as the other updates, which refreshes the circle-time text row.
     */
    @Override
    public void handleSetCircleTime() {
        presenter.reqSelfPermissionSettings(YueyunClient.getInstance().getSelfId());
    }

    /**
     * The presenter calls this on every failure, before showError.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(PrivacyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onBackClick() {
        finish();
    }

    /**
     * The presenter is recycled and cleared before the base teardown so this activity no longer
     * holds it.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
