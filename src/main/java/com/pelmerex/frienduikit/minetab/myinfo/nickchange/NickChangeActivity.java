/*
 * Lets the user edit their own nickname. On creation it builds its presenter, wires the back and
 * confirm views and a text watcher, then asks the presenter for the user's info, whose name fills
 * the edit box. Confirm sends the trimmed text through the presenter once the box has changed at
 * least once. Success shows a tip and closes the screen, and errors show a toast.
 */
package com.pelmerex.frienduikit.minetab.myinfo.nickchange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityNickChangeBinding;

@Route(path = FriendRouterCons.NickChangeActivity, group = FriendRouterCons.GROUP_FRIEND)
public class NickChangeActivity extends BaseActivity implements NickChangeContract.View {

    public static final String TAG = NickChangeActivity.class.getSimpleName();

    private ActivityNickChangeBinding binding;

    private NickChangeContract.Presenter presenter;
    /**
     * Turns true on the first text change and is never reset, so confirm is ignored only until the
     * box has changed once.
     */
    private boolean confirmBtnAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNickChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not kept here. initData reads the field, so setPresenter must have
        // filled it first.
        new NickChangePresenter(this);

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

    @Override
    public void handleModifyNick() {
        showTip("昵称修改成功!");
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            onBackClick();
        } else if (v == binding.tvConfirm) {
            onConfirmClick();
        }
    }

    public void onConfirmClick() {
        // Loading the saved name through setText also fires the text watcher, so after
        // handleSelfInfo runs this check passes even if the user typed nothing.
        if (!confirmBtnAvailable) {
            return;
        }
        // Trimming turns input such as "  " into an empty string, and then nothing is sent.
        String nickName = binding.etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        presenter.reqModifyNick(nickName);
    }

    private void initViews() {
        setOnClickListener(binding.ivBack, binding.tvConfirm);
        binding.etNickName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setConfirmBtnAvailable();
            }
        });
    }

    private void setConfirmBtnAvailable() {
        // Only the first call changes anything; every later text change returns here.
        if (confirmBtnAvailable) {
            return;
        }
        confirmBtnAvailable = true;
    }

    @Override
    public void handleSelfInfo(IUserBasicBean bean) {
        if (null == bean) {
            return;
        }

        binding.etNickName.setText(bean.getUserName());
        // Puts the cursor after the name, for example at 3 for "Ann", or at 0 when the name is
        // empty or null.
        binding.etNickName.setSelection(TextUtils.isEmpty(bean.getUserName()) ? 0 : bean.getUserName().length());
    }

    private void initData() {
        presenter.reqSelfInfo();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void setPresenter(NickChangeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
