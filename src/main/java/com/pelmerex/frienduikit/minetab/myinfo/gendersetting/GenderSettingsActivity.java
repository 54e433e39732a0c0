/*
 * Lets the user pick male or female for their own profile and submit it. On creation it builds its
 * presenter, wires the clicks and asks the presenter for the user's detail. The gender in that
 * detail seeds the genderEnum field, which the two option rows then overwrite, and
 * updateGenderView mirrors the field into two check icons. Confirm either closes the screen at
 * once when nothing is chosen or sends the choice through the presenter. The presenter's success
 * callback closes the screen, and its error callback shows a toast.
 */
package com.pelmerex.frienduikit.minetab.myinfo.gendersetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityGenderSettingBinding;

/**
 * 个人性别设置
 */
@Route(path = FriendRouterCons.GenderSettingsActivity, group = FriendRouterCons.GROUP_FRIEND)
public class GenderSettingsActivity extends BaseActivity implements GenderSettingsContract.View {

    public static final String TAG = GenderSettingsActivity.class.getSimpleName();

    private ActivityGenderSettingBinding binding;

    private GenderSettingsContract.Presenter presenter;

    /**
     * Starts as NONE, so both icons stay hidden and confirm just closes the screen until the
     * detail reply arrives or a row is tapped.
     */
    private IUserExtraBean.GenderEnum genderEnum = IUserExtraBean.GenderEnum.NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGenderSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not kept here. initData below reads the presenter field, so
        // setPresenter must have filled it by then.
        new GenderSettingsPresenter(this);
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    private void initViews() {
        setOnClickListener(binding.llGenderFemale,
                binding.llGenderMale,
                binding.tvConfirm,
                binding.ivBack);
    }

    private void initData() {
        presenter.reqSelfDetail();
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
    public void setPresenter(GenderSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSelfDetail(IUserBasicBean userBasicBean) {
        IUserExtraBean extraBean = userBasicBean.getUserExtraBean();
        // Replaces whatever genderEnum held, including a row the user tapped before this reply
        // came in.
        this.genderEnum = extraBean.getGender();
        updateGenderView();
    }

    @Override
    public void handleModifyGender() {
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.llGenderFemale) {
            onGenderFemaleClick();
        } else if (v == binding.llGenderMale) {
            onGenderMaleClick();
        } else if (v == binding.tvConfirm) {
            onConfirmClick();
        } else if (v == binding.ivBack) {
            onBackClick();
        }
    }

    public void onGenderMaleClick() {
        this.genderEnum = IUserExtraBean.GenderEnum.MALE;
        updateGenderView();
    }

    public void onGenderFemaleClick() {
        this.genderEnum = IUserExtraBean.GenderEnum.FEMALE;
        updateGenderView();
    }

    private void updateGenderView() {
        // Each icon shows only for its own value, so NONE or any other value hides both.
        binding.ivGenderMale.setVisibility(genderEnum == IUserExtraBean.GenderEnum.MALE ? View.VISIBLE : View.GONE);
        binding.ivGenderFemale.setVisibility(genderEnum == IUserExtraBean.GenderEnum.FEMALE ? View.VISIBLE : View.GONE);
    }

    public void onConfirmClick() {
        // With no choice there is nothing to save, so the screen closes without sending a request.
        if (genderEnum == IUserExtraBean.GenderEnum.NONE) {
            finish();
            return;
        }
        presenter.reqModifyGender(genderEnum);
    }

    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            // Released before the base class tears down; nulling the field keeps this block from
            // running a second time.
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
