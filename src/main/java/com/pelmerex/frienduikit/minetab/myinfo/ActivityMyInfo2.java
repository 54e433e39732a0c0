/*
 * Displays the signed-in user's profile (avatar, nickname, phone, wx id) and lets taps open
 * editors or replace the avatar. onCreate inflates the binding, builds the presenter, wires click
 * listeners and asks the presenter for the user's details. Results come back through
 * handleSelfInfo, and user-change notifications come through handleUserChanged; both store
 * userEntity and redraw via updatePersonalInfo. Replacing the avatar goes from the camera
 * permission request to the image grid picker, then onActivityResult, then
 * presenter.reqModifyHeadView, with a progress dialog that completeRefresh later dismisses. The
 * presenter is released in onDestroy.
 */
package com.pelmerex.frienduikit.minetab.myinfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityMyInfo2Binding;

import java.util.ArrayList;
import java.util.List;

@Route(path = FriendRouterCons.ActivityMyInfo2)
public class ActivityMyInfo2 extends PhotoActivity implements ActivityMyInfoContract2.View {

    /**
     * Request code passed to startActivityForResult for the image grid; onActivityResult acts only
     * on results carrying this code.
     */
    public static final int IMAGE_PICKER = 1234;
    private ActivityMyInfo2Binding binding;
    /**
     * Localized strings loaded from resources in initView; modifyHeadWait is the progress text
     * shown while an avatar upload runs.
     */
    String titleMyIndo;
    String chooseFromPhone;
    String takePicture;
    String modifyHeadWait;

    public static final String TAG = ActivityMyInfo2.class.getSimpleName();

    /**
     * Assigned only through setPresenter and cleared in onDestroy; every use other than onDestroy
     * assumes it is non-null.
     */
    private ActivityMyInfoContract2.Presenter presenter;

    /**
     * Latest profile of the signed-in user, replaced by both the detail request and change
     * notifications; null until the first of these arrives.
     */
    private IUserBasicBean userEntity;

    /**
     * Copies userEntity into the row views; while no profile has been received it only logs, so an
     * early call cannot dereference a null entity.
     */
    public void updatePersonalInfo(){
        if (null == userEntity){
            Log.e(TAG, "updatePersonalInfo userEntity null ;");
            return;
        }

        binding.imgMyHeadView.displayThumbHead(userEntity.getUserId());
        binding.sbMyNickName.setRightText(userEntity.getUserName());
        binding.sbMyCellphone.setRightText(userEntity.getCellPhone());

        UserExtraBean userExtraBean = userEntity.getUserExtraBean();
        binding.sbWxId.setRightText(userExtraBean.getWxId());
    }



    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).fitsSystemWindows(true)
                .statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyInfo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The returned instance is not stored here; the presenter field is filled only via
        // setPresenter, which must have happened before initData, since initData calls presenter
        // directly.
        new ActivityMyInfoPresenter2(this);
        // initView has to follow inflation because it registers listeners on binding views.
        initView();
        initData();
    }

    private void initData() {
        presenter.reqSelfDetail();
    }

    /**
     * 把所有事件处理统一放在这里，判断view类型，直接处理
     * @param view
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // Matches by reference against the seven views registered in initView; any other view
        // falls through with no action.
        if (view == binding.rlMyHead) {
            onHeadClick();
        } else if (view == binding.rlMyQrcode) {
            onMyQrcodeCLick();
        } else if (view == binding.ivBack) {
            onBackClick();
        } else if (view == binding.sbMyNickName) {
            changNick();
        } else if (view == binding.sbWxId) {
            changWxId();
        } else if (view == binding.sbMyMore) {
            onExtraInfoClick();
        } else if (view == binding.sbClapClap) {
            clapClap();
        }

    }

    private void initView() {
        setOnClickListener(binding.rlMyHead, binding.sbClapClap, binding.rlMyQrcode, binding.ivBack,
                binding.sbMyNickName, binding.sbWxId, binding.sbMyMore);
        Resources resources = getResources();
        titleMyIndo = resources.getString(R.string.title_my_info);
        chooseFromPhone = resources.getString(R.string.choose_from_phone);
        takePicture = resources.getString(R.string.take_picture);
        modifyHeadWait = resources.getString(R.string.modify_head_portrait_wait);
        // Configures the shared picker for a single, camera-enabled, cropped image, which is why
        // onActivityResult reads only the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this when a request finishes, on success or error, so it closes
        // whatever progress dialog onActivityResult opened.
        dismissProgress();
    }

    @Override
    public void setPresenter(ActivityMyInfoContract2.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onCropPhoto(Intent data) {
        // Adds a scale extra of 1.0 to the crop Intent handed in.
        data.putExtra("scale", 1d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored, as are picker results whose result code
        // is not RESULT_CODE_ITEMS.
        switch (requestCode) {
            case IMAGE_PICKER:
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    // The picker returns its selection as a serialized ArrayList under
                    // extra_result_items; with multi mode off, index 0 is the chosen image.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                            "extra_result_items");
                    ImageItem img = images.get(0);
                    Log.d(TAG, "onActivityResult: " + img.path);

                    // Progress is shown before the request so the presenter's completeRefresh can
                    // dismiss it on both success and failure.
                    showProgress(modifyHeadWait);
                    presenter.reqModifyHeadView(img.path);

                }
                break;
            default:
                break;

        }
    }


    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Permission is confirmed at this point, so the grid picker is opened with IMAGE_PICKER to
        // route its result back to onActivityResult.
        Intent image_picker = new Intent(this, ImageGridActivity.class);
        startActivityForResult(image_picker, IMAGE_PICKER);
    }

    @Override
    public void handleModifyHeadView() {
        // Only shows a tip; the header view is not redrawn here.
        showTip("头像修改成功!");
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userEntity) {
        this.userEntity = userEntity;
        updatePersonalInfo();
    }

    @Override
    public void handleUserChanged(UserChangedBean bean) {
        // Updates only when the change list contains the signed-in user: for users A, self and B,
        // the loop stops at self, stores it and redraws, A and B cause no change, and a null list
        // changes nothing.
        List<IUserBasicBean> changedBeans = bean.getChangedBeans();
        if (null == changedBeans){
            return;
        }
        for (IUserBasicBean entity : changedBeans){
            if (entity.getUserId().equals(presenter.getSelfId())){
                this.userEntity = entity;
                updatePersonalInfo();
                break;
            }
        }
    }

    public void onHeadClick() {
        // Only requests camera permission; the picker is opened later from
        // handleCameraPermissionGranted.
        reqCameraPermission();
    }

    public void onMyQrcodeCLick(){
        FriendRouterCons.startMyQrcodeActivity();
    }

    private void clapClap() {
        FriendRouterCons.startClapClapActivity();
    }

    public void onBackClick() {
        finish();
    }

    public void changNick(){
        FriendRouterCons.startNickChangeActivity();
    }

    public void changWxId(){
        FriendRouterCons.startWxIdChangeActivity();
    }

    public void onExtraInfoClick(){
        FriendRouterCons.startExtraInfoActivity();
    }


    @Override
    protected void onDestroy() {
        // Recycles and drops the presenter before the base teardown; the null check keeps an unset
        // presenter or a repeated call from failing.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

}
