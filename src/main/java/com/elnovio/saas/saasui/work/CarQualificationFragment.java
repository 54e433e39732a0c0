/*
 * Shows one vehicle's qualification details: its car number, car type, insurance rows and two
 * image grids, each with its own dates. initView builds the three list adapters, then creates the
 * presenter. When the host is CapacityQualificationActivity, it requests details for that
 * activity's car id. The result arrives in handleSucc, which refills the lists behind the adapters
 * and sets the text fields. The presenter is recycled and dropped in onDestroyView.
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
import com.elnovio.saas.databinding.FragmentCarQualificationLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.BaoxianAdapter;
import com.elnovio.saas.saasui.work.adapter.ZizhiImgAdapter;
import com.elnovio.saas.saasui.work.contract.CarTransportCapacityContract;
import com.elnovio.saas.saasui.work.presenter.CarTransportCapacityDetailsPresenter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class CarQualificationFragment extends BaseBindingFragment<FragmentCarQualificationLayoutBinding> implements CarTransportCapacityContract.View{
    private CarTransportCapacityContract.Presenter presenter;
    /**
     * handleSucc clears and refills these same list objects and then notifies the adapters built
     * from them in initAdapter, rather than assigning new lists.
     */
    private List<Insurance> baoxian = new ArrayList<>();
    private List<String> drivingPic = new ArrayList<>();
    private List<String> yunshuPic = new ArrayList<>();

    private BaoxianAdapter adapter;
    private ZizhiImgAdapter yunshuAdapter;
    private ZizhiImgAdapter drivingAdapter;

    /**
     * The details request is issued from initView, so this hook does nothing.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        initAdapter();
        // The presenter field is assigned only in setPresenter, so the request below depends on
        // this construction having led to that call; otherwise it would dereference null.
        new CarTransportCapacityDetailsPresenter(this);
        // The car id comes only from CapacityQualificationActivity, so under any other host no
        // request is made and the screen keeps its empty views.
        if (getActivity() instanceof CapacityQualificationActivity){
            presenter.getTransportCapacityDetails(((CapacityQualificationActivity) getActivity()).getCarId());
        }
    }

    private void initAdapter() {
        adapter = new BaoxianAdapter(baoxian);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);

        //运输证
        yunshuAdapter = new ZizhiImgAdapter(yunshuPic);
        // The span count 2 here matches the first argument of GridSpacingItemDecoration below, so
        // the spacing is worked out for the same two columns.
        getBinding().cldlyszRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置item间距，第二个参数为spacing的大小，第三个参数为是否包含边缘
        getBinding().cldlyszRv.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(),7.0F),
                false));
        getBinding().cldlyszRv.setAdapter(yunshuAdapter);

        // A tap builds a one-item list from the tapped cell's string, set as the real file id with
        // file type 1, and opens the photo viewer at index 0, so only that image is shown.
        yunshuAdapter.setOnItemClickListener(new NoDoubleItemClickListener(){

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

        //行驶证
        drivingAdapter = new ZizhiImgAdapter(drivingPic);
        getBinding().clxszRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置item间距，第二个参数为spacing的大小，第三个参数为是否包含边缘
        getBinding().clxszRv.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(getContext(),7.0F),
                false));
        getBinding().clxszRv.setAdapter(drivingAdapter);

        // This is the same viewer launch as the cldlyszRv grid, applied to the clxszRv images.
        drivingAdapter.setOnItemClickListener(new NoDoubleItemClickListener(){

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
    public void showError(int errorMsg) {
        showErrorToast(errorMsg);
    }

    /**
     * No swipe or load-more control exists on this screen, so finishing a request only closes the
     * progress dialog.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CarTransportCapacityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSucc(CarTransportCapacityDetails result) {
        if (result == null){
            return;
        }
        getBinding().carNum.setText(result.getCarNum());
        getBinding().carType.setText(result.getCarType().getDesc());
        // Insurance rows are replaced only when the new list is non-empty, so an empty list leaves
        // any rows already shown.
        if (!ArrayUtils.isEmpty(result.getInsurances())){
            baoxian.clear();
            baoxian.addAll(result.getInsurances());
            adapter.notifyDataSetChanged();
        }
        if (result.getCertificateBean() != null){
            yunshuPic.clear();
            yunshuPic.addAll(result.getCertificateBean().getPic());
            yunshuAdapter.notifyDataSetChanged();
            // A scrap period of 0 is shown as "- -". Any other value is formatted with
            // DateUtils.formatYMD.
            getBinding().scrappingPeriodOfTransportationCertificate.setText(result.getCertificateBean().getScrapPeriod()==0?"- -":
                    DateUtils.formatYMD(result.getCertificateBean().getScrapPeriod()));
        }

        // Each section is skipped when its bean is null, keeping whatever images and dates it
        // showed before.
        if (result.getBean() != null){
            drivingPic.clear();
            drivingPic.addAll(result.getBean().getPic());
            drivingAdapter.notifyDataSetChanged();
            getBinding().scrappingPeriodOfDrivingLicense.setText(result.getBean().getScrapPeriod()==0?"- -":
                    DateUtils.formatYMD(result.getBean().getScrapPeriod()));
            // The term of validity follows the same rule: 0 shows "- -", and anything else is
            // formatted as a date.
            getBinding().validityPeriodOfDrivingLicense.setText(result.getBean().getTermOfValidity()==0?"- -":
                    DateUtils.formatYMD(result.getBean().getTermOfValidity()));
        }
    }

    @Override
    public void handleGuaSUcc(GuaTransportCapacityDetails result) {

    }


    /**
     * After this, presenter is null, so any code that checks it will not send requests for a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
