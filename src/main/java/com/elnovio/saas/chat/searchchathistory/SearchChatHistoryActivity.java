/*
 * Screen for searching one chat's history by typed keyword, with shortcuts that open search by
 * date, by pictures and videos, by files, or by group member. Text edits are debounced through a
 * Handler and then passed to the presenter together with the chat id and type read from the
 * Intent. Results come back through handleChatMsgListCallback, which refills the list shared with
 * the adapter. Clicks on the header and hint views and on result rows go through
 * SingleClickAspect's around advice, using a closure that calls the matching body method. A result
 * row opens the single or group chat at the message's timestamp.
 */
package com.elnovio.saas.chat.searchchathistory;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchChatHistoryBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Route(path = ImRouterCons.SearchChatHistoryActivity)
public class SearchChatHistoryActivity extends BaseActivity implements SearchChatHistoryContract.View {

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click and
     * reused afterwards.
     */
    private static Annotation onClickAnnotation;
    /**
     * Static description of onClick's execution, built once in the static initializer and used to
     * create a fresh join point on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Result list given to the adapter and indexed by row position in SearchResultClickListener;
     * it is cleared and refilled in place, followed by an adapter notify.
     */
    List<IImMessage> mData = new ArrayList<>();
    private ActivitySearchChatHistoryBinding binding;
    private SearchChatHistoryAdapter adapter;
    private String chatId;
    private int chatType;
    private SearchChatHistoryContract.Presenter presenter;
    /**
     * Text of the last debounced edit; initData searches with it.
     */
    private String condition;
    /**
     * Handler on the creating thread's Looper, used only to debounce edits; its pending callbacks
     * are cleared on each edit and in onDestroy.
     */
    private Handler handler = new Handler();

    static {
        initJoinPoints();
    }

