/*
 * Runs a vehicle check one item at a time. The item list comes in the launch intent, and the
 * chosen entry becomes the current item; its detail is fetched through the presenter before the
 * views are filled. The user marks the item pass (result 1) or fail (result 2), adds compressed
 * photos when the item needs them, and must write a remark on failure; checkBtn enables the submit
 * button only when those rules hold. Submitting goes through the presenter. On success the item is
 * flagged checked and the screen moves to the first unchecked entry in the list, or closes when
 * none remain. mPresenter is assigned only in setPresenter, and the presenter is created in
 * onCreate before initData uses it.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.media.image.LocalPictureDisplayActivity;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityVecheckProjectDetailBinding;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车检详情
 */
public class VecheckProjectDetailActivity extends PhotoActivity implements VecheckProjectDetailContract.View {

    private ActivityVecheckProjectDetailBinding binding;
    /**
     * Actions offered when an existing photo is tapped: index 0 previews it and index 1 deletes
     * it, matching the branches in onCheckItemImgClick.
     */
    private String[] menuItems = {"预览", "删除"};

    /**
     * Whole check list from the intent. Its entries are changed in place (result, desc, checked,
     * item bean), and onBackPressed, getUnpassCount, hasNext and handleSubmitProject all scan it.
     */
    private CheckResult mCheckResult;
    /**
     * Entry being edited, always taken from mCheckResult's list, so changes made through it show
     * up in those scans.
     */
    private CheckBean mCurrentCheckBean;

    private TitleModule titlemodule;
    private VecheckProjectDetailContract.Presenter mPresenter;

