/*
 * Shows a group member's messages from one chat group and opens the group chat at a message when
 * it is tapped. onCreate reads GROUP_ID and USER_ID from the intent, builds the list, and asks the
 * presenter to search, showing a progress dialog while it waits. The presenter answers through
 * completeRefresh and handleMsgList. The mData list is shared: the adapter displays it,
 * handleMsgList refills it in place, and the item listener reads from it by position. Both the
 * back click and item clicks go through SingleClickAspect's around advice, which decides whether
 * the real handler body runs.
 */
package com.elnovio.saas.chat.searchchathistory.groupmem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchChatHistoryGroupmemberBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 聊天搜索
 */
@Route(path = ImRouterCons.SearchChatHistoryByGroupMemActivity)
public class SearchChatHistoryByGroupMemActivity extends BaseActivity
        implements SearchChatHistoryByGroupMemContract.View {

    public static final String TAG = "SearchChatHistoryByGroupMemActivity";

    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActivitySearchChatHistoryGroupmemberBinding binding;

    private SearchChatHistoryByGroupMemContract.Presenter presenter;

    private SearchChatHistoryByGroupMemAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<IImMessage> mData = new ArrayList<>();

    private String userId;
    String groupId;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Runs once at class initialisation and builds the static join point describing onClick.
        // The signature strings must match onClick's real declaring class, parameter and return
        // type.
        Factory factory = new Factory("SearchChatHistoryByGroupMemActivity.java", SearchChatHistoryByGroupMemActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elnovio.saas.chat.searchchathistory.groupmem.SearchChatHistoryByGroupMemActivity", "android.view.View", "v", "", "void"), 82);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding must be inflated before initViews touches binding.ivCreateGroupBack or
        // binding.rvGroupmemMsgList.
        binding = ActivitySearchChatHistoryGroupmemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not stored here; the presenter field is assigned only through
        // setPresenter, so initData depends on it having been set by this point.
        new SearchChatHistoryByGroupMemPresenter(this);
        // Must run before initData so that groupId and userId are filled when the search starts;
        // an extra that is absent leaves them null.
        getIncomingData();
        // Runs before initData so the adapter exists before any handleMsgList call reaches
        // notifyDataSetChanged.
        initViews();
        initData();
    }

    private void initData() {
        // The dialog stays up until the presenter's callback calls completeRefresh.
        mDialogHelper.showProgress1(this, "正在加载...");
        presenter.searchChatHistoryByGroupMember(groupId, userId);
    }

    private void initViews() {
        setOnClickListener(binding.ivCreateGroupBack);
        binding.rvGroupmemMsgList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchChatHistoryByGroupMemAdapter(mData);
        adapter.setOnItemClickListener(new SearchResultClickListener(this));
        binding.rvGroupmemMsgList.setAdapter(adapter);
        // With no results, mData stays empty and this layout is shown in place of the list.
        adapter.setEmptyView(R.layout.empty_groupuser_msg_search, binding.rvGroupmemMsgList);
    }

    /**
     * The real click body, reached only when the aspect proceeds with the closure built in
     * onClick; only the back icon is handled.
     */
    static final void onClick_aroundBody0(SearchChatHistoryByGroupMemActivity activity, View v, JoinPoint joinPoint) {
        if (v == activity.binding.ivCreateGroupBack) {
            activity.finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state array order (activity, view, join point) must match the indexes that
            // AjcClosure1.run reads.
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = SearchChatHistoryByGroupMemActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect decides whether proceedingJoinPoint is run; if it is, AjcClosure1 calls
            // onClick_aroundBody0.
            aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body leaves unchanged, checked ones included,
            // because rethrow's cast to T is unchecked.
            throw rethrow(throwable);
        }
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
        userId = getIntent().getStringExtra("USER_ID");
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
    public void setPresenter(SearchChatHistoryByGroupMemContract.Presenter presenter) {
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
    public void handleMsgList(List<IImMessage> list) {
        // Clearing first means each result replaces the previous list; a null list leaves mData
        // empty, so the empty view appears.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Static, so it holds the activity only through the explicit field, and reads its mData and
     * groupId through it.
     */
    static class SearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {
        private static Annotation ajc$anno$0 = null;
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final SearchChatHistoryByGroupMemActivity activity;

        static {
            ajc$preClinit();
        }

        SearchResultClickListener(SearchChatHistoryByGroupMemActivity activity) {
            this.activity = activity;
        }

        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // The int position is boxed with Conversions.intObject for the join point
                // arguments and unboxed again in AjcClosure1.run.
                JoinPoint tjp_0 = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                // The state order (listener, adapter, view, boxed position, join point) must match
                // the indexes read in the nested AjcClosure1.run.
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), tjp_0}).linkClosureAndJoinPoint(69648);
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    annotation = SearchResultClickListener.class.getDeclaredMethod("onItemClick", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void onItemClick_aroundBody0(SearchResultClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
            // Position indexes straight into the shared mData. For example, tapping the third row
            // gives position 2 and opens the chat at mData.get(2)'s timestamp.
            IImMessage msg = listener.activity.mData.get(position);
            if (msg != null) {
                ImRouterCons.startGroupChatActivity(listener.activity.groupId, msg.getTimestamp());
            }
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("SearchChatHistoryByGroupMemActivity.java", SearchResultClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.chat.searchchathistory.groupmem.SearchChatHistoryByGroupMemActivity$SearchResultClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 67);
        }

        /**
         * 不经包装地重新抛出任意异常
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the aspect call onItemClick_aroundBody0 later by unpacking the captured state
         * array; the args passed to run are ignored.
         */
        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            public Object run(Object[] args) {
                Object[] state = this.state;
                SearchResultClickListener.onItemClick_aroundBody0((SearchResultClickListener) state[0],
                        (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
                return null;
            }
        }
    }

    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        /**
         * Unpacks the state captured in onClick and runs the real body; the run arguments are not
         * used.
         */
        public Object run(Object[] args) {
            Object[] state = this.state;
            SearchChatHistoryByGroupMemActivity.onClick_aroundBody0((SearchChatHistoryByGroupMemActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
