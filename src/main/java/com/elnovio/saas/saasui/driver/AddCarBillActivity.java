/*
 * Screen for adding, editing, viewing or deleting one vehicle cost record made of up to nine
 * photos, a cost type, an amount and remarks. onCreate reads the intent first, because mHistory
 * and the passed record decide which controls are shown and enabled. Submitting checks the form
 * and asks the presenter to run yasuo on the photo list. handleYasuo then sends an add or a modify
 * request with the list it gets back. picVideoFiles is shared by the grid adapter, the photo
 * pickers and the submit path, while completeRefresh, handleSucc and handleDelete report the
 * outcome or close the screen.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleClickListener;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.local.CommonUtils;
import com.elnovio.busi.entities.local.Unit;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCarBillAddLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.MultiPicAdapter;
import com.elnovio.saas.saasui.driver.contract.AddCarBillContract;
import com.elnovio.saas.saasui.driver.presenter.AddCarBillPresenter;
import com.elnovio.saas.utils.ViewHelper;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加车辆费用单据
 */
public class AddCarBillActivity extends PhotoActivity implements AddCarBillContract.View {
    private ActivityCarBillAddLayoutBinding binding;
    private MultiPicAdapter adapterPics;
    private AddCarBillContract.Presenter presenter;
    /**
     * Record passed under the extra "files"; null means a new record, which selects the add path
     * on submit, the "添加成功" tip and delete-by-closing.
     */
    private CarBillBean carBillBean;
    /**
     * Built by splitting the record's file list on commas, so "a,b" gives two ids; it stays null
     * for a new record.
     */
    private List<String> fileIds;  //照片地址
    /**
     * Read from the extra "truckId" with default 0, and sent with every add, modify and delete
     * request.
     */
    private int truckId;  //请求id
    /**
     * Cost type picked in the bottom sheet; handleYasuo reads its code and value for a new record,
     * and the type label for a new record is only ever filled by that sheet, so a non-empty label
     * means this is set.
     */
    private Unit unit1;  //存费用类
    private final String chooseFromPhone = "从手机相册选取";
    private String takePicture = "照相";
    /**
     * Grid items: loaded ones carry a real file id, newly picked ones a local path; the same list
     * goes to yasuo on submit.
     */
    private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();
    /**
     * Defaults to true, so a missing "history" extra opens the record read-only with no submit or
     * delete.
     */
    private boolean mHistory = true;
    private int chosePosition = -1;

