/*
 * Shows a two-column grid of vehicle check items for one truck and lets the user open any item
 * that is not yet checked. The screen has two entry paths: with truck and event beans it asks the
 * presenter for a new check's item list, and with a vecheckId it loads that existing record.
 * Either way the presenter calls back into handleVecheckProjects, which refills the shared mData
 * list that the adapter displays. Tapping an unchecked item goes through SingleClickAspect to the
 * detail screen and closes this one. Leaving by back or the title icon asks for confirmation while
 * unchecked items remain.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityVecheckProjectListBinding;
import com.elnovio.saas.saasui.exam.adapter.GridSpaceItemDecoration;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VecheckProjectsListActivity extends BaseBindingActivity<ActivityVecheckProjectListBinding> implements VecheckProjectsListContract.View {
    public static final String TAG = "VecheckProjectsListActivity";

    //    通过引导进来的
    private VecheckTruckBean truckBean;
    /**
     * May be null. initData then sends -1 as its id and an empty string as its number.
     */
    private VecheckTruckBean truckGuaBean;
    private VeCheckEventBean eventBean;
    /**
     * Shown as the title bar text by initTitle.
     */
    private String titleName;

    //通过某一个车检记录进来的
    private int vecheckId;
    private VecheckProjectsListContract.Presenter mPresenter;

    private VecheckProjectsListAdapter adapter;
    /**
     * The adapter is built on this same list instance, so handleVecheckProjects clears and refills
     * it in place rather than replacing it.
     */
    List<CheckBean> mData = new ArrayList<>();
    /**
     * Passed whole to the detail screen together with the tapped position.
     */
    CheckResult mCheckResult;

    /**
     * Opens the screen for a new check. No vecheckId extra is put, so getIncomingData reads -1 and
     * initData requests the item list from the beans.
     */
    public static void launchActivity(Context context, VecheckTruckBean truckBean, VecheckTruckBean truckGuaBeanAdd, VeCheckEventBean eventBean, String titleName) {
        Intent intent = new Intent(context, VecheckProjectsListActivity.class);
        intent.putExtra("truckBean", truckBean);
        intent.putExtra("truckGuaBean", truckGuaBeanAdd);
        intent.putExtra("eventBean", eventBean);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }


    /**
     * Opens the screen for an existing record. Any id other than -1 makes initData load that
     * record instead of building a new list.
     */
    public static void launchActivity(Context context, VecheckTruckBean truckBean, VecheckTruckBean truckGuaBean, int vecheckId, String titleName) {
        Intent intent = new Intent(context, VecheckProjectsListActivity.class);
        intent.putExtra("truckBean", truckBean);
        intent.putExtra("truckGuaBean", truckGuaBean);
        intent.putExtra("vecheckId", vecheckId);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    protected void initView() {
        super.initView();

        // The new presenter is not stored here; mPresenter is only assigned through setPresenter,
        // and initData calls it.
        new VecheckProjectsListPresenter(this);
        // Order matters. The extras must be read before initTitle uses titleName and before
        // initData uses vecheckId, and initViews must create the adapter before any response
        // arrives.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }


    private void getIncomingData() {
        truckBean = getIntent().getParcelableExtra("truckBean");
        truckGuaBean = getIntent().getParcelableExtra("truckGuaBean");
        eventBean = getIntent().getParcelableExtra("eventBean");
        // -1 is the marker for "no existing record", which initData and handleVecheckProjects both
        // test.
        vecheckId = getIntent().getIntExtra("vecheckId", -1);
        titleName = getIntent().getStringExtra("titleName");
    }


    private void initData() {
        if (vecheckId != -1) {
            mPresenter.reqVecheckResult(vecheckId);
        } else {
            // On this path truckBean and eventBean are dereferenced without checks, so the first
            // launchActivity must supply both.
            mPresenter.reqVecheckProjects2(truckBean.getTruckId(), truckGuaBean != null ? truckGuaBean.getTruckId() : -1, truckBean.getTruckNum(),
                    truckGuaBean != null ? truckGuaBean.getTruckNum() : "", eventBean.getTypeId(), eventBean.getName());
        }

    }

    private void initViews() {
        adapter = new VecheckProjectsListAdapter(mData);

        // The decoration is set up for two columns with a 13dp value converted to pixels, matching
        // the two-span GridLayoutManager below.
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(2, 0, UIUtils.dp2px(13)));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);

        // The listener keeps the activity so it can read mData and mCheckResult when an item is
        // tapped.
        adapter.setOnItemClickListener(new ProjectClickListener(this));
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        // Counts every item whose checked flag is not 1. For example, five items with three
        // checked give 2, and the dialog reports two unfinished items.
        int notCheckSize = 0;
        for (CheckBean checkBean : mData) {
            if (checkBean.getChecked() != 1) {
                notCheckSize++;
            }
        }

        // An empty list also counts 0, so the screen closes without asking.
        if (notCheckSize == 0) {
            finish();
        } else {
            View.OnClickListener listener4Exit = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };
            // Only the confirm button's listener is supplied; it finishes the screen.
            DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("", "还有" + notCheckSize + "项没有检查完，是否确认退出？", listener4Exit));
        }
    }

    private void initTitle() {

        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(titleName);
        titleModule.setActionTitleColor(Color.parseColor("#ffffff"));
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        // Routes the title's back icon through onBackPressed so it gets the same unfinished-items
        // check.
        titleModule.setLeftEvent(v -> onBackPressed());
    }

    @Override
    public void showError(int ex) {
        showErrorToast(ex);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(VecheckProjectsListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and drops the reference. The null check covers the case where
        // setPresenter never ran.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleVecheckProjects(CheckResult checkResult) {
        // The record loaded by vecheckId is converted by the presenter into a fresh CheckResult
        // without an id, so the id is stamped on here.
        if (vecheckId != -1 && checkResult != null) checkResult.setCarCeId(vecheckId);
        mCheckResult = checkResult;
        mData.clear();
        // A null result or null list leaves the grid empty, but mData is still cleared and the
        // adapter notified.
        if (checkResult != null && checkResult.getList() != null)
            mData.addAll(checkResult.getList());

        adapter.notifyDataSetChanged();
    }


    /**
     * A static nested class holding an explicit activity reference. Its onItemClick hands the real
     * click handling to SingleClickAspect, which may run onItemClick_aroundBody0 or skip it.
     */
    static class ProjectClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * The SingleClick annotation of onItemClick, looked up by reflection on first use and then
         * reused.
         */
        private static Annotation ajc$anno$0;
        /**
         * Static description of the onItemClick execution. It is built once by the static
         * initializer and reused for every click's join point.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final VecheckProjectsListActivity activity;

        static {
            ajc$preClinit();
        }

        ProjectClickListener(VecheckProjectsListActivity activity) {
            this.activity = activity;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("VecheckProjectsListActivity.java", ProjectClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.saasui.vehiclecheck.VecheckProjectsListActivity$ProjectClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 126);
        }

        // Routes the click through SingleClickAspect, which runs onItemClick_aroundBody0 when allowed.
        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // Packs this listener, the arguments and the join point into AjcClosure1, in the
                // order its run method unpacks them, so the aspect can proceed into the body.
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648);
                Annotation annotation = ajc$anno$0;
                // Only the first click pays for the reflective lookup; later clicks use the cached
                // value.
                if (annotation == null) {
                    annotation = ProjectClickListener.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }

                aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                // Any throwable from the aspect, checked or not, leaves this method unchanged.
                // rethrow never returns, so the throw here only completes the statement.
                throw rethrow(throwable);
            }
        }

        static final void onItemClick_aroundBody0(ProjectClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
            // The position indexes mData directly, which matches the adapter's rows because the
            // adapter is built on the same list and has no header.
            CheckBean checkBean = listener.activity.mData.get(position);
            if (checkBean != null) {
                // Items already checked (flag 1) ignore taps. Any other item opens the detail
                // screen for the full result at this position, and this screen finishes.
                if (checkBean.getChecked() != 1) {
                    VecheckProjectDetailActivity.launchActivity(listener.activity, listener.activity.mCheckResult, position);
                    listener.activity.finish();
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * The state array is laid out as listener, adapter, view, boxed position and join point.
         * run unboxes the position with Conversions.intValue and calls the real click body.
         */
        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                ProjectClickListener.onItemClick_aroundBody0((ProjectClickListener)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
                return null;
            }
        }
    }

}
