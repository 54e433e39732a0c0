/*
 * Screen for editing the user's signature text. On creation it inflates the view binding, builds
 * its presenter, wires the click and text listeners, then asks the presenter for the user's own
 * profile so the field can be prefilled. Results come back through the View methods, which fill
 * the field, report success and close, or show an error. A confirm tap is ignored until the text
 * field has changed at least once; after that each tap sends the trimmed text. Destroying the
 * screen recycles the presenter and drops it.
 */
package com.pelmerex.frienduikit.minetab.myinfo.signaturemodify;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.databinding.ActivitySignatureChangeBinding;

@Route(path = FriendRouterCons.SignatureModifyActivity, group = FriendRouterCons.GROUP_FRIEND)
public class SignatureModifyActivity extends BaseActivity implements SignatureModifyContract.View {
    public static final String TAG = SignatureModifyActivity.class.getSimpleName();

    private ActivitySignatureChangeBinding binding;

    private SignatureModifyContract.Presenter  presenter;
    /**
     * Set to true on the first text change and never set back to false in this class;
     * onConfirmClick returns early while it is false.
     */
    private boolean confirmBtnAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignatureChangeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // the presenter registers itself through setPresenter
        new SignatureModifyPresenter(this);
        initViews();
        // initData dereferences presenter, so it must run after the presenter above has been built
        // and has registered itself.
        initData();
    }

    @Override
    public void handleSelfDetail(IUserBasicBean userBasicBean) {
        UserExtraBean userExtraBean = userBasicBean.getUserExtraBean();
        // setText fires the text watcher, so loading the saved signature on its own already makes
        // confirm available.
        binding.etSignature.setText(userExtraBean.getSignature());
    }

    @Override
    public void handleModifySignature() {
        showTip("个性签名修改成功!");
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
        if (!confirmBtnAvailable){
            return;
        }
        // An empty result is still sent after trimming, unlike on the ID screen: input of "   "
        // goes out as an empty string.
        String signature = binding.etSignature.getText().toString().trim();
        presenter.reqModifySignature(signature);
    }

    private void initViews() {
        setOnClickListener(binding.ivBack,binding.tvConfirm);
        binding.etSignature.addTextChangedListener(new SimpleTextWatcher() {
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

    private void initData() {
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
    public void setPresenter(SignatureModifyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
