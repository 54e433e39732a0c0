/*
 * Shows the user's qualification entries and opens a separate screen for each one when tapped.
 * After the views are set up, initdata asks TransportService for the user's info. It then shows or
 * hides the two driver-related entries according to the user's position. The four entries are
 * registered in initview, and onClick routes each tap by view id.
 */
package com.elnovio.saas.saasui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityQualificationLayoutBinding;
import com.elnovio.saas.saasui.work.zizhi.DriverInfoActivity;
import com.elnovio.saas.saasui.work.zizhi.IdCardActivity;
import com.elnovio.saas.saasui.work.zizhi.PressureOperationCertificateActivity;
import com.elnovio.saas.saasui.work.zizhi.QualificationCertificateActivity;
import com.gyf.immersionbar.ImmersionBar;

public class QualificationActivity extends BaseActivity {

    private ActivityQualificationLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQualificationLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each of these runs after setContentView, since each reaches views through binding.
        inittitle();
        initview();
        initdata();
    }

    private void inittitle() {
        TitleModule titleMudule = new TitleModule(binding.titleContainer);
        titleMudule.setActionTitle("我的资质");
        titleMudule.setActionLeftIcon(R.drawable.icon_back_black);
        titleMudule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initdata() {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo info) {
                // This is a substring test on the position text. If it contains the driver value,
                // both entries show, even when the escort value is also present, because driver is
                // checked first. If it has only the escort value, both are hidden. If it has
                // neither, the layout's visibility stays.
                if (info.getUserPositionStr().contains(EntUserInfo.UserType.DRIVER.getValue() + "")) {
                    binding.driverLicense.setVisibility(View.VISIBLE);
                    binding.qualificationCertificate.setVisibility(View.VISIBLE);
                } else if (info.getUserPositionStr().contains(EntUserInfo.UserType.ESCORT.getValue() + "")) {
                    binding.driverLicense.setVisibility(View.GONE);
                    binding.qualificationCertificate.setVisibility(View.GONE);
                }
            }

            @Override
            public void callbackErr(int err) {
            }
        });
    }

    private void initview() {
        // Taps on these four views are handled by view id in onClick below.
        setOnClickListener(binding.idCard, binding.driverLicense, binding.idOperator, binding.qualificationCertificate);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onClick(View view) {
        // id_operator opens QualificationCertificateActivity and qualification_certificate opens
        // PressureOperationCertificateActivity. Any other id is ignored.
        int id = view.getId();
        switch (id) {
            case R.id.id_card:
                startActivity(new Intent(getBaseContext(), IdCardActivity.class));
                break;
            case R.id.driver_license:
                startActivity(new Intent(getBaseContext(), DriverInfoActivity.class));
                break;
            case R.id.id_operator:
                startActivity(new Intent(getBaseContext(), QualificationCertificateActivity.class));
                break;
            case R.id.qualification_certificate:
                startActivity(new Intent(getBaseContext(), PressureOperationCertificateActivity.class));
                break;
            default:
                break;
        }
    }
}
