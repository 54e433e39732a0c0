/*
 * Screen that lists ways to add a friend and shows the user's own nickname from the presenter.
 * Taps route to friend search, the QR code page, a camera scan gated on permission, back, or a
 * toast for entries not yet open. onClick passes the activity, the view and a join point to
 * AddFriendOnClickClosure, which it hands to SingleClickAspect.aroundJoinPoint. The dispatch in
 * handleOnClick runs only when that closure is run. The presenter is recycled and cleared on
 * destroy.
 */
package com.pelmerex.frienduikit.friendadd;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.scan.ScannerActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendAddBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = FriendRouterCons.AddFriendActivity)
public class AddFriendActivity extends BasePermissionActivity implements AddFriendContract.View {

    private AddFriendContract.Presenter presenter;
    private ActivityFriendAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The constructed presenter is discarded. The presenter field is set only through
        // setPresenter, and initData reads that field right after this.
        new AddFriendPresenter(this);
        initViews();
        // initData must come after the presenter is set, because it calls querySelfNick on it
        // straight away.
        initData();

    }

    private void initData() {
        String nick = presenter.querySelfNick();
        binding.tvName.setText(nick);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color
                .layout_background_color).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Builds the static description of the onClick method that each click's join point is made
     * from.
     */
    private static void initJoinPoints() {
        Factory makeJP = new Factory("AddFriendActivity.java", AddFriendActivity.class);
        onClickJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "onClick",
                "com.pelmerex.frienduikit.friendadd.AddFriendActivity", "android.view.View",
                "view", "", "void"), 53);
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    // Must run after the field above is initialized
    static {
        initJoinPoints();
    }

    /**
     * Compares the tapped view by identity against each bound view in turn. A view not in the
     * chain does nothing, and the joinPoint argument is not used. The first parameter is the
     * activity instance.
     */
    static final void handleOnClick(AddFriendActivity AddFriendActivity, View view,
                                    JoinPoint joinPoint) {
        if (view == AddFriendActivity.binding.llScan) {
            AddFriendActivity.onScanClick();
        } else if (view == AddFriendActivity.binding.llAddgroup) {
            AddFriendActivity.onAddGroupClick();
        } else if (view == AddFriendActivity.binding.llReda) {
            AddFriendActivity.onRedaClick();
        } else if (view == AddFriendActivity.binding.ivBack) {
            AddFriendActivity.onBackClick();
        } else if (view == AddFriendActivity.binding.llWework) {
            AddFriendActivity.onWeworkClick();
        } else if (view == AddFriendActivity.binding.llOffical) {
            AddFriendActivity.onOfficalClick();
        } else if (view == AddFriendActivity.binding.llPhonebook) {
            AddFriendActivity.onPhonebookClick();
        } else if (view == AddFriendActivity.binding.llFriendSearch) {
            AddFriendActivity.onSearchClick();
        } else if (view == AddFriendActivity.binding.toQrCode) {
            // The QR code page opens directly, with no permission request, unlike the scan entry.
            FriendRouterCons.startMyQrcodeActivity();
        }
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // A fresh join point is made on every click, with this activity as both the this and the
        // target object.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            ProceedingJoinPoint pjp = new AddFriendOnClickClosure(state).linkClosureAndJoinPoint(69648);
            // The SingleClick annotation is found by reflection on the first click and cached in
            // the static field for later clicks.
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = AddFriendActivity.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            singleClickAspect.aroundJoinPoint(pjp, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick unchanged through rethrow rather than
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    private static Annotation onClickAnnotation;

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void initViews() {
        // Hands all nine views that handleOnClick checks to the base class's setOnClickListener.
        setOnClickListener(binding.llScan, binding.llAddgroup, binding.llReda, binding
                .llFriendSearch, binding.ivBack, binding.llWework, binding.llOffical, binding
                .llPhonebook, binding.toQrCode);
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
    public void setPresenter(AddFriendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check makes a second call, or a missing presenter, a no-op. The presenter is
        // released before super.onDestroy runs.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    public void onSearchClick() {
        FriendRouterCons.startSearchFriendActivity();
    }

    public void onPhonebookClick() {
        // The same fixed "feature not yet open" toast serves the phonebook, official, WeWork, reda
        // and add-group entries.
        ToastUtils.showMessage("功能暂未开放");
    }

    public void onOfficalClick() {
        ToastUtils.showMessage("功能暂未开放");
    }

    public void onWeworkClick() {
        ToastUtils.showMessage("功能暂未开放");
    }

    public void onBackClick() {
        finish();
    }

    public void onRedaClick() {
        ToastUtils.showMessage("功能暂未开放");
    }

    public void onAddGroupClick() {
        ToastUtils.showMessage("功能暂未开放");
    }

    @Override
    protected void handleCameraPermissionGranted() {
        // onScanClick only requests the camera permission. The scanner is started from this
        // override once the base class reports the permission as granted.
        startActivity(new Intent(AddFriendActivity.this, ScannerActivity.class));
    }

    public void onScanClick() {

        reqCameraPermission();
    }
}
