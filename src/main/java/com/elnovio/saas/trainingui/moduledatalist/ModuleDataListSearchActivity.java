/*
 * Searches one module's training data as the user types and lists the matches in a paged list with
 * load-more; tapping a match opens a PDF or video player and closes the search screen. Each text
 * change clears the list and, when the text is not empty, asks the presenter for page 1 of the new
 * condition, while load-more asks for the next page with the same condition and module id. Replies
 * come back through handleSucc, which replaces the list while page is 1 and appends to it
 * otherwise. The cancel click and the item click each pack their arguments into a closure and hand
 * it to SingleClickAspect, which decides whether the handler body runs.
 */
package com.elnovio.saas.trainingui.moduledatalist;

import android.content.Intent;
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
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingui.databinding.ActivityModuleDataListSearchBinding;
import com.elnovio.saas.trainingui.moddatadetail.TrainJzPlayerActivity;
import com.elnovio.saas.trainingui.moddatadetail.TrainPdfPlayerActivity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ModuleDataListSearchActivity extends BaseActivity implements TrainingSubjectContract.View {

    /**
     * The SingleClick annotation of onClick, found by reflection on the first click and reused
     * from this static field after that.
     */
    private static Annotation singleClickAnnotation;
    /**
     * Static description of the onClick execution, built once in the static initializer and used
     * to make a join point for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    /**
     * Rows of the result list, passed to the adapter and read by SearchResultClickListener with
     * the tapped position.
     */
    List<TrainingDataBean> mData = new ArrayList<>();

    /**
     * Set only through setPresenter, and set back to null in onDestroy after recycle.
     */
    private TrainingSubjectContract.Presenter presenter;
    private ActivityModuleDataListSearchBinding binding;
    /**
     * This is the last page requested. While it is 1, every response replaces the list instead of
     * adding to it.
     */
    private int page = 1;
    /**
     * Last text typed, reused by load-more so that later pages belong to the same search.
     */
    private String condition;
    /**
     * Module to search within, taken from the moduleId extra, or -1 when the extra is absent.
     */
    private int moduleId;
    private TrainingSubjectsAdapter adapter;

    /**
     * Builds the signature of onClick, with one View parameter named view and a void return, which
     * Factory.makeJP uses to describe each click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ModuleDataListSearchActivity.java", ModuleDataListSearchActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.elnovio.saas.trainingui.moduledatalist.ModuleDataListSearchActivity", "android.view.View",
                        "view", "", "void"), 55);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModuleDataListSearchBinding
                .inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; this.presenter is filled only through
        // setPresenter.
        new TrainingSubjectPresenter(this);
        // Reads moduleId before initViews wires up load-more, which sends it with every request.
        initGetComing();
        initViews();
    }

    /**
     * The click body that the closure runs: only the cancel-search view finishes the activity, and
     * any other view is ignored. The join point is passed along but not read.
     */
    static final void onClick_aroundBody0(ModuleDataListSearchActivity activity, View v, JoinPoint point) {
        if (v == activity.binding.tvCancelSearch) {
            activity.onSearchCancel();
        }
    }

    // The click is routed through SingleClickAspect, which filters out repeated clicks.
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Describes this execution, with this object as both this and target and v as its one
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in AjcClosure1.run: activity, view, join point.
            Object[] state = {this, v, point};
            ProceedingJoinPoint proceedingPoint = new AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Reflection happens only on the first click; later clicks reuse the static cache.
            if (annotation == null) {
                annotation = ModuleDataListSearchActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow passes the original Throwable on unchanged, checked ones included, so
            // onClick does not have to declare them.
            throw rethrow(throwable);
        }
    }

    private void initGetComing() {
        Intent intent = getIntent();
        moduleId = intent.getIntExtra("moduleId", -1);
    }

    /**
     * Leaves the search screen without setting a result.
     */
    public void onSearchCancel() {
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // This fires after every edit, deletions included, so clearing the field also
                // clears the results.
                Log.d(TAG, "onTextChanged: " + editable);
                onEditTextChanged(editable.toString());
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainingSubjectsAdapter(mData);
        binding.rv.setAdapter(adapter);
        // Item taps go through SearchResultClickListener, which holds this activity so it can read
        // mData and start the player.
        adapter.setOnItemClickListener(new SearchResultClickListener(this));
        // Load-more requests the next page using the most recently typed condition.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (presenter != null){
                    // ++page advances before the request is sent, so page 2 follows page 1, and
                    // handleSucc then appends because page is no longer 1.
                    presenter.reqSafeDataSearch(condition, ++page, moduleId);
                }
            }
        }, binding.rv);
    }

    /**
     * Clearing and notifying first keeps old rows from showing while the new search runs. Empty
     * text sends no request, so the list stays empty.
     */
    private void onEditTextChanged(String text) {
        condition = text;
        mData.clear();
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(text)){
            initData();
        }else {
            adapter.notifyDataSetChanged();
        }
    }


    private void initData() {
        // Resetting page to 1 makes the next reply replace the list instead of adding to it.
        page = 1;
        presenter.reqSafeDataSearch(condition, page, moduleId);
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Only hides the progress view; the load-more state is settled in handleSucc.
        dismissProgress();
    }

    @Override
    public void setPresenter(TrainingSubjectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSucc(List<TrainingDataBean> module) {
        Log.d(TAG, "handleModuleList: " + module);
        // Page 1 replaces the list. page advances when load-more asks for the next page, so every
        // reply while it is 1 (e.g. of two conditions typed quickly) replaces the list.
        if (page == 1) {
            mData.clear();
            if (!ArrayUtils.isEmpty(module)) {
                mData.addAll(module);
            }
            adapter.setNewData(mData);
        } else if (!ArrayUtils.isEmpty(module)) {
            mData.addAll(module);
            adapter.notifyDataSetChanged();
            // After a non-empty later page the rows are appended and load-more stays ready for the
            // next page.
            adapter.loadMoreComplete();
        }else {
            // An empty later page ends load-more, so no further page is requested for this
            // condition.
            adapter.loadMoreEnd();
        }
    }

    /**
     * Left empty: the presenter's refresh notice has no effect on the search screen.
     */
    @Override
    public void handleRefresh() {

    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            // With the field null after recycle, the load-more listener sends nothing once the
            // screen is destroyed.
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable leaves as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles taps on search results for the given activity, routing each tap through
     * SingleClickAspect in the same way as onClick.
     */
    static class SearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {
        private static Annotation singleClickAnnotation;
        private static JoinPoint.StaticPart onItemClickStaticPart;

        static {
            initStaticParts();
        }

        /**
         * Activity whose mData is indexed by the tap, which starts the player and is then
         * finished.
         */
        final ModuleDataListSearchActivity activity;

        /**
         * Builds the signature of onItemClick, with adapter, view and position parameters, for the
         * join point made on each tap.
         */
        private static void initStaticParts() {
            Factory factory = new Factory("ModuleDataListSearchActivity.java", SearchResultClickListener.class);
            onItemClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick",
                            "com.elnovio.saas.trainingui.moduledatalist.ModuleDataListSearchActivity$SearchResultClickListener",
                            "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:i", "",
                            "void"), 90);
        }

        SearchResultClickListener(ModuleDataListSearchActivity activity) {
            this.activity = activity;
        }

        /**
         * The tap body: fileType 10 opens the PDF player and any other value opens the video
         * player, with the bean passed as the data extra, and then the search screen is finished.
         * position must be a valid index into mData.
         */
        static final void onItemClick_aroundBody0(SearchResultClickListener listener, BaseQuickAdapter adapter,
                View view, int position, JoinPoint point) {
            TrainingDataBean trainingDataBean = listener.activity.mData.get(position);
            if (trainingDataBean.getFileType() == 10){
                Intent intent1 = new Intent(listener.activity, TrainPdfPlayerActivity.class);
                intent1.putExtra("data", trainingDataBean);
                listener.activity.startActivity(intent1);
            }else {
                Intent intent = new Intent(listener.activity, TrainJzPlayerActivity.class);
                intent.putExtra("data", trainingDataBean);
                listener.activity.startActivity(intent);
            }
            listener.activity.finish();
        }

        // The click is routed through SingleClickAspect, which filters out repeated clicks.
        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // The int position is boxed because join-point arguments are objects.
                JoinPoint point = Factory.makeJP(onItemClickStaticPart, this, this,
                        new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // This order must match the casts in AjcClosure1.run.
                Object[] state = {this, adapter, view, Conversions.intObject(position), point};
                ProceedingJoinPoint proceedingPoint = new AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648);
                Annotation annotation = singleClickAnnotation;
                if (annotation == null) {
                    // The exact parameter types, including int.class for the position, are needed
                    // for getDeclaredMethod to find onItemClick.
                    annotation = SearchResultClickListener.class
                            .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                            .getAnnotation(SingleClick.class);
                    singleClickAnnotation = annotation;
                }
                aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Closure for onItemClick: it ignores the args given to run and calls
         * onItemClick_aroundBody0 with the state stored at construction.
         */
        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] state) {
                super(state);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                // Conversions.intValue unboxes the position that was stored as an object.
                SearchResultClickListener.onItemClick_aroundBody0((SearchResultClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
                return null;
            }
        }
    }

    /**
     * Closure for the activity's onClick: it ignores args and calls onClick_aroundBody0 with the
     * stored activity, view and join point, returning null because the body is void.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            ModuleDataListSearchActivity.onClick_aroundBody0((ModuleDataListSearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
