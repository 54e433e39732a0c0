/*
 * Shows the signed-in user's avatar, name and ID label on a personal-center screen, and routes
 * taps on its rows to other screens. The view inflates its binding, builds a MinePresenter and
 * wires click listeners. When loadData runs, it asks the presenter for the user's own details. The
 * presenter answers through handleSelfInfo, or through handleUserChanged when a user-change notice
 * arrives; both store the bean in userEntity and redraw through updatePersonalInfo. Destroying the
 * view releases the presenter and the binding.
 */
package com.pelmerex.frienduikit.minetab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.LazyPhotoFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.databinding.FriendFragmentMineBinding;

import java.util.List;

/**
 * @Description: 个人中心
 **/
public class FriendMineFragment extends LazyPhotoFragment implements MineContract.View {
    public static final String TAG = FriendMineFragment.class.getSimpleName();
    private MineContract.Presenter presenter;

    private IUserBasicBean userEntity;
    private FriendFragmentMineBinding binding;

    public FriendMineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FriendFragmentMineBinding.inflate(inflater,container,false);
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        new MinePresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        setOnClickListener(binding.rlMyMaterial,binding.llThirdParty,binding.llSysSettings);
    }

    private void initData() {
        presenter.reqSelfDetail();
    }


    /**
     * Does nothing until a user bean has been received. The ID label is overwritten only when
     * getWxId returns non-empty text, so an empty value leaves the label as it was.
     */
    public void updatePersonalInfo() {
        if (userEntity == null) {
            return;
        }
        binding.mineHeadView.displayThumbHttp(userEntity.getUserId());
        binding.tvMyName.setText(userEntity.getUserName());
        UserExtraBean userExtraBean = userEntity.getUserExtraBean();
        if (!TextUtils.isEmpty(userExtraBean.getWxId())) {
            binding.tvWxId.setText("阅云号:" + userExtraBean.getWxId());
        } 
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
            // Only the first bean whose ID matches the presenter's self ID replaces the stored
            // user; beans for other users are ignored.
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
        }  else if (view == binding.llThirdParty) {

        }  else if (view == binding.llSysSettings) {
            onSysSettingsClick();
        }
    }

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
        // Recycling and dropping the presenter and the binding releases references to the
        // destroyed views; the next onCreateView builds a fresh presenter.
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
