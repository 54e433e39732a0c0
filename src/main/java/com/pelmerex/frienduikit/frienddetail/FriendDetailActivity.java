/*
 * Shows one user's profile page and picks a layout for the user's own page, a friend, or a
 * non-friend. Loading is a chain of presenter calls. initData asks for the user detail, and
 * handleUserDetail either renders at once for the signed-in user or asks whether this user is a
 * friend. handleUserIsFriend renders friends, and for others it first asks for a pending invite,
 * which handleLocalInvite receives before rendering. User, friend, invite and label notifications
 * restart the chain or patch the cached label list. Calls go from a menu through a permission
 * request, then the granted hook, then the IM router's call check.
 */
package com.pelmerex.frienduikit.frienddetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.CallTask;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoHorizontalScrollGridLayoutManager;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.StringCommonUtil;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendDetailBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = FriendRouterCons.FriendDetailActivity)
public class FriendDetailActivity extends BasePermissionActivity implements FriendDetailContract.View {

    public static final String TAG = FriendDetailActivity.class.getSimpleName();
    /**
     * Holds the posts shown in the grid. The adapter keeps this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<ICircleEntity> mCircleData = new ArrayList<>();
    private FriendDetailCircleAdapter adapter;
    protected FriendDetailContract.Presenter presenter;
    protected ActivityFriendDetailBinding mBinding;

    /**
     * Stays null until the first handleUserDetail. Rendering, dialing and calls all read from it.
     */
    protected IUserBasicBean userBasicBean;
    protected String userId;
    protected boolean isFriend;
    private boolean isSelf;
    private IFriendInvite localInvite;
    /**
     * Set from the "SOURCE" extra and read only when updateViews2 picks the source label.
     */
    private int source;

