/*
 * Screen for editing a friend's remark and showing the labels on that friend, who is picked by the
 * USER_ID intent extra. onCreate inflates the layout, creates the presenter, reads the user id,
 * wires the views and then asks for the user's basic data and labels. The answers return through
 * the Contract.View methods. The label list mData is shared with the adapter, so each change to it
 * is followed by notifyDataSetChanged. Clicks pass through SingleClickAspect before
 * onClickAroundBody0 tells the tags row, back icon and confirm button apart.
 */
package com.pelmerex.frienduikit.setremarkandlabel;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.FlowLayoutManager;
import com.elnovio.baselib.widget.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivitySetRemarkBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = FriendRouterCons.SetRemarkAndLabelActivity)
public class SetRemarkAndLabelActivity extends BaseActivity implements SetRemarkAndLabelContract.View {

    /**
     * The SingleClick annotation of onClick, looked up by reflection on the first click and reused
     * after that.
     */
    private static Annotation onClickAnnotation;
    /**
     * Static description of the onClick join point, built once in the static initializer.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    public static final String TAG = SetRemarkAndLabelActivity.class.getSimpleName();

    private ActivitySetRemarkBinding binding;

    /**
     * The same list object the adapter displays; it is edited in place and never reassigned.
     */
    private List<IContactLabel> mData = new ArrayList<>();
    private SetRemarkAndLabelAdapter adapter;

    private String userId;
    private SetRemarkAndLabelContract.Presenter presenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetRemarkBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        
        // The instance is not kept here; the presenter field is filled only by setPresenter, and
        // initData calls it below, so construction has to hand the presenter to setPresenter.
        new SetRemarkAndLabelPresenter(this);
        // Has to run before initData because both requests use userId; a missing extra leaves it
        // null.
        getIncomingData();
        initViews();
        initData();
    }

    private void getIncomingData() {
        userId = getIntent().getStringExtra("USER_ID");

    }

    private void initViews() {
        setOnClickListener(binding.rlTags,binding.ivSetRemarkBack,binding.tvConfirm);

        FlowLayoutManager manager = new FlowLayoutManager();
        binding.rvLabels.addItemDecoration(new SpaceItemDecoration(UIUtils.dp2px(5)));
        binding.rvLabels.setLayoutManager(manager);
        adapter = new SetRemarkAndLabelAdapter(mData);
        binding.rvLabels.setAdapter(adapter);
        // ACTION_UP on the label list performs a click on the tags row, so tapping the labels acts
        // like tapping the row; returning false leaves the event to the RecyclerView as well.
        binding.rvLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.rlTags.performClick();
                }
                return false;
            }
        });
    }

    public void onTagsClick() {
        Log.d(TAG, "onTagsClick: ");
        FriendRouterCons.startUserLabelManagerActivity2(userId);
    }

    public void onBackClick(){
        finish();
    }

    public void onConfirmClick(){
        // The text is trimmed, so a remark made only of spaces is sent as an empty string.
        String remark = binding.etRemark.getText().toString().trim();
        // On success handleSetRemark closes the screen; on error the screen stays open and shows
        // an error toast.
        presenter.reqSetRemark(userId,remark);
    }

    @Override
    public void notifyContactLabelUserDel(IContactLabelUser user) {
        Log.d(TAG, "notifyContactLabelUserDel: ");
        // Label notifications arrive for every user, so changes to any other user are ignored.
        if (!user.getUserId().equals(userId)) {
            return;
        }
        ContactLabel label = user.getContactLabel();
        // remove matches by the label's equals, so a label with no equal entry leaves the list
        // unchanged.
        mData.remove(label);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyContactLabelUserAdd(IContactLabelUser user) {
        Log.d(TAG, "notifyContactLabelUserAdd: ");
        if (!user.getUserId().equals(userId)) {
            return;
        }
        ContactLabel label = user.getContactLabel();
        // There is no duplicate check: a label already in the list is appended again.
        mData.add(label);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        presenter.reqUserBasic(userId);
        presenter.reqUserTags(userId);
    }

    @Override
    public void handleBasicBean(IUserBasicBean user) {
        // Prefills the edit box with the current remark, so confirming without edits sends that
        // same remark again.
        binding.etRemark.setText(user.getFriendSettings().getUserRemark());

    }

    @Override
    public void handleSetRemark() {
        finish();
    }

    @Override
    public void handleUserTags(List<IContactLabel> labels) {
        // Replaces the whole list; a null result leaves it empty.
        mData.clear();
        if (labels != null) {
            mData.addAll(labels);
        }
        adapter.notifyDataSetChanged();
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
    public void setPresenter(SetRemarkAndLabelContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a presenter that was never set; the field is cleared after
        // recycle.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


    /**
     * Runs when the aspect lets a click through. Views are compared by identity with the bound
     * ones, and any other view does nothing.
     */
    static final void onClickAroundBody0(SetRemarkAndLabelActivity setRemarkAndLabelActivity, View view, JoinPoint joinPoint) {
        if (view == setRemarkAndLabelActivity.binding.rlTags) {
            setRemarkAndLabelActivity.onTagsClick();
        } else if (view == setRemarkAndLabelActivity.binding.ivSetRemarkBack) {
            setRemarkAndLabelActivity.onBackClick();
        } else if (view == setRemarkAndLabelActivity.binding.tvConfirm) {
            setRemarkAndLabelActivity.onConfirmClick();
        }
    }

    static {
        // Runs once at class load, so joinPointStaticPart is ready before the first click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SetRemarkAndLabelActivity.java", SetRemarkAndLabelActivity.class);
        JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.setremarkandlabel.SetRemarkAndLabelActivity", "android.view.View", "view", "", "void"), 88);
        joinPointStaticPart = staticPart;
    }

    // Click handling is routed through SingleClickAspect, which decides whether onClickAroundBody0 runs.
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // A fresh join point for each click ties this activity and the clicked view to the
            // static description.
            JoinPoint joinPointMakeJP = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect singleClickAspectAspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPointMakeJP};
            // The closure holds the arguments that its run method later passes to
            // onClickAroundBody0.
            ProceedingJoinPoint proceedingJoinPointLinkClosureAndJoinPoint = new ClickAroundClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = SetRemarkAndLabelActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            SingleClick singleClick = (SingleClick) annotation;
            // Whether the click body runs is decided inside aroundJoinPoint, which receives the
            // proceedable join point and the annotation.
            singleClickAspectAspectOf.aroundJoinPoint(proceedingJoinPointLinkClosureAndJoinPoint, singleClick);
        } catch (Throwable throwable) {
            // Checked throwables leave onClick as they are, because rethrow's unchecked cast lets
            // them pass undeclared.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
