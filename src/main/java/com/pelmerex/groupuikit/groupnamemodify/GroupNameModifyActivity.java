/*
 * Screen for renaming a group. It reads the group id from the launching intent and asks the
 * presenter for the group's current info. It fills the edit box with the current name and, on
 * confirm, sends the trimmed new name back through the presenter. Clicks on the back and confirm
 * views pass through onClick, which wraps the dispatch in a closure and hands it to
 * SingleClickAspect, so the branching itself lives in onClickBody. Presenter replies come back
 * through the View methods at the bottom, and onDestroy releases the presenter.
 */
package com.pelmerex.groupuikit.groupnamemodify;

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
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupNameModifyBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * style: 群名称编辑界面
 */
@Route(path = GroupRouterCons.GroupNameModifyActivity)
public class GroupNameModifyActivity extends BaseActivity implements GroupNameModifyContract.View {

    /**
     * SingleClick annotation of onClick, looked up by reflection on the first click and reused for
     * every later click.
     */
    private static Annotation singleClickAnnotation;
    /**
     * Static description of the onClick execution, built once in the static initializer and used
     * to make a fresh join point on each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    public static final String TAG = GroupNameModifyActivity.class.getSimpleName();

    /**
     * Intent extra key under which callers pass the group id.
     */
    private static final String PARAM_GROUP_ID = "GROUP_ID";

    private ActivityGroupNameModifyBinding binding;
    private IGroupEntity groupEntity;

    private GroupNameModifyContract.Presenter presenter;

    /**
     * Group id from the intent, passed unchanged to every presenter request; it is null if the
     * extra was not supplied.
     */
    private String groupId;

    // AspectJ 织入 @SingleClick 所需的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("GroupNameModifyActivity.java", GroupNameModifyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.groupuikit.groupnamemodify.GroupNameModifyActivity",
                        "android.view.View", "view", "", "void"), 47);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupNameModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter is not kept here; the presenter field is filled only by setPresenter,
        // and initData below depends on that having already happened.
        new GroupNameModifyPresenter(this);

        // groupId must be read before initData sends it in the info request.
        getIncomingData();
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupNameModifyBack,
                binding.tvBtn
        );

        // Makes the name field focusable in touch mode and focuses it so the soft keyboard can be
        // shown for it.
        binding.etGroupName.setFocusable(true);
        binding.etGroupName.setFocusableInTouchMode(true);
        binding.etGroupName.requestFocus();
        // Calls showSoftInput on every layout pass until it returns true, then removes itself so
        // later layouts do not reopen the keyboard; if it never succeeds, the listener stays
        // registered and retries on each layout.
        binding.etGroupName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean res = m.showSoftInput(binding.etGroupName, 0);
                Log.d(TAG, "onGlobalLayout showSoftInput res: " + res);
                if (res){
                    binding.etGroupName.getViewTreeObserver().removeOnGlobalLayoutListener(this);// 软键盘弹出成功后移除监听
                }
            }
        });
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra(PARAM_GROUP_ID);
    }

    public void onBackClick() {
        finish();
    }

    public void onConfirmClick() {
        // Leading and trailing spaces are dropped; for example "  " trims to "", so nothing is
        // sent.
        String dest = binding.etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(dest)){
            return;
        }
        presenter.reqModifyGroupInfo(groupId, dest);
    }

    /**
     * Actual click handling, reached only when the closure is run. Views are compared by identity
     * with the bound widgets, and any other view is ignored.
     */
    static final void onClickBody(GroupNameModifyActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.ivGroupNameModifyBack){
            activity.onBackClick();
        }else if (view == activity.binding.tvBtn){
            activity.onConfirmClick();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Builds a join point for this call and packs this, the view and the join point into the
        // state array in the order the closure reads them. It then lets
        // SingleClickAspect.aroundJoinPoint decide whether the closure runs.
        try {
            // 交由 SingleClickAspect 环绕执行点击逻辑
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GroupNameModifyOnClickClosure(state).linkClosureAndJoinPoint(69648);
            // Reflection runs only while the static cache is empty; after the first click the
            // cached annotation is reused.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = GroupNameModifyActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow,
            // because onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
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
    public void setPresenter(GroupNameModifyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // The head image is drawn from groupId even when the entity is null.
        binding.headView.displayGroupHead(groupId);
        this.groupEntity = groupEntity;
        // With a null entity the field keeps its text and no watcher is attached.
        if (groupEntity == null){
            return;
        }
        String name = groupEntity.getGroupName();
        binding.etGroupName.setText(name);
        // Places the cursor after the last character of the current name.
        binding.etGroupName.setSelection(name.length());
        // The watcher is added after setText, so filling in the current name does not trigger it.
        // The user's first edit enables the confirm button, and the watcher then removes itself,
        // so it reacts only once.
        binding.etGroupName.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.beforeTextChanged(charSequence, i, i1, i2);
                Log.d(TAG, "beforeTextChanged: ");
            }



            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                Log.d(TAG, "onTextChanged: ");
                if (!binding.tvBtn.isEnabled()){
                    binding.tvBtn.setEnabled(true);
                }
                binding.etGroupName.removeTextChangedListener(this);
            }
        });

    }

    @Override
    public void handleGroupModify() {
        // On success a toast is shown and the screen closes.
        ToastUtils.showMessage("修改成功.");
        finish();
    }

    @Override
    protected boolean needHideKeyboardOnClickOut() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter and clears the field so nothing uses it after destruction.
        if (presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Rethrows any Throwable without wrapping it. The unchecked cast to T makes Java treat it as
     * unchecked, and the RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
