package com.elnovio.saas.chat.searchchathistory.groupmem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import org.aspectj.runtime.reflect.Factory;

/**
 * 聊天搜索
 */
@Route(path = ImRouterCons.SearchChatHistoryByGroupMemActivity)
public class SearchChatHistoryByGroupMemActivity extends BaseActivity
        implements SearchChatHistoryByGroupMemContract.View {

    /**
     * Log tag for this screen.
     */
    public static final String TAG = "SearchChatHistoryByGroupMemActivity";

    /**
     * Cached SingleClick annotation of onClick. It is looked up by reflection on the first click
     * and reused after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Join point description for onClick. It is filled in once by ajc$preClinit in the static
     * block, before any click can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActivitySearchChatHistoryGroupmemberBinding binding;

    private SearchChatHistoryByGroupMemContract.Presenter presenter;

    private SearchChatHistoryByGroupMemAdapter adapter;
    /**
     * This list is handed to the adapter and read by position in the item click listener.
     * handleMsgList refills it in place rather than replacing it, so both keep seeing the same
     * rows.
     */
    List<IImMessage> mData = new ArrayList<>();

    private String userId;
    /**
     * Package-private so the item click listener can open the group chat for this group.
     */
    String groupId;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchChatHistoryByGroupMemActivity.java", SearchChatHistoryByGroupMemActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elnovio.saas.chat.searchchathistory.groupmem.SearchChatHistoryByGroupMemActivity", "android.view.View", "v", "", "void"), 82);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchChatHistoryGroupmemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new object is not kept here. The presenter field is only assigned through
        // setPresenter, and initData relies on it being set by then.
        new SearchChatHistoryByGroupMemPresenter(this);
        // The extras must be read before initData, which passes groupId and userId to the search.
        // A missing extra arrives as null.
        getIncomingData();
        initViews();
        initData();
    }

    private void initData() {
        // The progress dialog stays up until the presenter calls completeRefresh.
        mDialogHelper.showProgress1(this, "正在加载...");
        presenter.searchChatHistoryByGroupMember(groupId, userId);
    }

    private void initViews() {
        setOnClickListener(binding.ivCreateGroupBack);
        binding.rvGroupmemMsgList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchChatHistoryByGroupMemAdapter(mData);
        adapter.setOnItemClickListener(new SearchChatHistoryByGroupMemActivity$1(this));
        binding.rvGroupmemMsgList.setAdapter(adapter);
        // Shown when the search gives no messages. A null result counts as none, because
        // handleMsgList clears the list first.
        adapter.setEmptyView(R.layout.empty_groupuser_msg_search, binding.rvGroupmemMsgList);
    }

    /**
     * The real click handling, run through AjcClosure1 when SingleClickAspect lets the click
     * proceed. Only the back button reacts; it finishes the activity.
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
            // The call is packed into a join point and a closure, so that SingleClickAspect
            // decides whether onClick_aroundBody0 runs at all.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SearchChatHistoryByGroupMemActivity$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = SearchChatHistoryByGroupMemActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect is passed on unchanged, without being wrapped.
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
        // The null check makes a repeated onDestroy harmless. Clearing the field drops the
        // reference after recycle.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleMsgList(List<IImMessage> list) {
        // A null list clears the results and leaves the empty view showing.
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
        // The unchecked cast lets a checked exception escape without a throws clause. The
        // RuntimeException return type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
