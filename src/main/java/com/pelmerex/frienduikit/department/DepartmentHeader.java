/*
 * Builds the header view that lists sub-departments inside DepartmentActivity's person list and
 * reports taps on them through OnDepartmentItemClick. The constructor inflates the layout and
 * wires a DepartmentAdapter to the shared datas list; updateView replaces that list's contents and
 * redraws it. getView hands the root view to the host adapter, and setOnDepartmentItemClick must
 * be called before any item is tapped. onClick sends every click to SingleClickAspect, whose
 * closure calls onClick_aroundBody0.
 */
package com.pelmerex.frienduikit.department;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.local.Department;
import com.pelmerex.frienduikit.databinding.HeaderDepartmentLayoutBinding;
import com.pelmerex.frienduikit.department.adapter.DepartmentAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class DepartmentHeader implements ClickAction, LifecycleObserver {
    /**
     * SingleClick annotation of onClick. It is looked up by reflection on the first click and
     * reused afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of the onClick join point, built once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static final String TAG;

    static {
        // Runs first during class initialization, so ajc$tjp_0 is ready before any click.
        ajc$preClinit();
        TAG = DepartmentHeader.class.getSimpleName();
    }

    private Context context;
    private HeaderDepartmentLayoutBinding binding;
    private DepartmentAdapter adapter;
    /**
     * Shared with DepartmentAdapter; updateView mutates this same list instead of replacing it.
     */
    private List<Department> datas = new ArrayList<>();


    public interface OnDepartmentItemClick {
        void onItemClick(int position, Department item);
    }

    private DepartmentHeader.OnDepartmentItemClick onDepartmentItemClick;

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("DepartmentHeader.java", DepartmentHeader.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.department.DepartmentHeader",
                "android.view.View", "view", "", "void"), 43);
    }

    public void setOnDepartmentItemClick(OnDepartmentItemClick onDepartmentItemClick) {
        this.onDepartmentItemClick = onDepartmentItemClick;
    }

    public DepartmentHeader(Context context) {
        this.context = context;
        binding = HeaderDepartmentLayoutBinding.inflate(LayoutInflater.from(context));
        initViews();
    }

    // Routes the click through SingleClickAspect, which filters repeated clicks
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Builds the runtime join point for this call from the static description, with this
            // header as both this and target and the view as argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // State order {header, view, join point} must match the indices AjcClosure1.run reads
            // back.
            Object[] os = {this, v, point};
            ProceedingJoinPoint point1 = new AjcClosure1(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = DepartmentHeader.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect decides whether to proceed; proceeding runs AjcClosure1.run.
            aspect.aroundJoinPoint(point1, (SingleClick) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(DepartmentHeader header, View view, JoinPoint point) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
    }

    private void initViews() {
        adapter = new DepartmentAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the Department at the tapped data position to the listener set through
                // setOnDepartmentItemClick.
                onDepartmentItemClick.onItemClick(position,(Department) adapter.getData().get(position));
            }
        });

    }

    public void updateView(List<Department> departments) {
        datas.clear();
        // Contents are copied into the adapter's own list, so the adapter keeps seeing the same
        // list object.
        datas.addAll(departments);
        adapter.notifyDataSetChanged();
    }

    public View getView() {
        return binding.getRoot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Drops the context and binding references when the observed lifecycle reaches ON_DESTROY,
        // so getView must not be called after that.
        context = null;
        binding = null;
    }

    /**
     * The unchecked cast is erased, so the original throwable, checked or not, propagates
     * unchanged while callers can still write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // Unpacks the state array built in onClick: index 0 the header, 1 the view, 2 the join
            // point.
            DepartmentHeader.onClick_aroundBody0((DepartmentHeader) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
