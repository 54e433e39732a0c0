/*
 * Search screen for training modules. Each edit of the search field stores the text as condition,
 * clears the list, and, if the text is not empty, requests page 1 of matches through the shared
 * presenter and adapter. Load-more fetches the following pages for the same condition. Tapping a
 * result opens that module's subjects and closes the screen, and the cancel button closes it as
 * well. Both click handlers pass through SingleClickAspect: each builds a join point and a closure
 * holding its arguments, and the real body runs only if the aspect proceeds through that closure.
 */
package com.elnovio.saas.trainingui.modulelist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.TrainingCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingui.databinding.ActivityModuleListSearchBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ModuleListSearchActivity extends BaseActivity implements ModuleListContract.View {
    private static Annotation clickAnnotation;
    /**
     * Describes the onClick execution. It is set once in the static initializer and shared by
     * every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private ActivityModuleListSearchBinding binding;
    /**
     * The last text typed. Load-more reuses it, so later pages always match the text shown in the
     * field.
     */
    private String condition;
    /**
     * Package-visible so that SearchResultClickListener can read the tapped bean by position.
     */
    List<TrainingModuleBean> mData = new ArrayList<>();
    private ModuleListAdapter adapter;
    private int page = 1;
    private ModuleListContract.Presenter presenter;

    static {
        // Runs when the class loads, before any instance exists, so onClickJoinPoint is set before
        // the first click.
        ajc$preClinit();
    }

    // join point of the woven @SingleClick advice around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("ModuleListSearchActivity.java", ModuleListSearchActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elnovio.saas.trainingui.modulelist.ModuleListSearchActivity", "android.view.View", "view", "", "void"), 51);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModuleListSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not kept from this line; setPresenter fills the field.
        new ModuleListPresenter(this);
        initViews();

    }

    /**
     * The real click body. It runs only when SingleClickAspect proceeds through AjcClosure1.
     */
    static final void onClick_aroundBody0(ModuleListSearchActivity activity, View v, JoinPoint joinPoint) {
        // Only the cancel view has an effect; a click on any other view does nothing.
        if (v == activity.binding.tvCancelSearch) {
            activity.onSearchCancel();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The closure state is stored as activity, view, join point, the order in which
        // AjcClosure1.run unpacks it. The aspect's aroundJoinPoint decides whether
        // onClick_aroundBody0 runs at all.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = ModuleListSearchActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the aspect or the click body on unchanged, checked
            // ones included, without wrapping it.
            throw rethrow(throwable);
        }
    }

    public void onSearchCancel() {
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                Log.d(TAG, "afterTextChanged: " + s);
                // A search starts on every change, so typing "abc" sends three page 1 requests,
                // one each for "a", "ab" and "abc".
                onEditTextChanged(s.toString());
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModuleListAdapter(mData);
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new SearchResultClickListener(this));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current condition and the page after the last one asked for.
                if (presenter != null) {
                    presenter.reqModuleListSearch(condition, ++page);
                }
            }
        }, binding.rv);
    }

    /**
     * Clearing the field empties the list and redraws it without a request. For example, deleting
     * "a" leaves an empty list, and no page 1 reply follows for it.
     */
    private void onEditTextChanged(String condition) {
        this.condition = condition;
        mData.clear();
        if (!TextUtils.isEmpty(condition)) {
            initData();
        } else {
            adapter.notifyDataSetChanged();
        }


    }

    private void initData() {
        // Resetting page to 1 makes the reply replace whatever the previous condition showed.
        page = 1;
        presenter.reqModuleListSearch(condition, page);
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
    public void setPresenter(ModuleListContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleModuleList(List<TrainingModuleBean> beans) {
        Log.d(TAG, "handleModuleList: " + beans);
        // Page 1 replaces the list, and an empty later page ends load-more. page advances when
        // load-more asks for the next page, so every reply while it is 1 (e.g. of two conditions
        // typed quickly) replaces the list.
        if (page == 1) {
            mData.clear();
            if (!ArrayUtils.isEmpty(beans)) {
                mData.addAll(beans);
            }

            adapter.setNewData(mData);
            return;
        }

        if (!ArrayUtils.isEmpty(beans)) {
            mData.addAll(beans);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void handleRefresh() {

    }

    @Override
    protected void onDestroy() {
        // Recycling the presenter before the base destroy ends its work, and the nulled field
        // makes the load-more check skip further requests.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * The cast to T is unchecked, so the compiler lets a checked Throwable leave through a method
     * that declares none; at run time the original exception is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static nested class that holds the activity explicitly and sends result taps through the
     * same SingleClickAspect path as onClick.
     */
    static class SearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {
        private static Annotation clickAnnotation;
        private static org.aspectj.lang.JoinPoint.StaticPart onItemClickJoinPoint;
        final ModuleListSearchActivity activity;

        static {
            ajc$preClinit();
        }

        SearchResultClickListener(ModuleListSearchActivity activity) {
            this.activity = activity;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ModuleListSearchActivity.java", SearchResultClickListener.class);
            onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.trainingui.modulelist.ModuleListSearchActivity$SearchResultClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 81);
        }

        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // The closure state is listener, adapter, view, boxed position, join point. The
                // position is boxed with Conversions.intObject and unboxed with intValue in run.
                JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, (Object) this, (Object) this, new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] closureState = {this, adapter, view, Conversions.intObject(position), joinPoint};
                // The simple name AjcClosure1 here resolves to this class's own nested
                // AjcClosure1, not the activity's, so proceeding runs onItemClick_aroundBody0.
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = SearchResultClickListener.class.getDeclaredMethod("onItemClick", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void onItemClick_aroundBody0(SearchResultClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
            // The position indexes the activity's mData, the same list the adapter shows.
            TrainingModuleBean bean = listener.activity.mData.get(position);
            TrainingCons.startTrainingSubjectsActivity(bean.getModuleId(), bean.getModuleName());
            // Closes the search screen once the subjects screen has been started.
            listener.activity.finish();
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                SearchResultClickListener.onItemClick_aroundBody0((SearchResultClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
                return null;
            }
        }
    }

    /**
     * The closure used by onClick. When the aspect proceeds, it unpacks the stored activity, view
     * and join point and runs onClick_aroundBody0.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            ModuleListSearchActivity.onClick_aroundBody0((ModuleListSearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
