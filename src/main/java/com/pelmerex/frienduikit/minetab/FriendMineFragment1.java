/*
 * Shows a personal-center screen that pads its root below the status bar and shows the user's
 * phone number instead of an ID. It adds rows for contact-us, a circle screen and settings.
 * Profile data flows as follows: loadData asks the presenter for the user's own details, and
 * handleSelfInfo or handleUserChanged stores the bean and redraws. Tapping contact-us starts a
 * chain that must run in order: request CALL_PHONE, receive the result in
 * onRequestPermissionsResult, hand it to permissionListener, and only on success show the dialog
 * whose option places the call.
 */
package com.pelmerex.frienduikit.minetab;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.LazyPhotoFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.FriendFragmentMine1Binding;

import java.util.List;

/**
 * @Description: 个人中心
 **/
public class FriendMineFragment1 extends LazyPhotoFragment implements MineContract.View {
    public static final String TAG = FriendMineFragment1.class.getSimpleName();
    private MineContract.Presenter presenter;

    private IUserBasicBean userEntity;
    private FriendFragmentMine1Binding binding;

    public FriendMineFragment1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FriendFragmentMine1Binding.inflate(inflater,container,false);
        // The presenter is not stored here; the field is set only through setPresenter.
        new MinePresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pushes the root's content down by the status bar height, only on KitKat and later.
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initView();
        return binding.getRoot();
    }

    private void initView() {
        setOnClickListener(binding.rlMyMaterial,binding.llContactUs,binding.llSysSettings,binding.llRiderCircle,binding.llFeedbackHelp);
    }

    private void initData() {
        presenter.reqSelfDetail();
    }


    public void updatePersonalInfo() {
        if (userEntity == null) {
            return;
        }
        binding.mineHeadView.displayThumbHttp(userEntity.getUserId());
        binding.tvMyName.setText(userEntity.getUserName());
        userEntity.getUserExtraBean();
        // The label bound as tvWxId shows the cell phone number in this screen.
        binding.tvWxId.setText(userEntity.getCellPhone());
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userEntity) {
        this.userEntity = userEntity;
        updatePersonalInfo();
    }


    @Override
    public void handleUserChanged(UserChangedBean bean) {
        List<IUserBasicBean> changedBeans = bean.getChangedBeans();
        if (changedBeans == null) {
            return;
        }
        for (IUserBasicBean changedBean : changedBeans) {
            // Stops at the first bean matching the presenter's self ID; changes for other users
            // are ignored.
            if (changedBean.getUserId().equals(presenter.getSelfId())) {
                this.userEntity = changedBean;
                updatePersonalInfo();
                break;
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == binding.rlMyMaterial) {
            // 个人信息
            FriendRouterCons.startActivityMyInfo2();
        } else if (view == binding.llSysSettings) {
            onSysSettingsClick();
        } else if (view==binding.llContactUs){
            reqCallPermission();
        }else if (view==binding.llRiderCircle){
            CircleRouterCons.launchCircleActivity();
        }else if (view==binding.llFeedbackHelp){
            
        }
    }

    private void preDialog() {
        // The dialog callback places the call only when the clicked view is lin1; other options do
        // nothing here. ACTION_CALL dials directly and needs CALL_PHONE, which is why this dialog
        // is reached only after that permission is granted.
        DialogUtil.showFuMenuDialog0(getContext(), v -> {
            if (v.getId()==R.id.lin1){
                Intent intent = new Intent();
                //指定Action
                intent.setAction(Intent.ACTION_CALL);
                //设置拨打电话
                intent.setData(Uri.parse("tel:"+"4000-000-000"));
                //开启电话拨打界面
                startActivity(intent);
            }
        },new int[0],true,"呼叫 4000-000-000");
    }

    public void reqCallPermission() {
        // Request code 10010 must match the check in permissionListener.onSucceed, or a grant will
        // not open the call dialog.
        AndPermission.with(this)
                .requestCode(10010)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shows a rationale dialog built from the Rationale passed in.
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to AndPermission along with permissionListener, the only
        // place that listener is handed over.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                permissionListener);
    }
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 10010) {
                handleCallPermissionGranted();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial leads somewhere only when hasAlwaysDeniedPermission reports true; then a
            // settings dialog is shown with request code 300, otherwise nothing happens.
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(),
                        300).show();
            }
        }
    };

    private void handleCallPermissionGranted() {
                preDialog();
    }

    /**
     * Protected so a subclass can send settings taps elsewhere.
     */
    protected void onSysSettingsClick() {
        FriendRouterCons.startPersonalSettingsActivity();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter and the binding so the destroyed views are not held; onCreateView
        // makes a new presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        initData();
    }


}