    /**
     * Becomes true on the first failed submission in this activity instance, so only that
     * submission sends isFirstBad as true.
     */
    private boolean mIsSubmitFirstUnpass = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.2f)
                .init();
    }

    /**
     * idx must be a valid index into checkResult's list, because getIncomingData reads it with
     * get(idx).
     */
    public static void launchActivity(Context context, CheckResult checkResult, int idx){
        Intent intent =  new Intent(context, VecheckProjectDetailActivity.class);
        intent.putExtra("checkResult", checkResult);
        intent.putExtra("currentIdx", idx);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVecheckProjectDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidBug5497Workaround.assistActivity(this);
        new VecheckProjectDetailPresenter(this);
        // Must run before initTitle and initData, since initData reads mCurrentCheckBean and
        // titlemodule.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    /**
     * Also called when moving to the next unchecked item. The detail reply arrives in
     * handleVecheckProjectDetail, which stores the item bean and refreshes the views.
     */
    private void initData(){
        titlemodule.setActionTitle(mCurrentCheckBean.getTitle());
        binding.title.setText(mCurrentCheckBean.getTitle());
        mPresenter.requestExamDetail(mCurrentCheckBean.getCeId());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // A pass hides the remark area, because only a failure requires text.
        if (v == binding.pass) {
            binding.pass.setTextColor(Color.parseColor("#ffffff"));
            binding.pass.setBackgroundResource(R.drawable.blue_round_4_check);
            binding.unpass.setTextColor(Color.parseColor("#4385ff"));
            binding.unpass.setBackgroundResource(R.drawable.chejian_check);
            binding.remark.setVisibility(View.GONE);
            mCurrentCheckBean.setResult(1);
            checkBtn();
        }
        else if (v == binding.unpass) {
            binding.remark.setVisibility(View.VISIBLE);
            binding.pass.setTextColor(Color.parseColor("#4385ff"));
            binding.pass.setBackgroundResource(R.drawable.chejian_check);
            binding.unpass.setTextColor(Color.parseColor("#ffffff"));
            binding.unpass.setBackgroundResource(R.drawable.red_round_4);
            // Clearing the text fires the watcher's checkBtn while the old result still holds, so
            // checkBtn is run again below after the result is set to 2. With the remark now empty,
            // that second call keeps Next disabled until text is typed.
            binding.editInfo.setText("");
            binding.remark.setVisibility(View.VISIBLE);
            mCurrentCheckBean.setResult(2);
            checkBtn();
        }
        else if (v == binding.tvNext) {
            // The progress is dismissed by completeRefresh, which both presenter callbacks call.
            showProgress("车检提交...");
            // Includes the current item when it is marked failed. For example, one earlier failure
            // plus a failing current item gives 2.
            int unpassCnt = getUnpassCount();
            // Entries with result 1 or 2 are skipped by hasNext, so this is true when no other
            // entry is still without a result.
            boolean isItemLast = !hasNext();
            boolean isGood = mCurrentCheckBean.getResult() == 1;

            List<CircleFile> fileList = new ArrayList<>();

            List<String> picList = mCurrentCheckBean.getLocalPics();

            // Each photo path becomes a CircleFile of type 1. With no photos an empty list is
            // sent, not null.
            if(!picList.isEmpty()) {
                fileList = new ArrayList<>();
                for (String path : picList) {
                    CircleFile circleFile = new CircleFile();
                    circleFile.setLocalPath(path);
                    circleFile.setFileType(1);
                    fileList.add(circleFile);
                }
            }

            // The remark field is read as is, even on a pass, and is also stored on the entry as
            // its desc.
            String bad = binding.editInfo.getText().toString();
            boolean isFirstBad = false;
            mCurrentCheckBean.setDesc(bad);
            // Coordinates and address saved in preferences default to "". The coordinate string is
            // built as "lng,lat": lng "113.2" and lat "23.1" give "113.2,23.1", and with nothing
            // stored it is just ",".
            String lat = (String) SPUtils.get("lat", "");
            String lng = (String) SPUtils.get("lng", "");
            String location = (String) SPUtils.get("addr", "");
            if(!mIsSubmitFirstUnpass && !isGood) {
                mIsSubmitFirstUnpass = true;
                isFirstBad = true;
            }

            mPresenter.requestSubmitProject(unpassCnt, isFirstBad, isItemLast,
                    mCurrentCheckBean.getCeId(), isGood, fileList, bad, mCheckResult.getCarCeId(),
                    lng + "," + lat, location);
        }
    }

    /**
     * Counts entries not yet flagged checked. With none left it closes at once; otherwise a
     * two-button dialog shows the count and closes only if the user confirms.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        int unFinishCount  =0;
        for(CheckBean checkBean : mCheckResult.getList()) {
            if(checkBean.getChecked() != 1) {
                unFinishCount ++;
            }
        }
        if(unFinishCount == 0) {
            finish();
        }else {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };
            DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("", "还有"+ unFinishCount+ "项没有检查完，是否确认退出？", listener));
        }
    }

    private int getUnpassCount() {
        int cnt = 0;
        for(CheckBean checkBean : mCheckResult.getList()) {
            if(checkBean.getResult() == 2) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Next is enabled only if every rule passes. When the item's hasPic is 1, at least one photo
     * is needed. The result must be 1 or 2. A failure (2) also needs a non-empty remark. A pass
     * (1) needs nothing more.
     */
    private void checkBtn() {
        if (mCurrentCheckBean.getLocalPics().isEmpty() && mCurrentCheckBean.getItemBean().getHasPic() == 1) {
            Log.d(TAG, "checkBtn: getTmpLocalPics isEmpty");
            binding.tvNext.setEnabled(false);
            return;
        }

        int result = mCurrentCheckBean.getResult();

        if (result != 1 && result != 2) {
            Log.d(TAG, "checkBtn: result != 1 && result != 2");
            binding.tvNext.setEnabled(false);
            return;
        }

        if (result == 2) {

            String editInfo = binding.editInfo.getText().toString();
            Log.d(TAG, "checkBtn: result == 2  desc isEmpty: "+TextUtils.isEmpty(editInfo));
            binding.tvNext.setEnabled(!TextUtils.isEmpty(editInfo));
        } else {
            Log.d(TAG, "checkBtn: result == 1");
            binding.tvNext.setEnabled(true);
        }
    }

    private void initViews(){
        setOnClickListener(binding.pass, binding.unpass, binding.tvNext);

        // A tap on the position equal to the photo count is treated as the add slot. With 2
        // photos, position 2 asks for the camera, while 0 or 1 opens the preview/delete menu.
        binding.mivVecheck.setOnItemClickListener(new VecheckMultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mCurrentCheckBean.getLocalPics().size() == position) {
                    onCheckItemImgAddClick();
                } else {
                    onCheckItemImgClick(position);
                }
            }
        });
        // Re-checks the button on every remark edit, so typing or clearing the text turns Next on
        // or off.
        binding.editInfo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkBtn();
            }
        });

    }

    private void onCheckItemImgClick(int position) {

        BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(menuItems), new BottomDialog.onTakeClickListener1() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    onItemImgClick(position);
                    BottomDialog.getInstance().dismiss();
                } else  if (index == 1) {
                    BottomDialog.getInstance().dismiss();
                    onItemImgRemove(position);
                }
            }
        });
    }

    /**
     * Previews only the tapped photo, as a one-element list starting at index 0.
     */
    private void onItemImgClick(int position) {
        String path = mCurrentCheckBean.getLocalPics().get(position);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);

        Intent intent = new Intent(this, LocalPictureDisplayActivity.class);
        intent.putExtra("INDEX", 0);
        intent.putStringArrayListExtra("FILE_PATHS", paths);
        startActivity(intent);
    }

    /**
     * Changes the list returned by getLocalPics in place and passes it back to the view. If a
     * required photo list becomes empty, checkBtn disables Next.
     */
    private void onItemImgRemove(int position) {
        List<String> paths = mCurrentCheckBean.getLocalPics();
        paths.remove(position);
        binding.mivVecheck.setList(paths);
        checkBtn();
    }

    private void onCheckItemImgAddClick() {
        // When permission is granted, handleCameraPermissionGranted takes the photo, and
        // onCropComplete then compresses it through getFileParam.
        reqCameraPermission();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    private void getFileParam() {
        // Compresses the photo saved under getInitPicName into the user directory. The name is
        // worked out once, so rename always returns the same timestamp-plus-"init.jpg" name. With
        // Luban's ignoreBy threshold of 1 KB, nearly every image is compressed.
        final String localPath = YFileHelper.getPathByName(getInitPicName());
        final String fileName = YDateUtils.currentTime() + "init.jpg";

        Luban.with(this)
                .load(localPath)
                .ignoreBy(1)
                .setTargetDir(YFileHelper.getUserDir() + File.separator)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        return fileName;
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
                        // Adds the compressed file to whichever entry is current when the callback
                        // runs, then refreshes the grid and the button.
                        List<String> paths = mCurrentCheckBean.getLocalPics();
                        paths.add(path);

                        binding.mivVecheck.setList(paths);
                        checkBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged and no photo is added, so the button
                        // state is unchanged.
                        YLog.e(TAG, "getFileParam OnCompressListener onError");
                    }
                }).launch();
    }

    private void initTitle() {
      titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitleColor(Color.parseColor("#ffffff"));
      titlemodule.setActionLeftIcon(R.drawable.icon_back);
      // The title bar's back icon goes through onBackPressed, so it shows the same
      // unfinished-items dialog.
      titlemodule.setLeftEvent(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              onBackPressed();
          }
      });
    }

    private void getIncomingData(){
        mCheckResult = getIntent().getParcelableExtra("checkResult");
        // Falls back to the first entry when no index was passed.
        int idx = getIntent().getIntExtra("currentIdx", 0);
        mCurrentCheckBean = mCheckResult.getList().get(idx);
    }

    /**----------------------------------------------Mvp---------------------------------------------*/

    @Override
    public void showError(int errorResId) {
        showErrorToast(errorResId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(VecheckProjectDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleVecheckProjectDetail(CeItemBean itemBean) {
        mCurrentCheckBean.setItemBean(itemBean);
        updateViews();
    }

    /**
     * Flags the submitted entry as checked and resets the pass/fail buttons, remark and photo grid
     * to neutral. It then moves to the first unchecked entry in list order, which may come before
     * the one just submitted, and reloads it through initData. The activity closes when every
     * entry is checked.
     */
    @Override
    public void handleSubmitProject(ExamResult1 examResult) {
        mCurrentCheckBean.setChecked(1);
        binding.mivVecheck.setList(new ArrayList<>());
        binding.pass.setTextColor(Color.parseColor("#4385ff"));
        binding.pass.setBackgroundResource(R.drawable.chejian_check);
        binding.unpass.setTextColor(Color.parseColor("#4385ff"));
        binding.unpass.setBackgroundResource(R.drawable.chejian_check);
        binding.editInfo.setText("");
        binding.tvNext.setEnabled(false);
        binding.remark.setVisibility(View.GONE);
        binding.mivVecheck.setVisibility(View.GONE);
        boolean hasNext = false;

        for(CheckBean checkBean : mCheckResult.getList()) {
            if(checkBean.getChecked() != 1) {
                mCurrentCheckBean = checkBean;
                hasNext = true;
                initData();
                break;
            }
        }

        if(!hasNext) {
            finish();
        }
    }

    private void updateViews () {
        CeItemBean detailBean = mCurrentCheckBean.getItemBean();
        binding.content.setText(detailBean.getContent());
        // The photo grid appears only for items with hasPic 1, showing the photos already attached
        // to this entry.
        if (detailBean.getHasPic() == 1) {
            binding.mivVecheck.setVisibility(View.VISIBLE);
            binding.mivVecheck.setList(mCurrentCheckBean.getLocalPics());
        } else {
            binding.mivVecheck.setVisibility(View.GONE);
        }
        // Labels the button "下一项" when another item still lacks a result, and "检查完毕" otherwise.
        if (hasNext()) {
            binding.tvNext.setText("下一项");
        } else {
            binding.tvNext.setText("检查完毕");
        }

    }

    /**
     * True if any entry other than the current one has a result that is neither 1 nor 2. For [A
     * result 1, B current, C result 0] it is true because of C; for [A result 1, B current] it is
     * false.
     */
    private boolean hasNext() {
        List<CheckBean> checkBeanList = mCheckResult.getList();
        boolean hasNext = false;
        for (CheckBean checkBean : checkBeanList) {
            if (checkBean.getResult() == 1 || checkBean.getResult() == 2 ) {
                continue;
            }
            if (checkBean != mCurrentCheckBean) {
                hasNext = true;
                break;
            }
        }
        return hasNext;
    }
}
