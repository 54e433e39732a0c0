/*
 * Screen for changing the user's ID. It inflates its view binding, builds a presenter that
 * registers itself, and wires the back and confirm clicks and a text watcher. It then requests the
 * user's own details so the ID field can be prefilled with the stored value. Confirm is ignored
 * until the field's text has changed at least once, and also when the trimmed text is empty;
 * otherwise the trimmed text goes to the presenter. On success a tip is shown and the screen
 * closes; on error a toast is shown.
 */
package com.pelmerex.frienduikit.minetab.myinfo.wxidchange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.databinding.ActivityWxidChangeBinding;

@Route(path = FriendRouterCons.WxIdChangeActivity, group = FriendRouterCons.GROUP_FRIEND)
public class YyIdChangeActivity extends BaseActivity implements YyIdChangeContract.View {

    private ActivityWxidChangeBinding binding;

    private YyIdChangeContract.Presenter presenter;

    /**
     * Set to true by the text watcher on the first change and never reset in this class.
     */
    private boolean confirmBtnAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWxidChangeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // the presenter registers itself through setPresenter
        new YyIdChangePresenter(this);
        initViews();
        initData();
    }

    @Override
    public void handleModifyYyId( ) {
        showTip("阅云号修改成功!");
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

    public void onConfirmClick(){
        if (!confirmBtnAvailable){
            return;
        }
        String wxId = binding.etYyId.getText().toString().trim();
        // Whitespace-only input such as "  " trims to an empty string and is dropped with no
        // request and no message.
        if (TextUtils.isEmpty(wxId)){
            return;
        }
        presenter.reqModifyWxId(wxId);
    }

    private void initViews() {
        setOnClickListener(binding.ivBack,binding.tvConfirm);
        binding.etYyId.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setConfirmBtnAvailable();
            }
        });
    }

    private void setConfirmBtnAvailable() {
        if (confirmBtnAvailable){
            return;
        }
        confirmBtnAvailable = true;
    }

    @Override
    public void handleSelfDetail(IUserBasicBean userBasicBean) {
        UserExtraBean userExtraBean = userBasicBean.getUserExtraBean();
        // Setting the text fires the watcher, so the prefilled ID on its own makes confirm
        // available.
        binding.etYyId.setText(userExtraBean.getWxId());
    }

    private void initData() {
        // Depends on presenter having been set while the presenter was constructed in onCreate.
        presenter.reqSelfDetail();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void setPresenter(YyIdChangeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
