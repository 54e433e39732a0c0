/*
 * Group search screen. The first query comes from the "CONDITION" extra, and every change in the
 * search box clears the results and updates the adapter's keyword. For non-empty text it also asks
 * the presenter for matching local groups. Results are appended to mData, the same list that backs
 * the adapter, so the clear before each search keeps earlier results out. Tapping a row opens
 * group settings or the group chat, depending on GroupModuleProp.isAppModule, and the cancel
 * button finishes the screen through SingleClickAspect.
 */
package com.pelmerex.groupuikit.groupsearch;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivitySearchGroupBinding;
import com.pelmerex.groupuikit.routercons.GroupModuleProp;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Route(path = GroupRouterCons.GroupSearchActivity)
public class GroupSearchActivity extends BaseActivity implements GroupSearchContract.View {

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of onClick's execution, built once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static final String TAG = GroupSearchActivity.class.getSimpleName();

    private ActivitySearchGroupBinding binding;

    /**
     * Current query; it starts as the intent extra and onEditTextChanged overwrites it on each
     * edit.
     */
    private String condition;

    private GroupSearchContract.Presenter presenter;

    /**
     * The same instance is handed to the adapter, so clearing or filling it here changes the rows
     * after notifyDataSetChanged.
     */
    private List<GroupSearchBean> mData = new ArrayList<>();

    private GroupSearchAdapter adapter;

    /**
     * Message view inside the empty view, kept so its text can be rewritten for each query.
     */
    private TextView tvEmptyDesc;

    static {
        ajc$preClinit();
    }

    // Static join point for onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupSearchActivity.java", GroupSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.groupuikit.groupsearch.GroupSearchActivity",
                        "android.view.View", "view", "", "void"), 112);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GroupSearchPresenter(this);

        getIncomingData();
        initViews();

        // Runs the first search directly, because initViews sets the text before adding the
        // watcher, so the preset query fires no change event. It must come after initViews, since
        // it uses adapter and tvEmptyDesc.
        onEditTextChanged(condition);
    }

    private void getIncomingData() {
        condition = getIntent().getStringExtra("CONDITION");
    }

    /**
     * Relies on presenter having been assigned through setPresenter.
     */
    private void initData() {
        presenter.searchLocalGroup(condition);
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.etSearch.setHint("群聊");
        // Set before the watcher is added, so this does not start a search by itself.
        binding.etSearch.setText(condition);

        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupSearchAdapter(mData);
        binding.rvSearch.setAdapter(adapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_group_search, null);
        tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        adapter.setEmptyView(emptyView);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_group_search, null);
        // The header takes an adapter position, which the adapter's divider check allows for.
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupSearchBean groupSearchBean = mData.get(position);
                onGroupItemClick(groupSearchBean);
            }
        });

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });

    }

    /**
     * Protected, so a subclass can change where a tapped group leads.
     */
    protected void onGroupItemClick(GroupSearchBean groupSearchBean) {
        if (GroupModuleProp.isAppModule) {
            GroupRouterCons.launchGroupSettingActivity(groupSearchBean.getGroupId());
        } else {
            ImRouterCons.startGroupChatActivity(groupSearchBean.getGroupId());
        }
    }

    /**
     * Only the cancel view is handled, and clicks on any other view are ignored.
     */
    static final void onClick_aroundBody0(GroupSearchActivity activity, View view, JoinPoint point) {
        if (view == activity.binding.tvCancelSearch) {
            activity.onSearchCancel();
        }
    }

    // Runs the click handler through SingleClickAspect
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure carries the activity, view and join point so that proceeding calls
            // onClick_aroundBody0 with them.
            ProceedingJoinPoint proceedingPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = GroupSearchActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The click body runs only if the aspect proceeds the closure it receives here.
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public void onSearchCancel() {
        finish();
    }

    /**
     * Clears the rows and sets the keyword before any request, so new results are highlighted with
     * the new query. Empty text sends no search and turns off the empty view, so only the header
     * shows. Non-empty text, for example "ab", sets the empty message to quote "ab" and starts a
     * search.
     */
    private void onEditTextChanged(String editString) {
        condition = editString;
        mData.clear();
        adapter.setKeyword(condition);
        if (!TextUtils.isEmpty(editString)) {
            tvEmptyDesc.setText("没有找到\"" + editString + "\"相关结果");
            initData();
            adapter.isUseEmpty(true);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            adapter.isUseEmpty(false);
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
    public void setPresenter(GroupSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleGroupSearchCallback(List<GroupSearchBean> groupSearchBeans) {
        if (groupSearchBeans != null) {
            mData.addAll(groupSearchBeans);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rethrows the throwable unchanged, so checked exceptions leave onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Closure the aspect runs when proceeding; it unpacks the activity, view and join point in the
     * order onClick packed them.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            Object[] state = this.state;
            GroupSearchActivity.onClick_aroundBody0((GroupSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
            return null;
        }
    }
}
