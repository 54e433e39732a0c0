/*
 * Shows a company's invoice details on one screen, filled in by a presenter under an MVP contract.
 * The presenter is built with this activity and the activity receives it through setPresenter.
 * initView then asks it for the invoice and the enterprise data, and handleFapiao writes the
 * invoice fields into the bound views. The presenter is recycled and dropped in onDestroy.
 */
package com.elnovio.saas.saasui.work;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.Fapiao;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityFapiaoLayoutBinding;
import com.elnovio.saas.saasui.work.contract.FapiaoContract;
import com.elnovio.saas.saasui.work.presenter.FapiaoPresenter;
import com.gyf.immersionbar.ImmersionBar;

public class FapiaoActivity extends BaseActivity implements FapiaoContract.View {

    private ActivityFapiaoLayoutBinding binding;
    private FapiaoContract.Presenter presenter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFapiaoLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new instance is not kept here. The field is filled only through setPresenter, which
        // has to happen inside this constructor call, because initView below uses presenter
        // straight away.
        new FapiaoPresenter(this);
        initTitle();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("发票信息");
        titleModule.setActionTitleColor(Color.parseColor("#ffffff"));
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        // The back icon in the title bar closes the screen.
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FapiaoActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Both requests are sent one after the other without waiting for each other.
        presenter.reqFapiao();
        presenter.reqEntInfo();
    }

    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }


    @Override
    public void completeRefresh() {
        dismissProgress();
    }


    @Override
    public void setPresenter(FapiaoContract.Presenter p) {
        this.presenter = p;

    }

    @Override
    public void handleFapiao(Fapiao fapiao) {
        // A null invoice leaves every field at its layout default.
        if (fapiao == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so each field shows "- -" when its value is
        // missing. For example, a blank address-and-phone string shows "- -" instead of an empty
        // row.
        binding.addr.setText(TextUtils.isEmpty(fapiao.getAddrAndPhone()) ? "- -" : fapiao.getAddrAndPhone());


        binding.bankName.setText(TextUtils.isEmpty(fapiao.getBank()) ? "- -" : fapiao.getBank());


        binding.shuihao.setText(TextUtils.isEmpty(fapiao.getShuihao()) ? "- -" : fapiao.getShuihao());

        binding.yhzh.setText(TextUtils.isEmpty(fapiao.getBankCode()) ? "- -" : fapiao.getBankCode());
        binding.compName.setText(TextUtils.isEmpty(fapiao.getCompany()) ? "- -" : fapiao.getCompany());


    }

    @Override
    public void handleEneInfo(EntUserInfo info) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated teardown harmless. Clearing the field after recycle
        // drops the activity's hold on the presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

    }


}
