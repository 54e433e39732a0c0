/*
 * Tab fragment that shows the signed-in user's avatar, name and id, and offers logout. The profile
 * is requested only when the lazy base class calls loadData. The reply and later change
 * notifications both replace userEntity and redraw through updatePersonalInfo. Logout asks for
 * confirmation, shows a progress dialog and calls the presenter, which calls back handleLogout on
 * success. The presenter and binding are both released in onDestroyView.
 */
package com.pelmerex.groupuikit.minetab;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.LazyPhotoFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.groupuikit.GroupLoginHelper;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.GroupFragmentMineBinding;

import java.util.List;

public class GroupMineFragment extends LazyPhotoFragment implements GroupMineContract.View {
    public static final String TAG = GroupMineFragment.class.getSimpleName();
    private GroupMineContract.Presenter presenter;
    private GroupFragmentMineBinding binding;

    /**
     * The latest profile shown. It stays null until the first reply, and updatePersonalInfo does
     * nothing while it is null.
     */
    private IUserBasicBean userEntity;

    String desConfirmExit;
    String exitWait;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GroupFragmentMineBinding.inflate(inflater, container, false);
        // The presenter is not kept here; the field is set only through setPresenter.
        new GroupMinePresenter(this);
        // Pads the root by the status bar height on KitKat and later, so the content sits below
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initView();
        return binding.getRoot();
    }

    private void initView() {
        Resources resources = getResources();
        desConfirmExit = resources.getString(R.string.group_confirm_exit);
        exitWait = resources.getString(R.string.group_exit_wait);

        setOnClickListener(binding.llLogout);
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
        UserExtraBean extraBean = userEntity.getUserExtraBean();
        // The id line is written only when the id is non-empty, so it keeps its layout text
        // otherwise.
        if (!TextUtils.isEmpty(extraBean.getWxId())) {
            binding.tvWxId.setText("阅云号:" + extraBean.getWxId());
        }
    }

    @Override
    public void handleSelfInfo(IUserBasicBean deatilBean) {
        userEntity = deatilBean;
        updatePersonalInfo();
    }

    @Override
    public void handleUserChanged(UserChangedBean changedBean) {
        // A notification can carry many users. Only the entry whose id matches the own id from the
        // presenter updates this screen, and the loop stops at the first match.
        List<IUserBasicBean> userBasicBeans = changedBean.getChangedBeans();
        if (userBasicBeans == null) {
            return;
        }
        for (IUserBasicBean userBasicBean : userBasicBeans) {
            if (userBasicBean.getUserId().equals(presenter.getSelfId())) {
                userEntity = userBasicBean;
                updatePersonalInfo();
                break;
            }
        }
    }

    @Override
    public void handleLogout() {
        GroupLoginHelper.exitAccount(getContext());
    }

    @Override
    protected void loadData() {
        initData();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.llLogout) {
            // The first listener confirms and starts the logout request under a progress dialog.
            // The second one only dismisses any progress dialog.
            showAlertTip(desConfirmExit, new DialogListener() {
                @Override
                public void onDialogClick(android.view.View view) {
                    showProgress(exitWait);
                    presenter.reqLogout();
                }
            }, new DialogListener() {
                @Override
                public void onDialogClick(android.view.View view) {
                    dismissProgress();
                }
            }, false);
        }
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
    public void setPresenter(GroupMineContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // Drops the view binding reference so it isn't held after the fragment's view is
        // destroyed.
        binding = null;
        super.onDestroyView();
    }
}
