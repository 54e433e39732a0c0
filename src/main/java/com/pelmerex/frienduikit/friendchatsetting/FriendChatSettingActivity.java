/*
 * Per-friend chat settings screen. It reads the friend id from the launching intent, fetches the
 * friend's profile through the presenter, and shows the avatar, display name and the top and
 * do-not-disturb toggles. Clicks go through SingleClickAspect to onClick_aroundBody0, which either
 * sends a toggle request based on the cached profile or opens another screen through router
 * helpers. basicBean is the shared state: handleUserBasic and notifyUserChanged set it, and
 * updateViews and the toggle branches read it. The presenter is recycled in onDestroy.
 */
package com.pelmerex.frienduikit.friendchatsetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.AppRouterCons;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendChatSettingBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Callers supply the friend's id as the USER_ID extra.
 */
@Route(path = FriendRouterCons.FriendChatSettingActivity)
public class FriendChatSettingActivity extends BaseActivity implements FriendChatSettingContract.View {

    // Join point data used to route onClick through the @SingleClick aspect
    private static Annotation ajc$anno$0;

    /**
     * Static description of onClick, created once in ajc$preClinit and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActivityFriendChatSettingBinding binding;

    private FriendChatSettingContract.Presenter presenter;

    /**
     * Latest profile of this friend, null until handleUserBasic. While it is null, toggle clicks
     * do nothing and updateViews leaves the screen as laid out.
     */
    private IUserBasicBean basicBean;

    /**
     * Id of the friend being configured; it also serves as the chat id for history search and
     * message clearing.
     */
    protected String friendId;

    static {
        ajc$preClinit();
    }

    /**
     * Must run during class initialization, before any click builds a join point from ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FriendChatSettingActivity.java", FriendChatSettingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelmerex.frienduikit.friendchatsetting.FriendChatSettingActivity", "android.view.View",
                        "view", "", "void"), 70);
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.layout_background_color)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true,0.2f)
            .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendChatSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not kept here. initData below relies on setPresenter having been called
        // during this constructor.
        new FriendChatSettingPresenter(this);

        // friendId must be read before initData sends it to reqUserBasic2.
        getIncomingData();
        initViews();
        initData();


    }

    private void initViews() {
        setOnClickListener(binding.tbNobother, binding.tbTop, binding.ivCreateGroup,
            binding.llSearchChatHistory, binding.ivFriendChatSettingBack,
            binding.llMsgClear, binding.hvHead, binding.tbSetChatBg, binding.complaint,
            binding.llCompany
        );

    }

    private void initData() {
        presenter.reqUserBasic2(friendId);
    }


    /**
     * Dispatches by view identity. The two toggles are matched through getRightView() and request
     * the inverse of the cached setting; for example, isTop true sends reqSetFriendTop(false,
     * friendId). The toggles are not flipped here; they change only when a new profile reaches
     * updateViews.
     */
    static final void onClick_aroundBody0(FriendChatSettingActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        Log.d(TAG, "onClick: " + id);
        if (view == activity.binding.tbNobother.getRightView()) {
            if (activity.basicBean == null) {
                return;
            }
            activity.presenter.reqSetFriendNobother(!activity.basicBean.getFriendSettings().isNobother(),
                    activity.friendId);
        } else if (view == activity.binding.tbTop.getRightView()) {
            if (activity.basicBean == null) {
                return;
            }
            activity.presenter.reqSetFriendTop(!activity.basicBean.getFriendSettings().isTop(), activity.friendId);
        } else if (view == activity.binding.ivCreateGroup) {
            activity.onCreateGroupClick();
        } else if (view == activity.binding.llSearchChatHistory) {
            activity.onChatHistoryClick();
        } else if (view == activity.binding.ivFriendChatSettingBack) {
            activity.onBackClick();
        } else if (view == activity.binding.llMsgClear) {
            activity.onMsgClearClick();
        } else if (view == activity.binding.hvHead) {
            activity.onHeadClick();
        } else if (view == activity.binding.tbSetChatBg) {
            activity.onChatBgSettingClick();
        } else if (view == activity.binding.complaint) {
            // The complaint screen is started with an explicit intent rather than a route path.
            activity.startActivity(new Intent(activity.getContext(), ComplaintActivity.class));
        }else if (view == activity.binding.llCompany) {
            // The company group screen gets a one-element list holding this friend's id, as
            // onCreateGroupClick does for the regular group screen.
            ArrayList<String> list = new ArrayList<>();
            list.add(activity.friendId);
            FriendRouterCons.launchCompanyCreateGroupActivity(list);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Wraps this call as a join point; proceeding on it runs onClick_aroundBody0 through
            // AjcClosure1 with the captured activity and view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // The SingleClick annotation is read reflectively once and then served from the static
            // cache.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = FriendChatSettingActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping.
            throw rethrow(throwable);
        }
    }

