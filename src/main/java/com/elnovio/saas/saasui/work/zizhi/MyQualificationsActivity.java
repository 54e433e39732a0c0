/*
 * Shows the signed-in user's qualification records: name, phone, ID card number and expiry, and
 * the expiry dates and photos of four documents (ID card, driving licence, qualification
 * certificate, pressure vessel operation certificate). initView builds the title bar, creates the
 * presenter and asks it for the user's record, then sets up four picture grids. Each grid is
 * backed by one of the list fields. The presenter answers through the MyQualificationContract.View
 * callbacks; handleMyQualification fills the text views and refills those lists in place.
 */
package com.elnovio.saas.saasui.work.zizhi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.imagepicker.util.Utils;
import com.elnovio.baselib.media.image.imagepicker.view.GridSpacingItemDecoration;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.MyLicenseBean;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityMyQualificationsBinding;
import com.elnovio.saas.saasui.work.adapter.ZizhiImgAdapter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class MyQualificationsActivity extends BaseBindingActivity<ActivityMyQualificationsBinding> implements
        MyQualificationContract.View {
    /**
     * Assigned only in setPresenter; initView reads it right after constructing
     * MyQualificationPresenter, so it relies on that call having already happened.
     */
    private MyQualificationContract.Presenter presenter;
    //身份证
    private List<String> idPic = new ArrayList<>();
    /**
     * Built on idPic in initView; handleMyQualification refills idPic in place and then calls
     * notifyDataSetChanged on this adapter.
     */
    private ZizhiImgAdapter idAdapter;

    //行驶证
    private List<String> drivePic = new ArrayList<>();
    /**
     * Shows drivePic, which handleMyQualification refills in place.
     */
    private ZizhiImgAdapter drivingAdapter;

    //资质证书
    private List<String> qualificationCertificatePic = new ArrayList<>();
    /**
     * Shows qualificationCertificatePic, which handleMyQualification refills in place.
     */
    private ZizhiImgAdapter qualificationCertificateAdapter;

    //压力容器操作证
    private List<String> pressureVesselCertificatePic = new ArrayList<>();
    /**
     * Shows pressureVesselCertificatePic, which handleMyQualification refills in place.
     */
    private ZizhiImgAdapter pressureVesselCertificateAdapter;

    @Override
    protected void initView() {
        super.initView();
        inittitle();
        new MyQualificationPresenter(this);
        // The self id is parsed with Integer.parseInt, so a non-numeric or out-of-range id throws
        // NumberFormatException here. The request is sent before the grids below are built, and
        // the adapters must exist by the time handleMyQualification runs.
        presenter.reqMyQualification(null, Integer.parseInt(YueyunClient.getInstance().getSelfId()));

        //初始化身份证
        idAdapter = new ZizhiImgAdapter(idPic);
        // Two columns with 7 dp spacing; the three grids below use the same layout.
        getBinding().rv1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().rv1.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().rv1.setAdapter(idAdapter);
        idAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item's string becomes the file id of a single CircleFile of type 1,
                // and the viewer opens at index 0 of a one-item list. For example, tapping the
                // third ID photo shows only that photo, not the rest of the grid. The three
                // listeners below do the same for their own grids.
                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> dats = new ArrayList<>();
                dats.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, dats);
            }
        });

        //初始化行驶证
        drivingAdapter = new ZizhiImgAdapter(drivePic);
        getBinding().rv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().rv2.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().rv2.setAdapter(drivingAdapter);
        drivingAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> dats = new ArrayList<>();
                dats.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, dats);
            }
        });

        //初始化资质证书
        qualificationCertificateAdapter = new ZizhiImgAdapter(qualificationCertificatePic);
        getBinding().rv3.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().rv3.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().rv3.setAdapter(qualificationCertificateAdapter);
        qualificationCertificateAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> dats = new ArrayList<>();
                dats.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, dats);
            }
        });

        //初始化压力容器操作证
        pressureVesselCertificateAdapter = new ZizhiImgAdapter(pressureVesselCertificatePic);
        getBinding().rv4.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().rv4.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().rv4.setAdapter(pressureVesselCertificateAdapter);
        pressureVesselCertificateAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> dats = new ArrayList<>();
                dats.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, dats);
            }
        });
    }

    /**
     * Sets the title text and back icon; tapping the left icon finishes the activity.
     */
    private void inittitle() {
        TitleModule titleModule = new TitleModule(getBinding().titleContainer);
        titleModule.setActionTitle("我的资质");
        titleModule.setActionLeftIcon(com.elnovio.saas.R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showError(int code) {
        // Shows a toast for the error code the presenter passes in.
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        // Hides the progress indicator once the presenter reports that the request is done.
        dismissProgress();
    }

    @Override
    public void setPresenter(MyQualificationContract.Presenter presenter) {
        // Called by the presenter to register itself; the field is null until this runs.
        this.presenter = presenter;
    }

    @Override
    public void handleMyQualification(CertificatesBean bean) {
        // A null record shows the "no data" tip and returns before any view is touched. Anything
        // shown before then stays on screen.
        if (bean == null) {
            showTip("无数据");
            return;
        }
        // Empty or null strings are shown as the "- -" placeholder; the other fields below use the
        // same rule.
        getBinding().name.setText(TextUtils.isEmpty(bean.getUserName()) ? "- -" : bean.getUserName());
        getBinding().phone.setText(TextUtils.isEmpty(bean.getUserPhone()) ? "- -" : bean.getUserPhone());
        // Photos are replaced only when the new list is non-empty. A null section or an empty list
        // leaves the previous photos in place instead of clearing the grid.
        if (bean.getIdCardInformation() != null && !ArrayUtils.isEmpty(bean.getIdCardInformation().getPics())) {
            idPic.clear();
            idPic.addAll(bean.getIdCardInformation().getPics());
            idAdapter.notifyDataSetChanged();
        }
        binding.tvIdNum.setText(bean.getIdCardInformation() != null && !TextUtils.isEmpty(bean.getIdCardInformation().getIdCardNo()) ?
                bean.getIdCardInformation().getIdCardNo() : "- -");
        // A closing date of 0 counts as no date and shows "- -"; any other value goes through
        // DateUtils.formatYMD. The three expiry fields below use the same rule, each with its own
        // null check on the section.
        binding.idCardValidity.setText(bean.getIdCardInformation() != null && bean.getIdCardInformation().getClosingDate() != 0 ?
                DateUtils.formatYMD(bean.getIdCardInformation().getClosingDate()) : "- -");

        binding.validityPeriodOfDriverLicense.setText(bean.getDriverLicenseInfo() != null && bean.getDriverLicenseInfo()
                .getClosingDate() != 0 ? DateUtils.formatYMD(bean.getDriverLicenseInfo().getClosingDate()) : "- -");

        binding.validityPeriodOfEmploymentCertificate.setText(bean.getQualificationCertificate() != null && bean.getQualificationCertificate()
                .getClosingDate() != 0 ? DateUtils.formatYMD(bean.getQualificationCertificate().getClosingDate()) : "- -");

        binding.validityPeriodOfPressureOperationCertificate.setText(bean.getPressureVesselQualificationCertificate() != null
                && bean.getPressureVesselQualificationCertificate().getClosingDate() != 0 ?
                DateUtils.formatYMD(bean.getPressureVesselQualificationCertificate().getClosingDate()) : "- -");


        // The same replace-only-when-non-empty rule as the ID photos. Each of the three document
        // lists is cleared, refilled and then followed by a notifyDataSetChanged call on its own
        // adapter.
        if (bean.getDriverLicenseInfo() != null && !ArrayUtils.isEmpty(bean.getDriverLicenseInfo().getPics())) {
            drivePic.clear();
            drivePic.addAll(bean.getDriverLicenseInfo().getPics());
            drivingAdapter.notifyDataSetChanged();
        }
        if (bean.getQualificationCertificate() != null && !ArrayUtils.isEmpty(bean.getQualificationCertificate().getPics())) {
            qualificationCertificatePic.clear();
            qualificationCertificatePic.addAll(bean.getQualificationCertificate().getPics());
            qualificationCertificateAdapter.notifyDataSetChanged();
        }
        if (bean.getPressureVesselQualificationCertificate() != null && !ArrayUtils.isEmpty(bean.getPressureVesselQualificationCertificate().getPics())) {
            pressureVesselCertificatePic.clear();
            pressureVesselCertificatePic.addAll(bean.getPressureVesselQualificationCertificate().getPics());
            pressureVesselCertificateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleIdNum(String bean) {

    }

    @Override
    public void handleUploadSuccess() {

    }

    @Override
    public void handleYasuo(String bean,int type) {

    }


    @Override
    public void handleLicenseBean(MyLicenseBean bean) {

    }


}
