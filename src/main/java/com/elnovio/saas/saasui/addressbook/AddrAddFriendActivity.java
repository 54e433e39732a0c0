/*
 * Shows a list of incoming friend invites below a header with search, scan and QR code entries.
 * onCreate creates the presenter, sets up the title and views, then requests the list. The list
 * arrives in handleNotifyList, which refills mData, the list shared with the adapter. Taps on a
 * row are routed by which child view was hit. A long press asks to delete the invite.
 */
package com.elnovio.saas.saasui.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.scan.ScannerActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAddrAddFriendBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.ArrayList;
import java.util.List;

public class AddrAddFriendActivity extends BasePermissionActivity implements AddrAddFriendContract.View {

    private ActivityAddrAddFriendBinding binding;
    private AddrAddFriendContract.Presenter mPresenter;

    /**
     * The adapter is built on this same list instance, so clearing or adding here changes what it
     * shows once notifyDataSetChanged runs.
     */
    private List<IFriendInvite> mData = new ArrayList<>();
    private AddrAddFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddrAddFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not kept here. mPresenter is only assigned in setPresenter, and
        // initData needs it to be non-null, so this line must run before initData.
        new AddrAddFriendPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        mPresenter.reqNotifyList();
    }

    private void initViews() {

        binding.rvNotifyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddrAddFriendAdapter(mData);

        // Registering the header as a lifecycle observer is what wires its clicks, because it
        // attaches its listeners on ON_CREATE.
        AddrAddFriendHeader headerView = new AddrAddFriendHeader(this);
        getLifecycle().addObserver(headerView);
        headerView.setOnNotifyHeaderClickListener(new AddrAddFriendHeader.OnNotifyHeaderClickListener() {
            @Override
            public void onSearchClick() {
                FriendRouterCons.startSearchFriendActivity();
            }

            @Override
            public void onScanClick() {
                clickScan();
            }

            @Override
            public void onQrcodeClick() {
                FriendRouterCons.startMyQrcodeActivity();
            }
        });
        adapter.addHeaderView(headerView.getView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into mData. A null entry is ignored.
                IFriendInvite friendInvite = mData.get(position);
                if (friendInvite == null) {
                    return;
                }
                // These two ids are the child views the adapter registers for clicks. ll_content
                // opens the detail screen; tv_status opens the agree screen only while the invite
                // is still waiting.
                if (view.getId() == R.id.ll_content) {
                    FriendRouterCons.startFriendDetailActivity(friendInvite.getUserId());
                } else if (view.getId() == R.id.tv_status) {
                    // status 0: invite still waiting for consent
                    if (friendInvite.getAgreeStatus() == 0) {
                        FriendRouterCons.startFriendAgreeActivity(friendInvite.getUserId());
                    }
                }

            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Every path returns true, which consumes the long press so no ordinary click
                // follows it.
                final IFriendInvite friendInvite = mData.get(position);
                if (friendInvite == null) {
                    return true;
                }

                showAlertTip("删除该好友申请?",
                        new DialogListener() {
                            @Override
                            public void onDialogClick(View view) {
                                // The row is removed right after the delete request without
                                // waiting for a result. The index is looked up again because the
                                // list may have been replaced since the dialog opened; indexOf
                                // then gives -1 and nothing is removed.
                                YueyunClient.getInstance().getFriendService().deleteInvite(friendInvite.getUserId());
                                int index = mData.indexOf(friendInvite);
                                if (index >= 0) {
                                    // The outer adapter field is named explicitly because the
                                    // listener's adapter parameter shadows it.
                                    AddrAddFriendActivity.this.adapter.remove(index);
                                }
                            }
                        }, new DialogListener() {
                            @Override
                            public void onDialogClick(View view) {
                                dismissProgress();
                            }
                        }, true);
                return true;
            }
        });

        binding.rvNotifyList.setAdapter(adapter);
    }


    /**
     * The scanner is opened only from handleCameraPermissionGranted, after the camera permission
     * request succeeds.
     */
    private void clickScan() {
        reqCameraPermission();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        startActivity(new Intent(this, ScannerActivity.class));
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("添加客户");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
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
    public void setPresenter(AddrAddFriendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleNotifyList(List<IFriendInvite> data) {
        // Null data leaves the list empty, and the view is refreshed in either case.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // recycle runs once, and mPresenter is then cleared so that nothing uses it after
        // destruction.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