    protected void onChatBgSettingClick() {
        ImRouterCons.startChatBgSettingActivity();
    }

    public void onHeadClick() {
        FriendRouterCons.startFriendDetailActivity(friendId);
    }

    public void onMsgClearClick() {
        // Clearing goes through a two-button prompt; the listener given to DialogParams is what
        // calls onClearChatMsgClick.
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示",
                "确定清空聊天消息吗？", v -> onClearChatMsgClick()
        ));
    }

    public void onBackClick() {
        finish();
    }

    public void onClearChatMsgClick() {
        // Delegates deletion of this chat's messages, keyed by friendId, to the IM router service.
        BaseServiceManager.getInstance().getImRouterService().delMessageByChatId(friendId, 1);
    }

    public void onChatHistoryClick() {
        ImRouterCons.startSearchChatHistoryActivity(friendId, 1);
    }

    public void onCreateGroupClick() {
        ArrayList<String> list = new ArrayList<>();
        list.add(friendId);
        AppRouterCons.launchCreateGroupActivity(list);
    }

    private void getIncomingData() {
        friendId = getIntent().getStringExtra("USER_ID");
    }


    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendChatSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUserBasic(IUserBasicBean userBasicBean) {
        this.basicBean = userBasicBean;

        updateViews();
    }

    private void updateViews() {
        // Without a profile there is nothing to draw, so the views keep their current state.
        if (basicBean == null) {
            return;
        }

        binding.hvHead.displayThumbHead(friendId);

        // The display name prefers the remark: remark "Bob" shows Bob, and an empty or null remark
        // falls back to the user name.
        String remarks = basicBean.getFriendSettings().getUserRemark();

        if (TextUtils.isEmpty(remarks)) {
            binding.tvUserName.setText(basicBean.getUserName());
        } else {
            binding.tvUserName.setText(remarks);
        }

        // Both toggles are set explicitly in either state, so a stale on or off state is always
        // overwritten.
        if (basicBean.getFriendSettings().isTop()) {
            binding.tbTop.setToggleOn();
        } else {
            binding.tbTop.setToggleOff();
        }

        if (basicBean.getFriendSettings().isNobother()) {
            binding.tbNobother.setToggleOn();
        } else {
            binding.tbNobother.setToggleOff();
        }

    }

    @Override
    public void notifyUserChanged(UserChangedBean userChangedBean) {
        // Takes the first changed profile whose id equals friendId. If none matches, basicBean
        // stays as it is and updateViews only redraws it.
        for (IUserBasicBean b : userChangedBean.getChangedBeans()) {
            if (b.getUserId().equals(friendId)) {
                basicBean = b;
                break;
            }
        }

        updateViews();
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter before base teardown; clearing the field makes a repeated call
        // skip recycling.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast lets a checked throwable pass undeclared; the RuntimeException return
        // type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Closure state holds the activity, view and join point that run() replays into
     * onClick_aroundBody0.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            FriendChatSettingActivity.onClick_aroundBody0((FriendChatSettingActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
