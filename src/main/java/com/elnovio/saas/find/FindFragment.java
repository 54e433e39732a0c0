/*
 * Fragment with search, scan and circle entries, plus an add button that toggles a popup menu, and
 * a red point with an avatar for new circle posts. onCreateView inflates the binding and creates a
 * FindPresenter. The presenter field is set only through setPresenter. Lazy loadData asks the
 * presenter for the current red-point value, and later pushes arrive through notifyCircleNewPush.
 * Both paths update the indicator through handleCircleRedPoint.
 */
package com.elnovio.saas.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnovio.baselib.PermissionLazyFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.scan.ScannerActivity;
import com.elnovio.saas.databinding.FragmentFindBinding;
import com.elnovio.saas.widgets.MainPopWindow;

public class FindFragment extends PermissionLazyFragment implements FindContract.View {

    private FragmentFindBinding binding;
    private FindContract.Presenter presenter;
    private MainPopWindow popupBigPhoto;
    /**
     * Shared by the popup. Its scan item goes through the same permission path as the scan row.
     */
    private MainPopWindow.MainPopClickListener mainPopClickListener = new MainPopWindow.MainPopClickListener() {

        @Override
        public void onScanClick() {
            scanClick();
        }

        @Override
        public void onCreateGroupClick() {
            GroupRouterCons.launchCreateGroupActivity();

        }

        @Override
        public void onFriendSearchClick() {
            FriendRouterCons.startAddFriendActivity();
        }
    };

    @SingleClick
    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with the bound views by identity.
        if (view == binding.ivChatAdd) {
            onChatAddClick();
        } else if (view == binding.ivSearch) {
            onSearchClick();
        } else if (view == binding.llScan) {
            onScanClick();
        } else if (view == binding.llFriendCircle) {
            onFriendCircleClick();
        }
    }

    public void onFriendCircleClick() {
        CircleRouterCons.launchCircleActivity();
    }

    public void onScanClick() {
        scanClick();
    }

    public void onSearchClick() {
        ImRouterCons.startSearchActivity();
    }

    public void onChatAddClick() {
        // The popup is created on the first tap and reused after that, so a second tap while it is
        // showing dismisses it.
        if (popupBigPhoto == null) {
            popupBigPhoto = new MainPopWindow(getContext());
            popupBigPhoto.setClickListener(mainPopClickListener);
        }
        if (popupBigPhoto.isShowing()) {
            popupBigPhoto.dismiss();
        } else {
            popupBigPhoto.showAsDropDown(binding.ivChatAdd);
        }
    }

    private void scanClick() {
        // The scanner is not started here. ScannerActivity opens only in
        // handleCameraPermissionGranted, once permission is granted.
        reqCameraPermission();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        startActivity(new Intent(getContext(), ScannerActivity.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFindBinding.inflate(inflater, container, false);
        // The new instance is not stored here; the presenter field is filled through setPresenter.
        new FindPresenter(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.loadingLayout.show();
        setOnClickListener(binding.ivSearch, binding.ivChatAdd,
                binding.llScan, binding.llFriendCircle);
        binding.loadingLayout.hide();
    }


    @Override
    public void notifyCircleNewPush(String headUrl) {
        handleCircleRedPoint(headUrl);
    }

    private void handleCircleRedPoint(String headUrl) {
        // A null or empty URL hides both the avatar and the dot. A non-empty URL shows both and
        // loads the avatar thumbnail.
        if (!TextUtils.isEmpty(headUrl)) {
            binding.mineCircleRedHeadView.displayThumbHead(headUrl);
            binding.mineCircleRedHeadView.setVisibility(View.VISIBLE);
            binding.viewMineCircleRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.mineCircleRedHeadView.setVisibility(View.GONE);
            binding.viewMineCircleRedPoint.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        // Releases the presenter, the binding and the popup before the base teardown.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        binding = null;
        if (popupBigPhoto != null) {
            popupBigPhoto.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        // The presenter's red-point value is passed straight in as an avatar URL, so an empty
        // value hides the indicator.
        handleCircleRedPoint(presenter.getCircleRedPointId());
    }

    @Override
    public void showError(int errorCode) {
        binding.loadingLayout.hide();
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FindContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
