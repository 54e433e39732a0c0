/*
 * Screen for editing a group's remark. It reads a group id from the launching intent, asks the
 * presenter for the group's info, and fills the edit box with the current remark. On confirm it
 * sends the trimmed text back through the presenter. A successful update finishes the activity,
 * and errors show a toast and dismiss progress. The presenter field is only assigned through
 * setPresenter, so that call must have happened by the time onCreate reaches initData.
 */
package com.pelmerex.groupuikit.groupremark;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupRemarkBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Route(path = GroupRouterCons.GroupRemarkActivity)
public class GroupRemarkActivity extends BaseActivity implements GroupRemarkContract.View {

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click and
     * reused on every later one.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of onClick's execution, built once in the static initializer and used for
     * each runtime join point made in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static final String TAG = GroupRemarkActivity.class.getSimpleName();

    private ActivityGroupRemarkBinding binding;

    private GroupRemarkContract.Presenter presenter;

    /**
     * Group from the last handleGroupInfo call; it stays null until that arrives, and
     * onEnterGroupNameClick does nothing while it is null.
     */
    private IGroupEntity groupEntity;
    /**
     * Taken from the "GROUP_ID" extra, so it is null if the intent lacks it; it is passed as-is to
     * both presenter requests and to the head view.
     */
    private String groupId;

    static {
        ajc$preClinit();
    }

    // Static join point for onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupRemarkActivity.java", GroupRemarkActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.groupuikit.groupremark.GroupRemarkActivity",
                        "android.view.View", "view", "", "void"), 63);
    }

    /**
     * Gives the status bar a white background with dark icons and fits the content below the
     * system bars.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupRemarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GroupRemarkPresenter(this);
        // Must run before initData, which sends groupId to the presenter.
        getIncomingData();
        initViews();
        initData();
    }

    /**
     * Click body that runs when the aspect proceeds. It compares the clicked view by identity with
     * the three bound views, and any other view is ignored.
     */
    static final void onClick_aroundBody0(GroupRemarkActivity activity, View view, JoinPoint point) {
        if (view == activity.binding.ivGroupRemarkBack) {
            activity.onBackClick();
        } else if (view == activity.binding.tvBtn) {
            activity.onConfirmClick();
        } else if (view == activity.binding.tvEnterGroupName) {
            activity.onEnterGroupNameClick();
        }
    }

    // Runs the click handler through SingleClickAspect
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Runtime join point with this activity as both this and target, and the clicked view
            // as the only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure carries the activity, view and join point, so proceeding calls
            // onClick_aroundBody0 with exactly these values.
            ProceedingJoinPoint proceedingPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Reflection only happens while the cache is empty, normally just on the first click.
            if (annotation == null) {
                annotation = GroupRemarkActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect gets the closure and the annotation, and the click body runs only if the
            // aspect proceeds the closure.
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, without wrapping checked exceptions.
            throw rethrow$(throwable);
        }
    }

    /**
     * Registers the three clickable views, then focuses the remark field so the keyboard can be
     * opened on it.
     */
    private void initViews() {
        setOnClickListener(binding.ivGroupRemarkBack, binding.tvBtn, binding.tvEnterGroupName);
        binding.etGroupRemark.setFocusable(true);
        binding.etGroupRemark.setFocusableInTouchMode(true);
        binding.etGroupRemark.requestFocus();

        // 代码全局进行布局，获取view树的状态，如果布局变化就会回调此方法
        binding.etGroupRemark.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputMethodManager manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // showSoftInput returns false when the keyboard cannot be shown yet. In that case
                // the listener stays registered and tries again on the next layout pass.
                boolean b = manager.showSoftInput(binding.etGroupRemark,0);
                Log.d(TAG, "onGlobalLayout showSoftInput res: " + b);
                if (b) {
                    // Removing the listener after success stops the keyboard from being reopened
                    // on every later layout change.
                    binding.etGroupRemark.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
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
    public void setPresenter(GroupRemarkContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onBackClick() {
        finish();
    }

    public void onConfirmClick() {
        // Leading and trailing spaces are dropped, so a field holding only spaces is sent as an
        // empty remark.
        String newRemark = binding.etGroupRemark.getText().toString().trim();
        presenter.updateGroupRemark(groupId, newRemark);
    }

    public void onEnterGroupNameClick() {
        // Ignored until handleGroupInfo has stored a non-null group.
        if (groupEntity == null) return;
        // Replaces whatever is in the remark box with the group's name.
        binding.etGroupRemark.setText(groupEntity.getGroupName());
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        if (this.groupEntity == null) return;

        binding.headView.displayGroupHead(groupId);
        String groupRemark = this.groupEntity.getGroupExtraBean().getGroupRemark();
        binding.etGroupRemark.setText(groupRemark);
        // Puts the cursor after the remark, for example at 5 for a 5-character remark, or at 0
        // when it is empty.
        binding.etGroupRemark.setSelection(TextUtils.isEmpty(groupRemark) ? 0 : groupRemark.length());
        binding.tvGroupName.setText("群聊名称:" + this.groupEntity.getGroupName());

        // Added after setText so that loading the stored remark does not count as an edit; the
        // first user change enables the confirm button. Each handleGroupInfo call adds another
        // watcher.
        binding.etGroupRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                Log.d(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                Log.d(TAG, "onTextChanged: ");

                if (!binding.tvBtn.isEnabled()) {
                    binding.tvBtn.setEnabled(true);
                }

                // One-shot: once the button is enabled the watcher has no further job, so it
                // detaches itself.
                binding.etGroupRemark.removeTextChangedListener(this);
            }
        });

    }

    @Override
    public void handleGroupRemarkModify() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Recycles at most once and clears the field, so the guard skips this step if the
        // presenter was never set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Returning false turns off the base class's hide-keyboard-on-outside-click option for this
     * screen, which keeps the keyboard opened in initViews.
     */
    @Override
    protected boolean needHideKeyboardOnClickOut() {
        return false;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave onClick without being
     * declared; the return type only lets callers write it as a throw expression.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Closure the aspect runs when it proceeds; it unpacks state in the order onClick packed it:
     * activity, view, join point.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            Object[] state = this.state;
            GroupRemarkActivity.onClick_aroundBody0((GroupRemarkActivity)state[0], (View)state[1], (JoinPoint)state[2]);
            return null;
        }
    }
}
