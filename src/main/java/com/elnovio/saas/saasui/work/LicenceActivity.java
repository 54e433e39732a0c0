/*
 * Shows one certificate for a user. The screen title and label come from an int type. A single
 * request for the user's certificates fills in a closing date and a list of image ids, shown in a
 * vertical list. The type and user id arrive as intent extras set by launch, and onCreate reads
 * them before building the title and list, since both depend on them. Tapping an image opens a
 * photo viewer over all current image ids, starting at the tapped one. A second request to the
 * transport service only reports errors.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.busi.entities.bean.LicenseBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLicenceLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.LicenceAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LicenceActivity extends BaseActivity {

    private ActivityLicenceLayoutBinding binding;
    private int type;
    /**
     * Image ids passed to the adapter when it is created; each successful response with images
     * refills this list in place and then calls notifyDataSetChanged.
     */
    private List<String> datas = new ArrayList<>();
    private LicenceAdapter adapter;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLicenceLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", -1);
        // Java evaluates the default argument on every call, so the own id string is parsed as an
        // int even when a userId extra is present.
        userId = getIntent().getIntExtra("userId", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
        inittitle();
        initView();
    }

    /**
     * Callers choose the type (1, 2 or any other value) that picks the title, and the user whose
     * certificates are loaded.
     */
    public static void launch(Context context, int type, int userId) {
        Intent intent = new Intent(context, LicenceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void initView() {
        adapter = new LicenceAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        Saas2Manager.getSaasService().reqMyCertificates(type, userId, new ISaas2NotifyCallback.CertificatesCallBack() {
            @Override
            public void callbackSucc(CertificatesBean t) {
                if (t == null) {
                    return;
                }
                // The three checks below run in a fixed order, and each overwrites the previous
                // one, so the last certificate with a non-zero closing date wins. For example, if
                // both the driver licence and the pressure vessel certificate have dates, the
                // pressure vessel images and date are shown.
                LicenseBean e = new LicenseBean();
                if (t.getDriverLicenseInfo() != null && t.getDriverLicenseInfo().getClosingDate() != 0) {
                    e.setImages(t.getDriverLicenseInfo().getPics());
                    e.setDealTime(t.getDriverLicenseInfo().getClosingDate());
                }

                if (t.getQualificationCertificate() != null && t.getQualificationCertificate().getClosingDate() != 0) {
                    e.setImages(t.getQualificationCertificate().getPics());
                    e.setDealTime(t.getQualificationCertificate().getClosingDate());
                }

                if (t.getPressureVesselQualificationCertificate() != null && t.getPressureVesselQualificationCertificate().getClosingDate() != 0) {
                    e.setImages(t.getPressureVesselQualificationCertificate().getPics());
                    e.setDealTime(t.getPressureVesselQualificationCertificate().getClosingDate());
                }

                // A closing date of 0 means no certificate matched, so a placeholder is shown
                // instead of a formatted date.
                binding.dealTime.setText(e.getDealTime() == 0 ? "- -" : DateUtils.formatYMD(e.getDealTime()));
                // With no images the image section is hidden and the list is left untouched.
                if (ArrayUtils.isEmpty(e.getImages())) {
                    binding.lin.setVisibility(View.GONE);
                } else {
                    binding.lin.setVisibility(View.VISIBLE);
                    datas.clear();
                    datas.addAll(e.getImages());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                showErrorToast(errCode);
            }
        });
        TransportService.getInstance().reqOtherCard(userId, type, new ITransportNotifyCallback.LicenseCallBack() {
            @Override
            public void callbackSucc(LicenseBean licenseBean) {
            }

            @Override
            public void callbackErr(int errCode) {
                showErrorToast(errCode);
            }
        });
        // Each tap wraps every current image id in a CircleFile and passes the tapped position, so
        // the viewer can page through all images starting at the chosen one.
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<CircleFile> files = new ArrayList<>();
                for (String item : datas) {
                    CircleFile cfile = new CircleFile();
                    cfile.setRealFileId(item);
                    files.add(cfile);
                }
                CircleRouterCons.launchCirclePhotoDisplayActivity(position, files);
            }
        });
    }

    private void inittitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        // Types 1 and 2 each set their own title and label. Any other value, including the -1
        // default when no extra was passed, falls through to the pressure vessel operator title.
        if (type == 1) {
            titleModule.setActionTitle("驾驶证");
            binding.tvLicenseName.setText("驾驶证");
        } else if (type == 2) {
            titleModule.setActionTitle("从业资格证");
            binding.tvLicenseName.setText("从业资格证");
        } else {
            titleModule.setActionTitle("压力容器操作员证");
            binding.tvLicenseName.setText("压力容器操作员证");
        }
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
