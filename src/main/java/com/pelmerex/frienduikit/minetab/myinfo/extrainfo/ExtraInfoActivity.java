/*
 * Shows the current user's gender, address and signature in three settings rows, and opens a
 * separate editing screen when a row is tapped. On creation it builds the presenter, wires the
 * click handlers and asks the presenter for the user's own detail. That reply arrives in
 * handleSelfDetail, and later edits arrive through notifyUserChanged; both fill the rows through
 * handleExtraData. The presenter is released in onDestroy.
 */
package com.pelmerex.frienduikit.minetab.myinfo.extrainfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityExtraInfoBinding;

import java.util.List;

@Route(path = FriendRouterCons.ExtraInfoActivity)
public class ExtraInfoActivity extends BaseActivity implements ExtraInfoContract.View {

    private ActivityExtraInfoBinding binding;
    private ExtraInfoContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExtraInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter is not stored here. The presenter field is assigned only in
        // setPresenter, and initData, two lines below, depends on it already being set.
        new ExtraInfoPresenter(this);
        initViews();
        initData();
    }

    /**
     * 修改沉浸式状态栏颜色
     */
    @Override
    protected void initImmersionBar() {
        // The status bar takes the layout background colour, so dark status-bar text keeps it
        // readable.
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 1)
                .init();
    }

    private void initViews() {
        // All four views share this activity's onClick, which tells them apart by reference.
        setOnClickListener(binding.ivBack, binding.llExtraAddressSetting,
                binding.llExtraGenderSetting, binding.llExtraSignatureSetting);
    }

    private void initData() {
        presenter.reqSelfDetail();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // A click on a view not in this list is ignored.
        if (v == binding.ivBack) {
            onBackClick();
        } else if (v == binding.llExtraGenderSetting) {
            onGenderSettingClick();
        } else if (v == binding.llExtraAddressSetting) {
            onAddressSettingClick();
        } else if (v == binding.llExtraSignatureSetting) {
            onSignatureSettingClick();
        }
    }

    public void onBackClick() {
        finish();
    }

    @SingleClick
    public void onGenderSettingClick() {
        FriendRouterCons.startGenderSettingsActivity();
    }

    @SingleClick
    public void onAddressSettingClick() {
        FriendRouterCons.startAddressSettingsActivity();
    }

    @SingleClick
    public void onSignatureSettingClick() {
        FriendRouterCons.startSignatureModifyActivity();
    }


    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ExtraInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notifyUserChanged(UserChangedBean bean) {
        // Only the first entry whose user id equals the client's own id is applied; entries for
        // other users are skipped.
        List<IUserBasicBean> userBasicBeans = bean.getChangedBeans();
        for (IUserBasicBean beant : userBasicBeans) {
            if (beant.getUserId().equals(YueyunClient.getInstance().getSelfId())) {
                handleExtraData(beant.getUserExtraBean());
                break;
            }
        }
    }

    @Override
    public void handleSelfDetail(IUserBasicBean selfDetail) {
        // A null reply leaves the rows showing whatever text they had before.
        if (selfDetail == null) {
            return;
        }
        IUserExtraBean extraBean = selfDetail.getUserExtraBean();
        handleExtraData(extraBean);
    }

    /**
     * Shared by the initial load and by change notifications, so the rows are rendered the same
     * way in both cases.
     */
    private void handleExtraData(IUserExtraBean extraBean) {
        IUserExtraBean.GenderEnum genderEnum = extraBean.getGender();
        // The gender enum maps to the male or female label, and any other value, including null,
        // shows the not-set label.
        binding.llExtraGenderSetting.setRightText(genderEnum == IUserExtraBean.GenderEnum.MALE ? "男" : (genderEnum == IUserExtraBean.GenderEnum.FEMALE ? "女" : "未设置"));
        String signature = extraBean.getSignature();

        // The address is shown as returned, with no fallback, while an empty signature falls back
        // to the not-set label.
        binding.llExtraAddressSetting.setRightText(extraBean.getAddress());
        binding.llExtraSignatureSetting.setRightText(TextUtils.isEmpty(signature) ? "未设置" : signature);
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before super.onDestroy, so the null check keeps a
        // second call from recycling it again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
