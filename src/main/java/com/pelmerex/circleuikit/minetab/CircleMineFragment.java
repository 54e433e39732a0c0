/*
 * Fragment that shows the signed-in user's avatar, name and extra id, and offers logout. When its
 * data loads, it asks the presenter for the user's own details. Results come back through
 * handleSelfInfo, or through handleUserChanged when a change notification names the user's own id;
 * both store userEntity and redraw it with updatePersonalInfo. Logout goes through a confirmation
 * dialog, then the presenter, then handleLogout. The presenter is recycled and the binding is
 * dropped in onDestroyView.
 */
package com.pelmerex.circleuikit.minetab;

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
import com.pelmerex.circleuikit.CircleLoginHelper;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.CircleFragmentMineBinding;

import java.util.List;

public class CircleMineFragment extends LazyPhotoFragment implements CircleMineContract.View {

    public static final String TAG = CircleMineFragment.class.getSimpleName();

    private CircleMineContract.Presenter presenter;
    private CircleFragmentMineBinding binding;
    /**
     * Last known profile of the signed-in user; null until the first successful load, which makes
     * updatePersonalInfo a no-op.
     */
    private IUserBasicBean userEntity;
    String desConfirmExit;
    String exitWait;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CircleFragmentMineBinding.inflate(inflater, container, false);
        // The new presenter is not stored here; the presenter field is assigned only through
        // setPresenter.
        new CircleMinePresenter(this);
        // Pushes the content below the status bar, since the layout can draw under it on these API
        // levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initView();
        return binding.getRoot();
    }

    private void initView() {
        Resources resources = getResources();
        desConfirmExit = resources.getString(R.string.des_confirm_exit);
        exitWait = resources.getString(R.string.exit_wait);
        setOnClickListener(binding.llLogout);
    }

    private void initData() {
        presenter.reqSelfDetail();
    }

    /**
     * Redraws the header from userEntity. The extra-id label is written only when the id is
     * non-empty, so an empty id leaves whatever text the label already had.
     */
    public void updatePersonalInfo() {
        if (userEntity == null) {
            return;
        }
        binding.mineHeadView.displayThumbHttp(userEntity.getUserId());
        binding.tvMyName.setText(userEntity.getUserName());
        UserExtraBean userExtraBean = userEntity.getUserExtraBean();
        if (!TextUtils.isEmpty(userExtraBean.getWxId())) {
            // Fills the label's prefix format with the extra id.
            binding.tvWxId.setText(String.format("阅云号:%s", userExtraBean.getWxId()));
        }

    }


    /**
     * Lazy-load hook of the base fragment; the self-detail request starts from here rather than
     * from onCreateView.
     */
    @Override
    protected void loadData() {
        initData();
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userEntity) {
        this.userEntity = userEntity;
        updatePersonalInfo();
    }

    /**
     * Ignores a null change list. Otherwise it takes the first entry whose id equals the user's
     * own id, stores it and redraws. Changes to other users leave the header untouched.
     */
    @Override
    public void handleUserChanged(UserChangedBean userChangedBean) {
        List<IUserBasicBean> changedBeans = userChangedBean.getChangedBeans();
        if (changedBeans == null) {
            return;
        }
        for (IUserBasicBean bean : changedBeans) {
            if (bean.getUserId().equals(presenter.getSelfId())) {
                this.userEntity = bean;
                updatePersonalInfo();
                break;
            }
        }
    }

    @Override
    public void handleLogout() {
        CircleLoginHelper.exitAccount(getContext());
    }

    @Override
    @SingleClick
    public void onClick(android.view.View v) {
        // Confirm shows the waiting progress and requests logout; the presenter's completeRefresh
        // later dismisses that progress. Cancel only dismisses progress.
        if (v == binding.llLogout){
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
    public void showError(int type) {
        showErrorToast(type);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CircleMineContract.Presenter p) {
        this.presenter = p;
    }

    /**
     * Recycles the presenter before clearing the binding, so it can detach from this view before
     * the views go away.
     */
    @Override
    public void onDestroyView() {
        if (this.presenter != null) {
            this.presenter.recycle();
            this.presenter = null;
        }
        binding = null;
        super.onDestroyView();
    }
}