    // join point for the SingleClick aspect woven around onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchChatHistoryActivity.java", SearchChatHistoryActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.elnovio.saas.chat.searchchathistory.SearchChatHistoryActivity", "android.view.View", "view", "",
                        "void"), 180);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchChatHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not stored here; the presenter field is filled only through
        // setPresenter, and initData and onDestroy both read that field.
        new SearchChatHistoryPresenter(this);
        // Must run before initViews, which reads chatType to decide whether the group-member
        // shortcut is visible.
        getIncomingData();
        initViews();
    }

    private void getIncomingData() {
        chatId = getIntent().getStringExtra("CHAT_ID");
        // Missing extras leave chatId null and chatType at -1.
        chatType = getIntent().getIntExtra("CHAT_TYPE", -1);
    }

    private void initViews() {
        setOnClickListener(binding.includeHint.tvSearchByGroupMember, binding.searchHeader.tvCancelSearch, binding.includeHint.tvSearchByDate,
                binding.includeHint.tvSearchPicAndVideos, binding.includeHint.tvSearchFiles);
        // Only chat type 2 shows search by group member; -1 and every other value hide it.
        binding.includeHint.tvSearchByGroupMember.setVisibility(2 == chatType ? View.VISIBLE : View.GONE);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchChatHistoryAdapter(mData);
        binding.rvSearch.setAdapter(adapter);
        // The empty layout shows while mData is empty, including after a cleared or null result.
        adapter.setEmptyView(R.layout.empty_search_chat, binding.rvSearch);
        adapter.setOnItemClickListener(new SearchResultClickListener(this));
        binding.searchHeader.etSearch.setFocusable(true);
        binding.searchHeader.etSearch.setFocusableInTouchMode(true);
        binding.searchHeader.etSearch.requestFocus();

        binding.searchHeader.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onEditTextChanged2(s.toString());
            }
        });
        // After 333 ms a TimerTask asks the input method to show the keyboard for the search field
        // that just requested focus; the task runs on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(binding.searchHeader.etSearch, 0);
            }
        }, 333);
    }

    private void onEditTextChanged2(String str) {
        // Drops any search still waiting, so only the last edit within 200 ms runs; typing "a" and
        // then "ab" 100 ms apart searches only "ab".
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                condition = str;
                // Old results are cleared before the new search, so they never appear under the
                // new keyword.
                mData.clear();
                adapter.notifyDataSetChanged();
                adapter.setKeyword(str);
                // An empty string starts no search and hides the list instead.
                if (!TextUtils.isEmpty(str)) {
                    initData();
                    binding.rvSearch.setVisibility(View.VISIBLE);
                } else {
                    adapter.notifyDataSetChanged();
                    binding.rvSearch.setVisibility(View.GONE);
                }
            }
        }, 200);

    }

    private void initData() {
        // Results arrive later through handleChatMsgListCallback.
        presenter.searchChatMsgByCondition(chatId, chatType, condition);
    }

    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SearchChatHistoryContract.Presenter presenter) {
        // Must have been called before the first debounced search, since initData calls presenter
        // directly.
        this.presenter = presenter;
    }

    /**
     * Dispatches by comparing the clicked view with the bound views by identity; a view matching
     * none does nothing. It is reached only through AjcClosure1, when the aspect proceeds.
     */
    static final void onClickBody(SearchChatHistoryActivity activity, View v, JoinPoint joinPoint) {
        if (v == activity.binding.searchHeader.tvCancelSearch) {
            activity.onSearchCancel();
        } else if (v == activity.binding.includeHint.tvSearchByDate) {
            activity.onSearchByDateClick();
        } else if (v == activity.binding.includeHint.tvSearchPicAndVideos) {
            activity.onSearchPicAndVideos();
        } else if (v == activity.binding.includeHint.tvSearchFiles) {
            activity.onSearchFiles();
        } else if (v == activity.binding.includeHint.tvSearchByGroupMember) {
            activity.onSearchChatByGroupMember();
        }
    }

    // the click is routed through SingleClickAspect, which runs onClickBody
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here, activity then view then join point, is the order AjcClosure1.run
            // reads back from its state.
            Object[] args = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // The reflective lookup runs only while the cache is still empty.
            if (annotation == null) {
                annotation = SearchChatHistoryActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            // The aspect receives the closure and the annotation, and onClickBody runs only when
            // the aspect proceeds.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions, such as NoSuchMethodException from the lookup, propagate
            // unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    private void onSearchChatByGroupMember() {
        Log.d(TAG, "onSearchChatByGroupMember: ");
        GroupRouterCons.startChoseGroupMemberActivity(chatId);
    }

    private void onSearchByDateClick() {
        ImRouterCons.startSearchChatHistoryByDateActivity(chatId, chatType);
    }

    private void onSearchPicAndVideos() {
        ImRouterCons.startSearchChatHistoryPicVideoActivity(chatId, chatType);
    }

    private void onSearchFiles() {
        ImRouterCons.startSearchChatFilesActivity(chatId, chatType);
    }

    public void onSearchCancel() {
        // Finishing leads to onDestroy, which releases the presenter and any pending search.
        finish();
    }

    @Override
    public void handleChatMsgListCallback(List<IImMessage> list) {
        // Replaces rather than appends; a null list leaves the results empty.
        mData.clear();
        if (null != list) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            // Released and nulled; the null check above covers the case where setPresenter was
            // never called.
            presenter.recycle();
            presenter = null;
        }
        if (handler != null ){
            // Cancels a debounced search still pending, so it does not touch the adapter after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Keeps an explicit reference to the activity to read its mData; being a static nested class,
     * it holds no other link to it.
     */
    static class SearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Same lazy annotation cache and static join point as the activity's fields, but for
         * onItemClick.
         */
        private static Annotation onItemClickAnnotation;
        private static JoinPoint.StaticPart onItemClickJoinPoint = null;
        final SearchChatHistoryActivity activity;

        static
        {
            initJoinPoints();
        }

        // join point for the SingleClick aspect woven around onItemClick
        private static void initJoinPoints() {
            Factory factory = new Factory("SearchChatHistoryActivity.java", SearchResultClickListener.class);
            onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.chat.searchchathistory.SearchChatHistoryActivity$SearchResultClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "baseQuickAdapter:view:i", "", "void"), 87);
        }

        SearchResultClickListener(SearchChatHistoryActivity activity) { this.activity = activity; }

        static final void onItemClickBody(SearchResultClickListener listener, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
            // Looks up the message by row position in the activity's mData; a null entry ends the
            // click.
            IImMessage msg = listener.activity.mData.get(i);
            if (msg == null) {
                return;
            }
            // Chat type 1 opens the single chat and 2 the group chat, both positioned at the
            // message's timestamp; any other type does nothing.
            if (msg.getChatType() == 1) {
                ImRouterCons.startSingleChatActivity(msg.getChatId(), msg.getTimestamp());
            } else if (msg.getChatType() == 2) {
                ImRouterCons.startGroupChatActivity(msg.getChatId(), msg.getTimestamp());
            }
        }

        // the click is routed through SingleClickAspect, which runs onItemClickBody
        @SingleClick
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
        {
            try {
                // The int position is boxed with Conversions to fit the join point's argument
                // array.
                JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[] { baseQuickAdapter, view, Conversions.intObject(i) });

                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // The order listener, adapter, view, position, join point must match the indexes
                // AjcClosure1.run reads.
                Object[] args = { this, baseQuickAdapter, view, Conversions.intObject(i), joinPoint };

                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(args).linkClosureAndJoinPoint(69648);

                Annotation annotation = onItemClickAnnotation;
                if (annotation == null)
                {
                    annotation = SearchResultClickListener.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class).getAnnotation(SingleClick.class);
                    onItemClickAnnotation = annotation;
                }
                aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Closure handed to the aspect; run ignores its argument and unboxes the stored state,
         * indexes 0 to 4, to call onItemClickBody.
         */
        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                SearchResultClickListener.onItemClickBody((SearchResultClickListener)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
                return null;
            }
        }

    }

    /**
     * Closure for the activity's click: run ignores its argument and calls onClickBody with state
     * 0 as the activity, 1 as the view and 2 as the join point.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            SearchChatHistoryActivity.onClickBody((SearchChatHistoryActivity)state[0], (View)state[1], (JoinPoint)state[2]);
            return null;
        }
    }

}
