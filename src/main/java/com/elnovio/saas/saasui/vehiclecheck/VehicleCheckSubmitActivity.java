/*
 * Drives a vehicle check form. It reads the truck, the optional trailer and the event from the
 * intent, asks the presenter for check items and shows them in a list. The user marks each item
 * pass or fail, attaches photos and types a fail description, and the result is then submitted
 * with the stored location. Presenter replies arrive through the contract View methods, and
 * handleVecheckPro refills mData, which the adapter shares by reference. Photos follow the
 * inherited camera flow: onItemImgAdd remembers the row, permission triggers takePhoto, and after
 * cropping the compressed file is appended to that row.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.media.image.LocalPictureDisplayActivity;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityVecheckSubmitBinding;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;
import com.elnovio.saas.widgets.BottomDialog;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Deprecated
public class VehicleCheckSubmitActivity extends PhotoActivity implements VehicleCheckSubmitContract.View {

    /**
     * Holds the SingleClick annotation of onClick, which is looked up by reflection on the first
     * click and reused afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Set by the static initializer, so it is ready before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private VehicleCheckSubmitAdapter adapter;
    private ActivityVecheckSubmitBinding binding;
    private VeCheckEventBean eventBean;
    /**
     * Only assigned through setPresenter and cleared in onDestroy; subclasses call it directly.
     */
    protected VehicleCheckSubmitContract.Presenter mPresenter;
    private VecheckTruckBean truckBean;
    private VecheckTruckBean truckGuaBean;
    /**
     * Holds the result last accepted by handleVecheckPro. Submission sends this object, and its
     * items are the same CheckBean instances the user edits in mData.
     */
    protected CheckResult mCheckData;
    /**
     * The adapter holds this same list, so it must be cleared and refilled, never reassigned.
     */
    private List<CheckBean> mData = new ArrayList<>();
    /**
     * Index 0 opens the preview and index 1 deletes, matching the which checks in initViews.
     */
    String[] menuItems = new String[]{"预览", "删除"};
    /**
     * The row that receives the next photo; it is set before the camera request and read when
     * compression succeeds.
     */
    private int mAddImgPosition;

    static {
        ajc$preClinit();
    }

    // Join point of onClick, used to route clicks through SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("VehicleCheckSubmitActivity.java", VehicleCheckSubmitActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.elnovio.saas.saasui.vehiclecheck.VehicleCheckSubmitActivity", "android.view.View", "v", "",
                        "void"), 101);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVecheckSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidBug5497Workaround.assistActivity(this);
        // The new presenter is not kept here. mPresenter is only set via setPresenter, and
        // initData depends on that.
        new VehicleCheckSubmitPresenter(this);
        // Order matters: intent data is read before initData uses it, and initViews creates the
        // adapter that handleVecheckPro notifies.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    protected void getIncomingData() {
        truckBean = getIntent().getParcelableExtra("truckBean");
        truckGuaBean = getIntent().getParcelableExtra("truckGuaBean");
        eventBean = getIntent().getParcelableExtra("eventBean");
    }

    protected void initData() {
        showProgress("加载中...");
        // truckBean and eventBean must be present. Without a trailer the request gets -1 and an
        // empty trailer number.
        mPresenter.reqVecheckProjects(truckBean.getTruckId(), truckGuaBean!=null?truckGuaBean.getTruckId():-1,
                truckBean.getTruckNum(), truckGuaBean!=null?truckGuaBean.getTruckNum():"", eventBean.getTypeId(), eventBean.getName());

    }

    // Actual click handling, invoked by the aspect once the click is accepted
    static final void onClick_aroundBody0(VehicleCheckSubmitActivity activity, View v, JoinPoint joinPoint) {
        // Only the submit button is handled; any other view is ignored.
        if (v == activity.binding.tvSubmit) {
            activity.submitResult();
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The reflection lookup runs only while the cache is still empty.
            if (annotation == null) {
                annotation = VehicleCheckSubmitActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect receives the closure and the annotation; running the closure leads to
            // onClick_aroundBody0.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, through the generic cast
            // in rethrow$.
            throw rethrow$(throwable);
        }
    }




    private void submitResult() {
        if (!checkDataCorrect()) {
            ToastUtils.showMessage("请输入完整信息!");
            return;
        }
        showProgress("车检项目提交...");
        // Coordinates and address come from shared preferences as strings. The location is sent as
        // lng,lat, so lng 113.2 and lat 23.1 give 113.2,23.1.
        String lat = (String) SPUtils.get("lat", "");
        String lng = (String) SPUtils.get("lng", "");
        String addr = (String) SPUtils.get("addr", "");
        mPresenter.reqVecheckSubmit(mCheckData, lng + "," + lat, addr);
    }

    /**
     * Returns false until data has loaded. After that, each row needs a photo when hasPic is 1, a
     * pass (1) or fail (2) choice, and a description when it is a fail. With no rows it returns
     * true.
     */
    private boolean checkDataCorrect() {
        if (mCheckData == null) {
            return false;
        }
        for (CheckBean checkBean : mData) {
            CeItemBean itemBean = checkBean.getItemBean();
            if (itemBean.getHasPic() == 1) {
                if (itemBean.getTmpLocalPics().isEmpty()) {
                    return false;
                }
            }
            // 0 means neither button has been pressed yet.
            if (itemBean.getTmpResult() == 0) {
                return false;
            }
            if (itemBean.getTmpResult() == 2) {
                if (TextUtils.isEmpty(itemBean.getTmpDesc())) {
                    return false;
                }
            }

        }
        return true;
    }

    private void initViews() {
        // Only the submit button is routed through onClick.
        setOnClickListener(binding.tvSubmit);
        binding.rv.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        adapter = new VehicleCheckSubmitAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnCheckItemImgClickListener(new VehicleCheckSubmitAdapter.OnCheckItemImgClickListener() {
            @Override
            public void onCheckItemImgClick(int position, int imgPosition) {
                BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(menuItems), new BottomDialog.onTakeClickListener1() {
                    @Override
                    public void onClick(String text, int which) {
                        // Preview dismisses the menu after launching, while delete dismisses it
                        // before removing; both act on the tapped row and image index.
                        if (which ==0) {
                            onItemImgClick(position, imgPosition);
                            BottomDialog.getInstance().dismiss();
                        }else if (which==1) {
                            BottomDialog.getInstance().dismiss();
                            onItemImgRemove(position, imgPosition);
                        }

                    }
                });
            }

            @Override
            public void onCheckItemImgAddClick(int position) {
                onItemImgAdd(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Pass sets result 1 and drops any fail text. Fail sets 2 and leaves the text as
                // it is.
                CeItemBean itemBean = mData.get(position).getItemBean();
                if (view.getId() == R.id.tv_pass) {
                    itemBean.setTmpResult(1);
                    itemBean.setTmpDesc("");
                } else if (view.getId() == R.id.tv_unpass) {
                    itemBean.setTmpResult(2);
                }
                // Rebinds every row so the button styles and the description box follow the new
                // result.
                adapter.notifyDataSetChanged();
            }
        });
        binding.rv.setAdapter(adapter);
    }


    private void onItemImgAdd(int position) {
        // Remembered here because the photo only arrives later, after permission, capture and
        // crop.
        mAddImgPosition = position;
        reqCameraPermission();
    }


    @Override
    protected void clearFocus() {
        // Moving focus to the container pulls it away from any description EditText.
        binding.llContent.setFocusable(true);
        binding.llContent.setFocusableInTouchMode(true);
        binding.llContent.requestFocus();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Capture starts only after permission has been granted.
        takePhoto();
    }

    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    private void getFileParam() {
        // The source is the cropped image named by getInitPicName. The compressed copy goes to the
        // user directory under a timestamped name.
        String srcPath = YFileHelper.getPathByName(getInitPicName());
        final String newName = YDateUtils.currentTime() + "init" + ".jpg";
        Luban.with(this).load(srcPath)
                .ignoreBy(1)
                .setTargetDir(YFileHelper.getUserDir() + File.separator)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // The name is fixed before compression starts, so the returned file always
                        // carries it.
                        return newName;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        YLog.d(TAG, "getFileParam OnCompressListener onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        YLog.d(TAG, "getFileParam OnCompressListener onSuccess :" + file);
                        String path = file.getAbsolutePath();
                        // Appends the path to the row remembered in onItemImgAdd; the new photo
                        // only appears after the notify.
                        mData.get(mAddImgPosition).getItemBean().getTmpLocalPics().add(path);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error: no photo is added and the user sees no message.
                        YLog.e(TAG, "getFileParam OnCompressListener onError");
                    }
                }).launch();
    }


    private void onItemImgClick(int position, int imgPosition) {
        // Opens the viewer with just the tapped image, so index 0 is that image.
        List<String> filePathList = mData.get(position).getItemBean().getTmpLocalPics();
        String file = filePathList.get(imgPosition);
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(file);
        Intent intent_photo = new Intent(this, LocalPictureDisplayActivity.class);
        intent_photo.putExtra("INDEX", 0);
        intent_photo.putStringArrayListExtra("FILE_PATHS", fileList);
        startActivity(intent_photo);
    }




    private void onItemImgRemove(int position, int imgPosition) {

        // remove(int) deletes by position in the list, not by path.
        mData.get(position).getItemBean().getTmpLocalPics().remove(imgPosition);
        adapter.notifyDataSetChanged();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("车检");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }


    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Only hides the progress dialog.
        dismissProgress();
    }

    @Override
    public void setPresenter(VehicleCheckSubmitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Released and nulled before the base teardown runs.
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }


    @Override
    public void handleVecheckPro(CheckResult checkData) {
        //异常处理
        if (!checkResultOk(checkData)) {
            // A rejected result leaves the previous rows and mCheckData untouched.
            return;
        }
        mCheckData = checkData;
        // The list is cleared and refilled in place because the adapter holds it. The rows are the
        // result's own CheckBean objects, so the user's edits land in mCheckData.
        mData.clear();
        // If the list is null the screen stays empty, but mCheckData is still set.
        if (null != checkData.getList()) {
            Log.d(TAG, "handleVecheckPro: " + checkData.getList().size());
            mData.addAll(checkData.getList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 结果检查 可重载
     * 重写此方法 根据checkResult检查是否异常
     * 并处理
     *
     * @return true正常 false异常
     */
    protected boolean checkResultOk(CheckResult checkResult) {
        // The base rule rejects only a null result; the alert's button closes the screen.
        if (checkResult == null) {
            showAlertConfirmTip("未获取到车检项!", new DialogListener() {
                @Override
                public void onDialogClick(View v) {
                    finish();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void handleVecheckSubmit() {
        ToastUtils.showMessage("提交完成.");
        // The screen closes after a successful submit.
        finish();
    }

    @Override
    public void handleVecheckSubmitError() {
        ToastUtils.showMessage("提交失败,请在车检列表继续提交.");
        // A failed submit also closes the screen; the toast points the user to the check list.
        finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Closure whose state holds the activity, the view and the join point, in the order built in
     * onClick.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(java.lang.Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // Unpacks state by index, so the order must match the array built in onClick.
            VehicleCheckSubmitActivity.onClick_aroundBody0((VehicleCheckSubmitActivity) state[0],
                    (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

}
