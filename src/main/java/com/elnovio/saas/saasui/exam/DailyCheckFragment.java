/*
 * Shows one daily-check item inside a host activity and collects the verdict: pass or fail, a
 * failure reason typed into the edit box, and a photo when the item needs one. The setters or
 * getInstance must seed the result bean, the check bean and the result id before the view is
 * created. onCreateView wires the views, then loadData fetches the item details, which decide
 * whether the photo button shows. Each change to verdict, text or photo runs nextJ, which asks
 * canNext whether the item is complete and toggles the host CheckActivity's next button. The host
 * later calls handleCheck to submit the answer.
 */
package com.elnovio.saas.saasui.exam;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.LazyPhotoFragment;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.service.ExamService;
import com.elnovio.busi.service.SaasService;
import com.elnovio.exam.BigImageActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FrgmentDailyCheckLayoutBinding;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

/**
 * 每日一检
 */
@Deprecated
public class DailyCheckFragment extends LazyPhotoFragment implements View.OnClickListener{
    /**
     * Request code handed to the permission library so this camera request can be told apart from
     * others.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1002;
    private FrgmentDailyCheckLayoutBinding binding;
    /**
     * Starts as an empty bean so the click handlers have an object to write results into;
     * setQuestionBean can replace it, and with null loadData returns early and no title is set.
     */
    private CheckBean questionBean = new CheckBean();
    private CeItemBean ceItemBean;
    /**
     * -1 means no verdict chosen yet, and canNext refuses until pass or unpass is tapped. The
     * bean's own result uses different codes: 1 for pass, 2 for fail.
     */
    private int ispass = -1; //0 不合格 1合格
    /**
     * Photo for this item; set by getFileParam after cropping and cleared by the delete button.
     * canNext requires it when the item has hasPic 1.
     */
    CircleFile circleFile;
    private DriverResultBean bean;
    /**
     * Id of the check result record, passed unchanged to reqHandCheck.
     */
    private int carCeId;

    public DailyCheckFragment() {

    }

    public void setCarCeId(int carCeId) {
        this.carCeId = carCeId;
    }

    public void setQuestionBean(CheckBean questionBean) {
        this.questionBean = questionBean;
    }

    public void setBean(DriverResultBean bean) {
        this.bean = bean;
    }

    /**
     * Data is set through setters rather than fragment arguments, so it lives only in the fields
     * of this instance.
     */
    public static DailyCheckFragment getInstance(DriverResultBean bean, CheckBean questionBean, int carCeId) {
        DailyCheckFragment fragment = new DailyCheckFragment();
        fragment.setBean(bean);
        fragment.setCarCeId(carCeId);
        fragment.setQuestionBean(questionBean);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews and loadData both use binding, so inflation must come first.
        binding = FrgmentDailyCheckLayoutBinding.inflate(inflater, container, false);
        initViews();
        loadData();
        return binding.getRoot();
    }