    /**
     * Order matters: the binding must exist before any view is touched, and getIntentData must run
     * before initTitle and initViews because both branch on mHistory and the loaded record.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCarBillAddLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is filled only through setPresenter.
        new AddCarBillPresenter(this);
        getIntentData();
        initTitle();
        CommonUtils.transCaseType( -1  );
        initViews();
        initData();
    }


    //透明状态栏
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initData() {
    }

    //标题栏
    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("费用上传");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // The delete action is offered only when the record may be edited.
        if(!mHistory) {//如果可操作 增加右按钮
            titleModule.setActionRightText("删除", Color.parseColor("#FF4385FF"));
            titleModule.showActionRightText(true);
        }else {
            titleModule.showActionRightText(false);
        }
        //删除
        titleModule.setRightEvent(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showAlertTip("是否删除此费用？", new DialogListener() {
                    @Override
                    public void onDialogClick(View dialog) {
                        // An unsaved new record has nothing to delete, so the screen just closes;
                        // otherwise the presenter deletes by truck id and cost id, and
                        // handleDelete closes the screen.
                        if (carBillBean == null) {//新建 未保存 直接关闭
                            finish();
                            return;
                        }
                        presenter.reqDeleteCarBill(truckId, carBillBean.getCostId());
                    }
                }, null);
            }
        });

        //返回
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIntentData() {
        carBillBean = getIntent().getParcelableExtra("files");
        if(carBillBean != null) {
            fileIds = Arrays.asList(carBillBean.getFileLists().split(","));
        }
        truckId = getIntent().getIntExtra("truckId", 0);
        mHistory = getIntent().getBooleanExtra("history", true);
    }

    /**
     * Submit checks photos, then the type label, then the amount, and stops at the first missing
     * one with a tip.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sure_btn://上传
                //部分检查数据
                if (picVideoFiles.size() <= 0) {
                    showTip("请上传图片");
                    return;
                }

                if (TextUtils.isEmpty(binding.tvCostType.getText().toString())) {
                    showTip("请选择费用类型");
                    return;
                }

                if (TextUtils.isEmpty(binding.etValue.getText().toString())) {
                    showTip("请输入费用");
                    return;
                }
                //图片压缩后 去请求
                if(carBillBean == null) {//新建
                    presenter.yasuo(picVideoFiles, true);
                    showProgress("正在新增。。。");
                }
                else {//修改
                    presenter.yasuo(picVideoFiles, false);
                    showProgress("正在修改。。。");
                }
                break;
            case R.id.tv_cost_type://费用类型
                // Cost types come from the shared dictionary; with no dictionary loaded there is
                // nothing to offer.
                if(TransportServiceShare.getInstance().getDicType() == null) {
                    showTip("暂无费用类型");
                    return;
                }
                BottomDialog.getInstance().showPop(this, TransportServiceShare.getInstance().getDicType().getLists(), new BottomDialog.onTakeClickListener() {
                    @Override
                    public void onClick(Unit unit) {
                        binding.tvCostType.setText(unit.getUnitValue());
                        unit1 = unit;
                        BottomDialog.getInstance().dismiss();
                    }
                });
                break;
            case R.id.lin_remarks://备注
                // Request code 10086 is matched again in onActivityResult.
                if(mHistory) {//历史信息不可修改
                    return;
                }
                Intent intent = new Intent(getContext(), AddCarBillRemarksActivity.class);
                // Prefills the editor with the record's saved remarks, not with the text currently
                // shown.
                if(carBillBean != null) {
                    intent.putExtra("remarks", carBillBean.getRemarks());
                }
                startActivityForResult(intent, 10086);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remarks screen returns 10010 only on confirm; leaving it with back gives a different
        // result code, so the shown remarks stay as they were.
        if(requestCode == 10086 && resultCode == 10010) {
            String remarks = data.getStringExtra("remarks");
            binding.remarks.setText(TextUtils.isEmpty(remarks) ? "" : remarks);
        }
    }

    //处理压缩文件
    @Override
    public void handleYasuo(boolean newadd, ArrayList<CircleFile> resultValue) {
        if(newadd) {//新建
            presenter.reqAddCarBill(truckId, unit1.getUnitCode(), Double.parseDouble(binding.etValue.getText().toString()), unit1.getUnitValue(), binding.remarks.getText().toString(), resultValue);
        }
        else {//修改
            presenter.reqModifyCarBill(carBillBean.getCostId(), truckId,  Double.parseDouble(binding.etValue.getText().toString()), binding.remarks.getText().toString(), resultValue);
        }
    }


    @Override
    public void handleDelete() {
        finish();
    }

    private void initViews() {
        // Not history means editable: the extra layout is shown and the amount input enabled.
        if(!mHistory) {//可修改
            binding.layout.setVisibility(View.VISIBLE);
            binding.etValue.setEnabled(true);
        }else {
            binding.layout.setVisibility(View.GONE);
            binding.etValue.setEnabled(false);
        }
        // Three columns; the same limit of 9 passed to the adapter also bounds how many photos
        // multi-pick may add.
        binding.rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        ViewHelper.setPricePointWithInteger(binding.etValue,2, 7);//保留后2位 整数7位
        adapterPics = new MultiPicAdapter(R.layout.multi_pics_item1, picVideoFiles, 9, mHistory);
        adapterPics.setOnAddClickListener(new MultiPicAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                // item1 picks from the album after storage permission and item2 shoots after
                // camera permission; both continue in the permission-granted callbacks further
                // down.
                DialogUtil.showFuMenuDialog(AddCarBillActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.item1) {
                            reqSdCardPermission();
                        } else if (v.getId() == R.id.item2) {
                            reqCameraPermission();
                        }
                    }
                }, new int[0], true, chooseFromPhone, takePicture);
            }
        });
        adapterPics.setOnImgClickListener(new MultiPicAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile file, int position) {
                // Only type-1 items open the viewer, which receives the full list and the tapped
                // position.
                if(file.getFileType() == 1) {
                    ArrayList arrayList = new ArrayList();
                    if(file.getLocalFileId() != null) {
                        arrayList.add(file.getLocalFileId());
                    }
                    else {
                        arrayList.add(file.getRealFileId());
                    }
                    CircleRouterCons.launchCirclePhotoDisplayActivity(position, picVideoFiles);
                }
            }
        });
        adapterPics.setOnItemChildClickListener(new NoDoubleItemChildClickListener(){

            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // Removes the item at the adapter position straight from the shared list, then
                // redraws the whole grid.
                picVideoFiles.remove(position);
                adapterPics.notifyDataSetChanged();
            }
        });
        binding.rvPics.setAdapter(adapterPics);

        //有数据 补上
        if(!ArrayUtils.isEmpty(fileIds)) {
            for(String s : fileIds) {
                CircleFile circleFile = new CircleFile();
                circleFile.setRealFileId(s);
                circleFile.setFileType(1);
                picVideoFiles.add(circleFile);
            }

            binding.etValue.setText(NumberDealUtil.fractionDigitFormat(carBillBean.getCostValue(), 2));
            binding.tvCostType.setText(CommonUtils.transformDic(carBillBean.getCostType(), "cost-type"));
            binding.remarks.setText(TextUtils.isEmpty(carBillBean.getRemarks()) ? "" : carBillBean.getRemarks());
            // The type is locked when editing, which is why modify requests do not send it.
            binding.tvCostType.setEnabled(false);
            binding.dialogSureBtn.setText("修改");
            adapterPics.notifyDataSetChanged();
        }
        // Submitting is possible only for editable records.
        if(mHistory) {
            binding.dialogSureBtn.setVisibility(View.GONE);
        }else {
            binding.dialogSureBtn.setVisibility(View.VISIBLE);
        }

        binding.dialogSureBtn.setOnClickListener(this);
        binding.tvCostType.setOnClickListener(this);
        binding.linRemarks.setOnClickListener(this);
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // Asks only for what still fits: with 4 photos already, 9 - 4 = 5 more may be chosen.
        chooseMutilPhoto(9 - picVideoFiles.size());
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    public void onChooseMultiPicPrepareOk(List<String> selectFileNames) {
        super.onChooseMultiPicPrepareOk(selectFileNames);
        Log.e("多选图片", selectFileNames.toString());
        for (int i = 0; i < selectFileNames.size(); i++) {
            CircleFile circleFile = new CircleFile();
            String textForUrl = YFileHelper.getPathByName(selectFileNames.get(i));
            circleFile.setLocalPath(textForUrl);
            circleFile.setFileType(1);
            picVideoFiles.add(circleFile);
        }
        adapterPics.notifyDataSetChanged();
    }

    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    @Override
    protected void onChooseCropComplete() {
        getFileParam();
    }
    private void getFileParam() {
        CircleFile circleFile = new CircleFile();
        String textForUrl = YFileHelper.getPathByName(getInitPicName());
        circleFile.setLocalPath(textForUrl);
        circleFile.setFileType(1);
        picVideoFiles.add(circleFile);
        adapterPics.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    /**
     * Hides the progress shown on submit; the tip depends only on whether a record was passed in.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
        if(carBillBean == null) {
            showTip("添加成功！");
        }
        else {
            showTip("修改成功！");
        }
    }

    @Override
    public void setPresenter(AddCarBillContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is released and nulled when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }

    /**
     * Closes the screen; completeRefresh only shows a tip and leaves it open.
     */
    @Override
    public void handleSucc() {
        finish();
    }
}
