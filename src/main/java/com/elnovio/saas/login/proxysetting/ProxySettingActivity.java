/*
 * Lets the user pick no proxy, SOCKS5 or HTTP, enter its address and credentials, and apply the
 * choice through the SDK auth service. onCreate builds the view, then initData fills the form from
 * the stored proxy info. The spinner position maps to proxyType, which also decides whether the
 * four fields can be edited. Confirming with no proxy closes proxy mode directly. Otherwise the
 * presenter sends the settings, and the result comes back through handleSetProxySuccess or
 * handleSetProxyError.
 */
package com.elnovio.saas.login.proxysetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityProxySettingBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;

public class ProxySettingActivity extends BaseActivity implements ProxySettingContract.View {

    public static final String TAG = ProxySettingActivity.class.getSimpleName();

    private ActivityProxySettingBinding binding;
    private ProxySettingContract.Presenter presenter;
    /**
     * The chosen type starts as NONE and follows the spinner position: 0 is none, 1 is SOCKS5 and
     * 2 is HTTP.
     */
    private IProxyInfo.ProxyType proxyType = IProxyInfo.ProxyType.NONE;

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.tvCancel) {
            onCancelClick();
        } else if (v == binding.tvConfirm) {
            onConfirmClick();
        }
    }

    public void onCancelClick() {
        finish();
    }

    public void onConfirmClick() {
        // Choosing no proxy skips the form. Proxy mode is closed right away and the screen exits
        // without waiting for a callback.
        if (proxyType == IProxyInfo.ProxyType.NONE) {
            YueyunClient.getInstance().getAuthService().closeProxyMode();
            finish();
            return;
        }

        String ip = binding.etProxyIp.getText().toString();
        String port = binding.etProxyPort.getText().toString();
        // IP and port must both be non-empty, while user and password may be empty. The port text
        // is converted with Integer.valueOf before it is passed on.
        if (!TextUtils.isEmpty(ip) && (!TextUtils.isEmpty(port))) {
            String user = binding.etProxyUser.getText().toString();
            String pwd = binding.etProxyPwd.getText().toString();
            presenter.setProxyMode(proxyType, ip, Integer.valueOf(port), user, pwd);
        } else {
            ToastUtils.showMessage("IP和端口不能为空!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProxySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter is not kept here. The presenter field is set only through
        // setPresenter, and initData reads it, so it must be set before initData runs.
        new ProxySettingPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        setOnClickListener(binding.tvCancel, binding.tvConfirm);
        binding.spinnerMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: ");
                IProxyInfo.ProxyType selectedProxyType = IProxyInfo.ProxyType.NONE;
                // Any position other than 1 or 2 maps to NONE.
                if (position == 1) {
                    selectedProxyType = IProxyInfo.ProxyType.SOCKS5;
                } else if (position == 2) {
                    selectedProxyType = IProxyInfo.ProxyType.HTTP;
                }

                // Only a real change of type clears the fields. Reselecting the same type leaves
                // the loaded values in place, and so does the selection made by initData after
                // proxyType is already set.
                if (selectedProxyType != proxyType) {
                    proxyType = selectedProxyType;
                    updateEdittextsEnable();
                    updateProxyInfo(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        IProxyInfo proxyInfo = presenter.getProxyInfo();

        Log.d(TAG, "initData: " + proxyInfo);

        // proxyType is set before the spinner selection below, so the listener sees no change and
        // does not wipe the fields just filled from proxyInfo.
        proxyType = proxyInfo != null ? proxyInfo.getProxyType() : IProxyInfo.ProxyType.NONE;
        updateEdittextsEnable();
        updateProxyInfo(proxyInfo);

        int position =  0;
        if (proxyType == IProxyInfo.ProxyType.SOCKS5) {
            position = 1;
        } else if (proxyType == IProxyInfo.ProxyType.HTTP) {
            position = 2;
        }
        binding.spinnerMenu.setSelection(position);

    }

    private void updateEdittextsEnable() {
        // The four fields are enabled together, and only when the chosen type is not NONE.
        boolean usePorxy = proxyType != IProxyInfo.ProxyType.NONE;
        binding.etProxyIp.setEnabled(usePorxy);
        binding.etProxyPort.setEnabled(usePorxy);
        binding.etProxyUser.setEnabled(usePorxy);
        binding.etProxyPwd.setEnabled(usePorxy);
    }

    private void updateProxyInfo(IProxyInfo proxyInfo) {
        // Passing null clears every field. Switching type does this so old values don't carry over
        // to the new type.
        if (proxyInfo == null) {
            binding.etProxyIp.setText("");
            binding.etProxyPort.setText("");
            binding.etProxyUser.setText("");
            binding.etProxyPwd.setText("");
        } else {
            binding.etProxyIp.setText(proxyInfo.getIp());
            binding.etProxyPort.setText(String.valueOf(proxyInfo.getPort()));
            binding.etProxyUser.setText(proxyInfo.getUser());
            binding.etProxyPwd.setText(proxyInfo.getPwd());
        }
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("代理设置");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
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
    public void setPresenter(ProxySettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSetProxySuccess() {
        ToastUtils.showMessage("设置成功.");
        finish();
    }

    @Override
    public void handleSetProxyError() {
        ToastUtils.showMessage("设置失败.");
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown, and the field is cleared afterwards.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