    private void initViews() {
        binding.pass.setOnClickListener(this);
        binding.unpass.setOnClickListener(this);
        binding.hasPic.setOnClickListener(this);
        binding.iv.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        if (questionBean != null && !TextUtils.isEmpty(questionBean.getTitle())) {
            binding.title.setText(questionBean.getTitle());
        }
        // Typing the failure reason can complete the item, so every edit re-evaluates the next
        // button.
        binding.editInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nextJ();
            }
        });
    }

    /**
     * Returns true only when a verdict is chosen, a fail verdict has a non-empty reason, and a
     * required photo exists. Example: ispass 0 with empty text gives false; ispass 1 with hasPic 1
     * and no photo gives false. Until loadData's callback sets ceItemBean, the photo rule is not
     * applied.
     */
    private boolean canNext() {
        if (-1 == ispass) {
            return false;
        }
        if (ispass != 1) {
            if (TextUtils.isEmpty(binding.editInfo.getText().toString())) {
                return false;
            }
        }
        if (ceItemBean != null && ceItemBean.getHasPic() == 1) {
            if (circleFile == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pass:
                // Pass hides the reason box; any typed text stays, but canNext ignores it when
                // ispass is 1.
                ispass = 1;
                questionBean.setResult(1);
                binding.pass.setTextColor(Color.parseColor("#ffffff"));
                binding.unpass.setTextColor(Color.parseColor("#4385ff"));
                binding.unpass.setBackgroundResource(R.drawable.chejian_check);
                binding.pass.setBackgroundResource(R.drawable.blue_round_4_check);
                binding.remark.setVisibility(View.GONE);
                nextJ();
                break;
            case R.id.unpass:
                // The reason box becomes visible because canNext now needs text for a fail
                // verdict.
                ispass = 0;
                questionBean.setResult(2);
                binding.remark.setVisibility(View.VISIBLE);
                binding.pass.setTextColor(Color.parseColor("#4385ff"));
                binding.unpass.setTextColor(Color.parseColor("#ffffff"));
                binding.unpass.setBackgroundResource(R.drawable.red_round_4);
                binding.pass.setBackgroundResource(R.drawable.chejian_check);
                nextJ();
                break;
            case R.id.has_pic:
                // All three permissions must be held to take the photo; otherwise this click asks
                // for all three instead of taking it.
                if (AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA) && AndPermission.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO) &&
                        AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    takePhoto();
                } else {
                    reqVCameraPermission();
                }
                break;
            case R.id.iv:
                // Opens the full-size view with request code 10086; a result code 10010 from it
                // makes onActivityResult take a new photo.
                Intent intent = new Intent(getActivity(), BigImageActivity.class);
                intent.putExtra("fileId", circleFile.getLocalFileId());
                startActivityForResult(intent, 10086);
                break;
            case R.id.iv_delete:
                // Clearing circleFile makes canNext fail again when the item requires a picture.
                binding.iv.setVisibility(View.GONE);
                binding.iv.setImageDrawable(null);
                binding.ivDelete.setVisibility(View.GONE);
                circleFile = null;
                nextJ();
                break;
        }
    }

    /**
     * Only a CheckActivity host has a next button; under any other host this does nothing.
     */
    private void nextJ() {
        if (canNext()) {
            if (getActivity() instanceof CheckActivity) {
                ((CheckActivity) getActivity()).setNextVis(true);
            }
        } else {
            if (getActivity() instanceof CheckActivity) {
                ((CheckActivity) getActivity()).setNextVis(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The retake runs before the superclass call; super is called for every result.
        if (requestCode == 10086 && resultCode == 10010) {
            takePhoto();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        if (questionBean == null) {
            return;
        }
        // Fetches details for the item's ceId. The callback stores them in ceItemBean and on
        // questionBean, so the photo rule in canNext applies only after it arrives.
        ExamService.getInstance().reqCheckItem(questionBean.getCeId(), new IExamCallbackNotify.CheckItemCallback() {
            @Override
            public void callbackSucc(CeItemBean bean) {
                // A null success result leaves the item without details, and the photo button
                // keeps its layout visibility.
                if (bean != null) {
                    ceItemBean = bean;
                    binding.content.setText(bean.getContent());
                    if (bean.getHasPic() == 1) {
                        binding.hasPic.setVisibility(View.VISIBLE);
                    } else {
                        binding.hasPic.setVisibility(View.GONE);
                    }
                    questionBean.setItemBean(bean);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                showErrorToast(errCode);
            }
        });
    }

    @Override
    protected void onCropComplete() {
        // Called by the base class once a photo is cropped: record the file first, then
        // re-evaluate the next button.
        getFileParam();
        nextJ();
    }

    public interface checkResultListener{
        void onResult(boolean result);
    }

    /**
     * Submits this item's answer. reasonFlag is 1 only when needRetryClick is true and the verdict
     * is fail; isLast becomes 1 or 0. The listener hears true or false from the callback, and the
     * last item also sends the start and end times in a second request and closes the host.
     */
    public void handleCheck(int ceSchemeId, boolean needRetryClick, boolean isLast,checkResultListener listener){
        //reasonFlag 是否需要重新检测
        //ceId 检测项id
        //status结果：1合格2不合格
        //fileBean 图片
        //content 不合格原因
        //carCeId   点检结果id
        int reasonFlag = needRetryClick && ispass == 0 ? 1:0;
        // This local shadows the field and maps the verdict to status codes: 1 stays 1, while 0
        // and the unset -1 both become 2.
        int ispass = this.ispass == 1 ? 1:2;
        ExamService.getInstance().reqHandCheck(ceSchemeId,reasonFlag,isLast ? 1:0, questionBean.getCeId(), ispass, circleFile, binding.editInfo.getText().toString(), carCeId, new IExamCallbackNotify.HandPaperCallback() {
            @Override
            public void callbackSucc(ExamResult1 result) {
                // The listener is told first; after that the result bean takes canOut and pass
                // from the response.
                listener.onResult(true);
                bean.setCanOutCar(result.getCanOut());
                bean.setExamResult(result.getPass());
                if (isLast) {   //最后一个把时间传去
                    // No callback is passed, so the outcome of this second request is not observed
                    // before the activity finishes.
                    SaasService.getInstance().reqHandCheck(result.getStartTime(), result.getEndTime(), bean, null);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void callbackErr(int errCode) {
                listener.onResult(false);
            }
        });
        // Runs right after the request is sent, not after its reply, so the host's first-fail flag
        // is cleared even when submission fails.
        if (this.ispass == 0 && getActivity() instanceof CheckActivity) {
            ((CheckActivity) getActivity()).setFirstUnpass(false);
        }
    }

    /**
     * Builds the file record from the base class's current picture name, with type 1 and the local
     * path derived from that name, stores it on the bean, then shows the thumbnail and delete
     * button.
     */
    private void getFileParam() {
        String path = getInitPicName();
        circleFile = new CircleFile();
        circleFile.setFileType(1);
        circleFile.setLocalPath(YFileHelper.getPathByName(path));
        questionBean.setCircleFile(circleFile);
        binding.iv.setVisibility(View.VISIBLE);
        YImageLoader.getInstance().displayImage(YFileHelper.getFileIdByName(path), binding.iv);
        binding.ivDelete.setVisibility(View.VISIBLE);
    }

    private void reqVCameraPermission() {
        // Requests camera, storage and audio together; when a rationale is needed the library's
        // dialog is shown over the activity.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .send();
    }
}
