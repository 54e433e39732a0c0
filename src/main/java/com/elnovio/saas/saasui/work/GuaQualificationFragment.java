/*
 * Shows a trailer's qualification record: its number and type, an insurance list, and three photo
 * grids with their dates (road transport certificate, driving licence, tank inspection
 * certificate). initView first builds the adapters over lists that the fragment owns, then creates
 * the presenter. It then requests details for the trailer id supplied by the hosting
 * CapacityQualificationActivity. Results arrive through handleGuaSUcc, which refills those same
 * list objects in place and notifies each adapter, so no adapter is ever replaced. The presenter
 * is recycled in onDestroyView.
 */
package com.elnovio.saas.saasui.work;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingFragment;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.imagepicker.util.Utils;
import com.elnovio.baselib.media.image.imagepicker.view.GridSpacingItemDecoration;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.bean.CarTransportCapacityDetails;
import com.elnovio.busi.entities.bean.GuaTransportCapacityDetails;
import com.elnovio.busi.entities.bean.IEnum.Insurance;
import com.elnovio.busi.entities.bean.RoadTransportCertificateBean;
import com.elnovio.saas.databinding.FragmentGuaQualificationLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.BaoxianAdapter;
import com.elnovio.saas.saasui.work.adapter.ZizhiImgAdapter;
import com.elnovio.saas.saasui.work.contract.CarTransportCapacityContract;
import com.elnovio.saas.saasui.work.presenter.CarTransportCapacityDetailsPresenter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class GuaQualificationFragment extends BaseBindingFragment<FragmentGuaQualificationLayoutBinding> implements CarTransportCapacityContract.View {

    /**
     * Set only through setPresenter and cleared in onDestroyView.
     */
    private CarTransportCapacityContract.Presenter presenter;

    private BaoxianAdapter adapter;
    /**
     * This list and the three photo lists below are handed to their adapters once in initAdapter.
     * After that they are only cleared and refilled, never reassigned, so the adapters always see
     * the current data.
     */
    private List<Insurance> baoxian = new ArrayList<>();

    private ZizhiImgAdapter drivingAdapter;
    private List<String> drivingPic = new ArrayList<>();

    private ZizhiImgAdapter yunshuAdapter;
    private List<String> yunshuPic = new ArrayList<>();

    private ZizhiImgAdapter tankAdapter;
    private List<String> tankPic = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The adapters must exist before any request is sent, because handleGuaSUcc calls
        // notifyDataSetChanged on them.
        initAdapter();
        new CarTransportCapacityDetailsPresenter(this);
        // Under any other host activity no request is made and the screen stays empty.
        if (getActivity() instanceof CapacityQualificationActivity) {
            // A trailer id of 0 means the capacity has no trailer, so a tip is shown and nothing
            // is requested.
            if (((CapacityQualificationActivity) getActivity()).getGuaId() == 0) {
                showTip("当前运力无挂车");
                return;
            }
            presenter.getGuaTransportCapacityDetails(((CapacityQualificationActivity) getActivity()).getGuaId());
        }
    }

    private void initAdapter() {

        //保险信息
        adapter = new BaoxianAdapter(baoxian);
        // Insurance entries stack in a single vertical list.
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);

        //道路运输证
        yunshuAdapter = new ZizhiImgAdapter(yunshuPic);
        // The certificate photos lie in a two-column grid with 7 dp spacing, converted to pixels
        // for the current screen.
        getBinding().cldlyszRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().cldlyszRv.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().cldlyszRv.setAdapter(yunshuAdapter);
        // Tapping a photo opens the viewer with only that photo. The tapped item, a file id
        // string, is wrapped as one CircleFile of file type 1 and shown from index 0.
        yunshuAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleFile file = new CircleFile();
                file.setFileType(1);
                // The cast holds because the adapter was built over a List<String>.
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> files = new ArrayList<>();
                files.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
            }
        });

        //行驶证
        drivingAdapter = new ZizhiImgAdapter(drivingPic);
        getBinding().clxszRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().clxszRv.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().clxszRv.setAdapter(drivingAdapter);
        // Uses the same single-photo viewer as the road transport certificate grid.
        drivingAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> files = new ArrayList<>();
                files.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
            }
        });

        //罐检合格证
        tankAdapter = new ZizhiImgAdapter(tankPic);
        getBinding().guanRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().guanRv.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 7), false));
        getBinding().guanRv.setAdapter(tankAdapter);
        // Uses the same single-photo viewer as the other two certificate grids.
        tankAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setRealFileId((String) adapter.getData().get(position));
                ArrayList<CircleFile> files = new ArrayList<>();
                files.add(file);
                CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
            }
        });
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
    public void setPresenter(CarTransportCapacityContract.Presenter p) {
        this.presenter = p;

    }

    /**
     * The contract also carries a vehicle-details callback. This fragment fills its views only
     * from the trailer callback below.
     */
    @Override
    public void handleSucc(CarTransportCapacityDetails bean) {

    }

    @Override
    public void handleGuaSUcc(GuaTransportCapacityDetails bean) {
        // A null result leaves everything currently shown untouched.
        if (bean == null) {
            return;
        }
        getBinding().carNum.setText(bean.getCarNum());
        getBinding().carType.setText(bean.getGuaType().getDesc());
        //保险信息
        if (!ArrayUtils.isEmpty(bean.getInsurances())) {
            baoxian.clear();
            baoxian.addAll(bean.getInsurances());
            adapter.notifyDataSetChanged();
        }

        //道路运输证
        RoadTransportCertificateBean certificateBean = bean.getCertificateBean();
        // Each certificate block is refreshed only when present; a missing block keeps its earlier
        // photos and dates.
        if (certificateBean != null) {
            yunshuPic.clear();
            yunshuPic.addAll(bean.getCertificateBean().getPic());
            yunshuAdapter.notifyDataSetChanged();
            // A scrap period of 0 is shown as "- -". Any other value is formatted as
            // year-month-day by DateUtils.formatYMD.
            getBinding().scrappingPeriodOfTransportationCertificate.setText(bean.getCertificateBean().getScrapPeriod() == 0 ? "- -" : DateUtils.formatYMD(bean.getCertificateBean().getScrapPeriod()));
        }

        //行驶证
        if (bean.getBean() != null) {
            drivingPic.clear();
            drivingPic.addAll(bean.getBean().getPic());
            drivingAdapter.notifyDataSetChanged();
            getBinding().scrappingPeriodOfDrivingLicense.setText(bean.getBean().getScrapPeriod() == 0 ? "- -" : DateUtils.formatYMD(bean.getBean().getScrapPeriod()));
            // The validity term follows the same rule: 0 shows "- -", anything else becomes a
            // year-month-day date.
            getBinding().validityPeriodOfDrivingLicense.setText(bean.getBean().getTermOfValidity() == 0 ? "- -" : DateUtils.formatYMD(bean.getBean().getTermOfValidity()));
        }

        //罐检合格证
        if (bean.getTankInspectionCertificate() != null) {
            tankPic.clear();
            tankPic.addAll(bean.getTankInspectionCertificate().getPics());
            tankAdapter.notifyDataSetChanged();
            // The tank test validity uses the same 0-means-absent rule as the other dates.
            getBinding().tankValidity.setText(bean.getTankInspectionCertificate().getTestValidity() == 0 ? "- -" : DateUtils.formatYMD(bean.getTankInspectionCertificate().getTestValidity()));
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check tolerates repeated teardown, and nulling the field releases the presenter
        // once it has been recycled.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

    }
}
