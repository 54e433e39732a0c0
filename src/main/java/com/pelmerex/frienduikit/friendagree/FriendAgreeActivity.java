/*
 * Screen for accepting a friend invite. It reads the other user's id from the launching intent and
 * fetches that user's basic profile through the presenter. It then lets the user pick a friend
 * permission and edit a remark, and sends the acceptance. Requests go out through
 * FriendAgreeContract.Presenter, and results come back through handleUserBasic, handleLocalInvite
 * and handleReplyInvite. Clicks on the four registered views pass through SingleClickAspect before
 * onClick_aroundBody0 dispatches them. The profile held in userBasic decides whether confirm can
 * proceed, and the presenter is recycled in onDestroy.
 */
package com.pelmerex.frienduikit.friendagree;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendAgreeBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registered under FriendRouterCons.FriendAgreeActivity so other modules can open it through
 * ARouter by path; callers supply the target user's id as the USER_ID extra.
 */
@Route(path = FriendRouterCons.FriendAgreeActivity)
public class FriendAgreeActivity extends BaseActivity implements FriendAgreeContract.View {

    // Join point data used to route onClick through the @SingleClick aspect
    private static Annotation ajc$anno$0;

    /**
     * Static description of the onClick execution, built once in ajc$preClinit and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static final String TAG = FriendAgreeActivity.class.getSimpleName();

    private ActivityFriendAgreeBinding binding;

    private FriendAgreeContract.Presenter presenter;


    /**
     * Id of the user whose invite is being answered; it is null if the intent had no USER_ID
     * extra, and it is passed unchanged to every presenter request.
     */
    private String userId;

    /**
     * Stays null until the first successful profile fetch; onConfirmClick uses it as its readiness
     * check.
     */
    private IUserBasicBean userBasic;

    /**
     * Invite delivered by handleLocalInvite; its apply text fills tvInviteMsg.
     */
    private IFriendInvite friendInvite;

    /**
     * Permission that confirm will send; it starts at ALL and each permission row click replaces
     * it. The check marks refresh only on a row click, so until then their visibility is whatever
     * the layout sets.
     */
    private IFriendConfig.FriendPermission friendPermission = IFriendConfig.FriendPermission.ALL;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes onClick(View) as a method-execution join point; this must run in the static
        // initializer, before any click builds a join point from ajc$tjp_0.
        Factory factory = new Factory("FriendAgreeActivity.java", FriendAgreeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.friendagree.FriendAgreeActivity",
                        "android.view.View", "view", "", "void"), 61);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not kept here. The presenter field is set only in setPresenter, so
        // initData below relies on that call having happened during this constructor.
        new FriendAgreePresenter(this);

        // Order matters: userId must be read from the intent before initData sends it to
        // reqUserBasic2.
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews() {
        setOnClickListener(binding.llPermissionAll, binding.llPermissionOnlyChat,
            binding.tvConfirm, binding.ivBack);
    }

    private void initData() {
        presenter.reqUserBasic2(userId);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.layout_background_color)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }

    /**
     * Runs the real click body when the aspect proceeds. The view is matched by identity against
     * the bound views, so a click from any other view does nothing.
     */
    static final void onClick_aroundBody0(FriendAgreeActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.llPermissionAll) {
            activity.onPermissionAllClick();
        } else if (view == activity.binding.llPermissionOnlyChat) {
            activity.onPermissionOnlyChatClick();
        } else if (view == activity.binding.tvConfirm) {
            activity.onConfirmClick();
        } else if (view == activity.binding.ivBack) {
            activity.finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Wraps this call as a join point and hands it to SingleClickAspect; the closure state
            // carries this, the view and the join point so that proceeding runs
            // onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // The SingleClick annotation is looked up reflectively on the first click and cached
            // in a static field for later clicks.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = FriendAgreeActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    public void onPermissionAllClick() {
        friendPermission = IFriendConfig.FriendPermission.ALL;
        updatePermissionViews();
    }

    public void onPermissionOnlyChatClick() {
        friendPermission = IFriendConfig.FriendPermission.ONLY_CHAT;
        updatePermissionViews();
    }

    /**
     * Shows only the selected permission's check mark: ALL shows ivPermissionAll and hides
     * ivPermissionOnlyChat, and ONLY_CHAT does the reverse.
     */
    private void updatePermissionViews() {
        binding.ivPermissionAll.setVisibility(
                friendPermission == IFriendConfig.FriendPermission.ALL? View.VISIBLE : View.GONE);

        binding.ivPermissionOnlyChat.setVisibility(
                friendPermission == IFriendConfig.FriendPermission.ONLY_CHAT? View.VISIBLE : View.GONE);

    }

    public void onConfirmClick() {
        if (userBasic == null) {
            // Basic info has not arrived yet (or its request failed), so ask for it again.
            presenter.reqUserBasic2(userId);
            return;
        }
        // The remark is trimmed, so an entry of only spaces is sent as an empty string.
        String remarks = binding.etRemark.getText().toString().trim();

        // The permission and remark requests carry no callback, so their outcome is not reported.
        // Only the reply request below leads to handleReplyInvite or showError, and the screen
        // closes on the reply's success alone.
        presenter.reqUpdateFriendPermission(userId, friendPermission);

        presenter.reqChangeFriendRemarks(userId, remarks);

        // userBasic is only assigned in handleUserBasic and is checked above.
        presenter.reqReplyFriendInvite2(true, userId, userBasic.getUserName());
    }

    private void getIncomingData() {
        userId       = getIntent().getStringExtra("USER_ID");
    }

    @Override
    public void handleUserBasic(IUserBasicBean userBasicBean) {
        userBasic = userBasicBean;

        // A stored remark hides the invite text and is prefilled (remark "Bob" fills "Bob"). An
        // empty or null remark prefills the user name instead and queries the invite notice so
        // handleLocalInvite can fill tvInviteMsg.
        if (!TextUtils.isEmpty(userBasic.getFriendSettings().getUserRemark())) {
            binding.tvInviteMsg.setVisibility(View.GONE);
            binding.etRemark.setText(userBasic.getFriendSettings().getUserRemark());
        } else {
            binding.tvInviteMsg.setVisibility(View.VISIBLE);
            binding.etRemark.setText(userBasic.getUserName());
            presenter.queryInviteNotify(userId);
        }
    }

    @Override
    public void handleLocalInvite(IFriendInvite invite) {
        friendInvite = invite;

        // Places the invite's apply text in quotes after a fixed prompt.
        binding.tvInviteMsg.setText("对方发来验证消息为\"" + friendInvite.getApplyInfo() + "\"");
    }

    @Override
    public void handleReplyInvite() {
        // On a successful reply the user sees a short confirmation and the screen closes.
        ToastUtils.showMessage("同意申请.");
        finish();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Only dismisses the progress indicator; the presenter calls it after the reply request
        // ends, on success or on error.
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendAgreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter and drops the reference before the base teardown; the null check
        // keeps a repeated call from recycling twice.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Closure handed to the aspect. run ignores its argument and replays the captured activity,
     * view and join point into onClick_aroundBody0, returning null because onClick is void.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            FriendAgreeActivity.onClick_aroundBody0((FriendAgreeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