    /**
     * The labels cached for this user. handleUserTags replaces the whole list, and the label add
     * and delete notifications change it one entry at a time.
     */
    private List<IContactLabel> contactLabels = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFriendDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // This expression's result is not stored. The presenter field is set only through
        // setPresenter, and initData dereferences it.
        new FriendDetailPresenter(this);
        // Must run before initData, because initData sends userId to the presenter.
        getIncomingData();
        initViews();
        initData();
    }

    protected void initViews() {
        // The loading layer stays up until one of the three render points hides it, or until
        // showError does.
        mBinding.loadingLayout.show();
        setOnClickListener(mBinding.llMediaTalk, mBinding.llFriendCircle, mBinding.ivMore,
                mBinding.llFriendMore, mBinding.llFriendPermission, mBinding.tvFriendPermission2, mBinding.llRemarks, mBinding.ivBack,
                mBinding.llAgreeFriend, mBinding.tvAddFriend, mBinding.tvSendMsg, mBinding.llLabels, mBinding.tvSetRemarkLabel,
                mBinding.llPhone, mBinding.tvDialNumber);
        // Four columns pair with the four-item cap in handleCircleList, so at most one row of
        // posts appears.
        mBinding.rvFriendCircle.setLayoutManager(new NoHorizontalScrollGridLayoutManager(this, 4));
        adapter = new FriendDetailCircleAdapter(mCircleData);
        mBinding.rvFriendCircle.setAdapter(adapter);
    }

    protected void initData() {
        Log.d(TAG, "initData: ");
        presenter.reqUserDetail(userId);
    }

    @Override
    public void showError(int res) {
        mBinding.loadingLayout.hide();
        showErrorToast(res);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUserDetail(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
        // Comparing from getSelfId() means a missing USER_ID (null) gives false and takes the
        // non-self path rather than failing here.
        if (YueyunClient.getInstance().getSelfId().equals(userId)) {
            isSelf = true;
            // The user's own page skips the friend and invite lookups, so isFriend keeps its last
            // value, which is false unless handleUserIsFriend has run.
            updateViews2();
            mBinding.loadingLayout.hide();
        } else {
            presenter.reqUserIsFriend(userId);
        }
    }

    /**
     * Renders the whole page from userBasicBean together with isFriend, isSelf and source. It must
     * be called only after userBasicBean is set.
     */
    public void updateViews2() {
        mBinding.headView.displayThumbHead(userBasicBean.getUserId());
        mBinding.tvRemark.setVisibility(View.VISIBLE);
        String remarkName = userBasicBean.getFriendSettings().getUserRemark();
        String userName = userBasicBean.getUserName();
        // A non-empty remark becomes the main name, and the user name moves to the nick line. With
        // no remark, the user name is the main name and the nick line is hidden.
        mBinding.tvRemark.setText(TextUtils.isEmpty(remarkName) ? userName : remarkName);
        mBinding.tvNick.setVisibility(TextUtils.isEmpty(remarkName) ? View.GONE : View.VISIBLE);
        mBinding.tvNick.setText("昵称:" + userName);
        mBinding.tvPhone.setText(userBasicBean.getCellPhone());

        UserExtraBean userExtraBean = userBasicBean.getUserExtraBean();
        IUserExtraBean.GenderEnum gender = userExtraBean.getGender();
        mBinding.ivGender.setVisibility(gender == IUserExtraBean.GenderEnum.NONE ? View.GONE : View.VISIBLE);
        // Any gender other than MALE sets the female drawable. It only shows when the gender is
        // not NONE, because of the line above.
        mBinding.ivGender.setImageResource(gender == IUserExtraBean.GenderEnum.MALE ? R.drawable.contact_male : R.drawable.contact_female);

        String accwx = userExtraBean.getWxId();
        // The account line needs both friendship and a non-empty id. It stays hidden on the user's
        // own page while isFriend is false.
        mBinding.tvDravivanAccount.setVisibility(isFriend && !TextUtils.isEmpty(accwx) ? View.VISIBLE : View.GONE);
        mBinding.tvDravivanAccount.setText("阅云号:" + accwx);

        String address = userExtraBean.getAddress();
        mBinding.tvAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        mBinding.tvAddress.setText("地址：" + address);

        String signature = userExtraBean.getSignature();
        mBinding.llFriendSignature.setVisibility(TextUtils.isEmpty(signature) ? View.GONE : View.VISIBLE);
        mBinding.llFriendSignature.setRightText(signature);

        if (isSelf) {    // 自己的详情页
            // On the user's own page only the more button is changed. Every other row keeps its
            // state from the layout or from an earlier render.
            mBinding.ivMore.setVisibility(View.GONE);
        } else {
            mBinding.ivMore.setVisibility(isFriend ? View.VISIBLE : View.GONE);
            if (!isFriend) {
                if (localInvite == null) {
                } else {
                }
            }
            mBinding.llRemarkPermissions.setVisibility(View.GONE);
            mBinding.flFriendInvite.setVisibility(View.GONE);
            mBinding.llRemarks.setVisibility(View.GONE);
            mBinding.llLabels.setVisibility(View.GONE);
            mBinding.llFriendSource.setVisibility(View.GONE);
            String sourceStr = "";
            // Source 1 and 2 pick a label. Any other value, including the -1 default, leaves it
            // empty. The row is hidden just above either way.
            if (source == 1) {
                sourceStr = "来自阅云号搜索";
            } else if (source == 2) {
                sourceStr = "来自扫一扫";
            }
            mBinding.llFriendSource.setRightText(sourceStr);
            mBinding.llFriendPermission.setVisibility(View.GONE);
            // For non-friends the friend-only entries are hidden and the add-friend button is
            // shown. Message and dial stay visible in both cases.
            mBinding.llFriendMore.setVisibility(isFriend ? View.VISIBLE : View.GONE);
            mBinding.llFriendCircle.setVisibility(isFriend ? View.VISIBLE : View.GONE);
            mBinding.tvSendMsg.setVisibility(View.VISIBLE);
            mBinding.tvDialNumber.setVisibility(View.VISIBLE);
            mBinding.tvAddFriend.setVisibility(isFriend ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void handleUserIsFriend(Boolean isFriend) {
        Log.d(TAG, "handleUserIsFriend: ");
        this.isFriend = isFriend;
        if (isFriend) {
            updateViews2();
            mBinding.loadingLayout.hide();
        } else {
            // Non-friends are not rendered yet. The invite has to be known first because the
            // add-friend button's action depends on localInvite.
            presenter.queryInviteNotify(userId);
        }
    }

    @Override
    public void handleLocalInvite(IFriendInvite iFriendInvite) {
        Log.d(TAG, "handleLocalInvite: ");
        // This is stored before rendering so that the next add-friend click reads the current
        // invite.
        localInvite = iFriendInvite;
        updateViews2();
        mBinding.loadingLayout.hide();
    }

    @Override
    public void handleUserChange(UserChangedBean changedBean) {
        Log.d(TAG, "handleUserChange: ");
        // One matching entry is enough. The break keeps a batch that names this user more than
        // once from starting several reloads.
        for (IUserBasicBean basicBean : changedBean.getChangedBeans()) {
            if (basicBean.getUserId().equals(userId)) {
                initData();
                break;
            }
        }

    }

    @Override
    public void handleFriendChanged(FriendChangedBean changedBean) {
        Log.d(TAG, "handleFriendChanged: ");
        IUserBasicBean basicBean = changedBean.getAddFriend();
        // The added friend is checked first, and the return keeps one change that names this user
        // as both added and deleted to a single reload.
        if (null != basicBean && basicBean.getUserId().equals(userId)) {
            initData();
            return;
        }
        basicBean = changedBean.getDeletedFriend();
        if (null != basicBean && basicBean.getUserId().equals(userId)) {
            initData();
        }
    }

    @Override
    public void handleFriendInviteChanged(FriendInviteChangeBean bean) {
        Log.d(TAG, "handleFriendInviteChanged: " + bean);
        // Any invite change reloads the page, whoever it concerns.
        initData();
    }

    @Override
    public void handleUserTags(List<IContactLabel> labels) {
        // The new list replaces the old one. A null list counts as empty.
        contactLabels.clear();
        if (labels != null) {
            contactLabels.addAll(labels);
        }
        updateRemarkAndLabels();
        // Asking for the detail again restarts the whole load chain, so the page is rendered again
        // after the labels arrive.
        presenter.reqUserDetail(userId);
    }

    private void updateRemarkAndLabels() {
        Log.d(TAG, "updateRemarkAndLabels: " + contactLabels);
        // With no labels the row text is not touched.
        if (!contactLabels.isEmpty()) {
            Log.d(TAG, "updateRemarkAndLabels: ");
            StringBuilder labelBuilder = new StringBuilder();
            for (IContactLabel contactLabel : contactLabels) {
                labelBuilder.append(contactLabel.getTagName());
                labelBuilder.append(",");
            }
            // Removes the trailing comma. For labels "A" and "B" the builder holds "A,B," and
            // becomes "A,B". The list is non-empty here, so length() - 1 is at least 0.
            labelBuilder.deleteCharAt(labelBuilder.length() - 1);
            mBinding.llLabels.setRightText(labelBuilder.toString());
        }
    }

    @Override
    public void notifyContactLabelUserDel(IContactLabelUser contactLabelUser) {
        // Label changes for other users are ignored.
        if (!contactLabelUser.getUserId().equals(userId)) {
            return;
        }
        ContactLabel labelUser = contactLabelUser.getContactLabel();
        // Removal depends on ContactLabel equality. A label not in the cache leaves the list
        // unchanged, but the text is still rebuilt.
        contactLabels.remove(labelUser);
        updateRemarkAndLabels();
    }

    @Override
    public void notifyContactLabelUserAdd(IContactLabelUser contactLabelUser) {
        if (!contactLabelUser.getUserId().equals(userId)) {
            return;
        }
        ContactLabel labelUser = contactLabelUser.getContactLabel();
        // The label is appended without checking for duplicates, so one that is already cached
        // appears twice in the text.
        contactLabels.add(labelUser);
        updateRemarkAndLabels();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == mBinding.llMediaTalk) {
            onVideoCallClick();
        } else if (v == mBinding.llFriendCircle) {
            onFriendCircleClick();
        } else if (v == mBinding.ivMore) {
            onMoreClick();
        } else if (v == mBinding.llFriendMore) {
            onFriendMoreClick();
        } else if (v == mBinding.llFriendPermission || v == mBinding.tvFriendPermission2) {
            onPermissionClick();
        } else if (v == mBinding.llRemarks || v == mBinding.llLabels || v == mBinding.tvSetRemarkLabel) {
            onSetRemarkClick();
        } else if (v == mBinding.ivBack) {
            onBackClick();
        } else if (v == mBinding.tvAddFriend) {
            // The agree screen opens only when a local invite exists with agree status 0. No
            // invite, or any other status, opens the friend-request screen.
            if (localInvite != null && localInvite.getAgreeStatus() == 0) {
                onAgreeFriendClick();
            } else {
                onAddFriendClick();
            }
        } else if (v == mBinding.tvSendMsg) {
            onSendMsgClick();
        } else if (v == mBinding.tvDialNumber) {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + userBasicBean.getCellPhone()));
            startActivity(intent);
        } else if (v == mBinding.llPhone) {
            // The two menu entries map in order to item1 and item2, which onPhoneMenuClick checks.
            DialogUtil.showFuMenuDialog(this, this::onPhoneMenuClick, new int[]{}, true, "呼叫", "复制");
        }
    }

    private void onPhoneMenuClick(View v) {
        if (v.getId() == R.id.item1) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + userBasicBean.getCellPhone()));
            startActivity(intent);
        } else if (v.getId() == R.id.item2) {
            StringCommonUtil.copyToClipboard(getContext(), userBasicBean.getCellPhone());
        }
    }

    @Override
    protected void handleAudioCallPermissionGranted() {
        super.handleAudioCallPermissionGranted();
        sendAudioCall();
    }

    public void onSendVideoCallClick() {
        Log.d(TAG, "onSendVideoCallClick: ");
        reqVideoCallPermission();
    }

    private void sendAudioCall() {
        // A call needs the target's name, so nothing happens until the detail has loaded.
        if (userBasicBean == null) {
            return;
        }

        // The IM router either runs execute to start the call or runs busy to show a toast
        // instead.
        BaseServiceManager.getInstance().getImRouterService().sendNewCall(new CallTask() {
            @Override
            public void execute() {
                sendAudioCallImpl();
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中!");
            }
        });
    }

    @Override
    protected void handleVideoCallPermissionGranted() {
        super.handleVideoCallPermissionGranted();
        sendVideoCall();
    }

    private void sendAudioCallImpl() {
        // Both ids are strings here and are converted through presenter.getIntUserId for the call
        // screen.
        ImRouterCons.startCallAudioSenderActivity(presenter.getIntUserId(presenter.getSelfId()),
                presenter.querySelfNick(), presenter.getIntUserId(userId), userBasicBean.getUserName());
    }

    private void sendVideoCall() {
        if (userBasicBean == null) {
            return;
        }
        BaseServiceManager.getInstance().getImRouterService().sendNewCall(new CallTask() {
            @Override
            public void execute() {
                sendVideoCallImpl();
            }

            @Override
            public void busy() {
                ToastUtils.showMessage("正在通话中!");
            }
        });
    }

    private void sendVideoCallImpl() {
        ImRouterCons.startCallVideoSenderActivity(presenter.getIntUserId(presenter.getSelfId()),
                presenter.querySelfNick(), presenter.getIntUserId(userId), userBasicBean.getUserName());
    }

    public void onSendAudioCallClick() {
        Log.d(TAG, "onSendAudioCallClick: ");
        reqAudioCallPermission();
    }

    public void onSendMsgClick() {
        // The chat screen gets USER_ID, and this page closes so that going back skips it.
        ARouter.getInstance().build("/im/singlechat", "im").withString("USER_ID", userId).navigation();
        finish();
    }

    public void onAddFriendClick() {
        FriendRouterCons.startFriendRequestActivity(userId);
    }

    public void onAgreeFriendClick() {
        FriendRouterCons.startFriendAgreeActivity(userId);
    }


    public void onMoreClick() {
        FriendRouterCons.startFriendSettingActivity(userId);

    }

    @Override
    public void handleCircleList(List<ICircleEntity> circleList) {
        Log.d(TAG, "handleCircleList: " + circleList);
        mCircleData.clear();
        if (circleList != null) {
            for (ICircleEntity circleEntity : circleList) {
                List<CircleFile> medias = circleEntity.getAttaths();
                if (medias == null || medias.isEmpty()) {
                    continue;
                }
                CircleFile media = medias.get(0);
                if (media.getFileType() != 1 &&
                        media.getFileType() != 3) {
                    continue;
                }
                mCircleData.add(circleEntity);
                // The check runs after each add, so the list stops at exactly four.
                if (mCircleData.size() >= 4) {
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    protected void onVideoCallClick() {
        DialogUtil.showFuMenuDialog(FriendDetailActivity.this,
                view -> {
                    if (view.getId() == R.id.item1) {
                        onSendVideoCallClick();
                    } else if (view.getId() == R.id.item2) {
                        onSendAudioCallClick();
                    }
                },
                new int[]{}, true, "视频通话", "语音通话");
    }

    public void onFriendCircleClick() {
        CircleRouterCons.launchShareListActivity(userId);
    }

    public void onBackClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, not just the first. It can rely on presenter because
        // onCreate has already run.
        presenter.setFriendInviteReaded(userId);
    }

    private void getIncomingData() {
        // A missing "SOURCE" gives -1 and a missing "USER_ID" gives null.
        source = getIntent().getIntExtra("SOURCE", -1);
        userId = getIntent().getStringExtra("USER_ID");
    }

    public void onFriendMoreClick() {
        FriendRouterCons.startFriendMoreInfoActivity();
    }


    public void onPermissionClick() {
        FriendRouterCons.startFriendPermissionActivity(userId);
    }


    public void onSetRemarkClick() {
        FriendRouterCons.startSetRemarkAndLabelActivity(userId);
    }

    @Override
    protected void onDestroy() {
        // The null check stops a second recycle. Setting the field to null drops the reference
        // before the activity is destroyed.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
