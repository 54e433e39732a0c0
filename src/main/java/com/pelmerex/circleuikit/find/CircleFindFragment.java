/*
 * Shows the find tab: a search icon, a friend-circle entry that opens the circle screen, and a
 * red-point badge with a poster's head thumbnail. The fragment creates its presenter in
 * onCreateView and receives it through setPresenter. The badge is filled in two ways: loadData
 * reads the stored red-point value from the presenter, and notifyCircleNewPush pushes new values
 * while the view exists. Both routes go through handleCircleRedPoint, which shows or hides the
 * badge.
 */
package com.pelmerex.circleuikit.find;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.PermissionLazyFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.pelmerex.circleuikit.databinding.CircleFragmentFindBinding;

public class CircleFindFragment extends PermissionLazyFragment implements CircleFindContract.View {
    private CircleFragmentFindBinding binding;

    private CircleFindContract.Presenter presenter;

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.ivSearch) {
            onSearchClick();
        } else if (v == binding.llFriendCircle) {
            onFriendCircleClick();
        }
    }

    public void onFriendCircleClick() {
        CircleRouterCons.launchCircleActivity();
    }

    public void onSearchClick() {
        ToastUtils.showMessage("circle search");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CircleFragmentFindBinding.inflate(inflater, container, false);
        // The new presenter is not stored here; the presenter field is set only through
        // setPresenter, which loadData and onDestroyView then rely on.
        new CircleFindPresenter(this);

        // On KitKat and later, the root is padded by the status bar height so its content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }

        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        setOnClickListener(binding.ivSearch, binding.llFriendCircle);
    }

    @Override
    public void notifyCircleNewPush(String headUrl) {
        handleCircleRedPoint(headUrl);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides both the head view and the
     * dot; any other string is shown as a thumbnail and makes both visible.
     */
    private void handleCircleRedPoint(String headUrl) {
        if(!TextUtils.isEmpty(headUrl)) {
            binding.mineCircleRedHeadView.displayThumbHead(headUrl);
            binding.mineCircleRedHeadView.setVisibility(View.VISIBLE);
            binding.viewMineCircleRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.mineCircleRedHeadView.setVisibility(View.GONE);
            binding.viewMineCircleRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Recycles and drops the presenter before clearing the binding, so the fragment no longer
     * holds the destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        // The presenter's red-point value is passed on as the head URL, so a stored empty value
        // hides the badge and a non-empty one shows it.
        handleCircleRedPoint(presenter.getCircleRedPointId());
    }

    @Override
    public void showError(int errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CircleFindContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
