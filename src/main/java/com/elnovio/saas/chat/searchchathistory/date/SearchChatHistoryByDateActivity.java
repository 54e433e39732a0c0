/*
 * Shows a chat's history grouped by month so a user can jump to a chosen day. onCreate reads the
 * chat id and type from the intent, builds the list, and asks the presenter to search. The
 * presenter's callback hands the messages to handleSearchChatMsgGroupByDate, which buckets them by
 * year-month and day into mData, the list the adapter shares. Clicks on the close button and on a
 * date item both pass through SingleClickAspect before their bodies run. A date click opens the
 * group or single chat at that message's timestamp.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.databinding.ActivitySearchChatHistoryDateBinding;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Route(path = ImRouterCons.SearchChatHistoryByDateActivity)
public class SearchChatHistoryByDateActivity extends BaseActivity implements SearchChatHistoryByDateContract.View {

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click and
     * reused after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join-point part for onClick, built once in ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private String chatId;
    private int chatType;
    private ActivitySearchChatHistoryDateBinding binding;
    private SearchChatHistoryByDateContract.Presenter presenter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps the same list reference.
     */
    private List<SearchChByDateData> mData = new ArrayList<>();
    private SearchChatHisByDateAdapter adapter;

    /**
     * Formats for the month grouping key and the day key; SimpleDateFormat uses the default time
     * zone, so month and day boundaries follow the device's zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat simpleDateFormatDd = new SimpleDateFormat("dd");

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchChatHistoryByDateActivity.java", SearchChatHistoryByDateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.elnovio.saas.chat.searchchathistory.date.SearchChatHistoryByDateActivity",
                        "android.view.View", "v", "", "void"), 67);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchChatHistoryDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not kept here; the presenter field is assigned only through
        // setPresenter, and initData dereferences it, so it must be set before initData runs.
        new SearchChatHistoryByDatePresenter(this);
        // The chat id and type must be read before initData sends them, and initViews must create
        // the adapter before any result reaches handleSearchChatMsgGroupByDate.
        getIncomingData();
        initViews();
        initData();
    }

    private void getIncomingData() {
        chatId = getIntent().getStringExtra("CHAT_ID");
        // chatType falls back to -1 when the intent has no CHAT_TYPE extra, and chatId is null
        // when CHAT_ID is absent.
        chatType = getIntent().getIntExtra("CHAT_TYPE", -1);
    }

    private void initData() {
        presenter.searchChatMsgGroupByDate(chatId, chatType);
    }

    /**
     * Close-button handling, reached only through AjcClosure1.run; a click on any other view does
     * nothing.
     */
    static final void onClick_aroundBody0(SearchChatHistoryByDateActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.ivClose) {
            activity.finish();
        }
    }

    // The click body runs through SingleClickAspect via the woven closure.
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The reflective lookup happens once; later clicks reuse the static cache.
            if (annotation == null) {
                annotation = SearchChatHistoryByDateActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect receives the closure and the annotation, and onClick_aroundBody0 runs
            // only if the aspect proceeds.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow(e);
        }
    }

    private void initViews() {
        setOnClickListener(binding.ivClose);
        binding.rvDateMonthList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchChatHisByDateAdapter(mData);
        binding.rvDateMonthList.setAdapter(adapter);
        adapter.setOnDateItemClickListener(new DateItemClickListener(this));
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
    public void setPresenter(SearchChatHistoryByDateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check makes a second pass harmless; the reference is dropped after recycle so
        // it is not used again.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleSearchChatMsgGroupByDate(List<IImMessage> msgList) {
        // Each result replaces the whole list: clear, regroup, then a full notify, because any
        // position may have changed.
        mData.clear();
        mData.addAll(groupByMonth(msgList));
        adapter.notifyDataSetChanged();
        if(!mData.isEmpty()){
            // Jumps to the last group, the month whose first message came last in the input order.
            binding.rvDateMonthList.scrollToPosition(mData.size() - 1);
        }
    }

    /**
     * Builds one entry per yyyy-MM month, in the order each month first appears in msgList; null
     * or empty input gives an empty list. Within a month, each message is stored under its day
     * number, so a message on day 07 goes under key "7".
     */
    private List<SearchChByDateData> groupByMonth(List<IImMessage> msgList) {
        List<SearchChByDateData> list = new ArrayList<>();
        if (null != msgList && !msgList.isEmpty()) {
            // The map finds an existing month quickly, while list keeps the first-seen order.
            Map<String, SearchChByDateData> map = new HashMap<>();
            for (IImMessage imMessage : msgList) {
                String monthStr = simpleDateFormat.format(new Date(imMessage.getTimestamp()));
                // day of month without the leading zero
                String dd = String.valueOf(Integer.parseInt(simpleDateFormatDd.format(new Date(imMessage.getTimestamp()))));
                Log.d(TAG, "groupByMonth: "+monthStr);

                // The first message of a month creates its entry and adds it to both list and map;
                // later messages of that month reuse it.
                SearchChByDateData searchChByDateData = map.get(monthStr);
                if (null == searchChByDateData) {
                    searchChByDateData = new SearchChByDateData();
                    searchChByDateData.setYearMonth(monthStr);
                    list.add(searchChByDateData);
                    map.put(monthStr, searchChByDateData);
                }
                searchChByDateData.getMsgData().put(dd,imMessage);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static nested class that holds the activity in a field and sends taps on a date item through
     * the same aspect as onClick.
     */
    static class DateItemClickListener implements SearchChatHisByDateAdapter.OnDateItemClickListener {
        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart ajc$tjp_0;

        final SearchChatHistoryByDateActivity activity;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("SearchChatHistoryByDateActivity.java", DateItemClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onDateItemClick",
                            "com.elnovio.saas.chat.searchchathistory.date.SearchChatHistoryByDateActivity$DateItemClickListener",
                            "android.view.View:com.elnovio.imsdklib.entities.interfaces.IImMessage", "view:msg", "", "void"), 87);
        }

        DateItemClickListener(SearchChatHistoryByDateActivity activity) {
            this.activity = activity;
        }

        // The click body runs through SingleClickAspect via the woven closure.
        @SingleClick
        public void onDateItemClick(View view, IImMessage msg) {
            try {
                // Same flow as onClick, with msg added to the join point and to the closure state.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, msg);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = new Object[]{this, view, msg, joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    annotation = DateItemClickListener.class
                            .getDeclaredMethod("onDateItemClick", View.class, IImMessage.class)
                            .getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Opens the conversation positioned at the tapped message's timestamp; any chat type other
         * than 2, including unknown values, goes to the single-chat screen.
         */
        static final void onDateItemClick_aroundBody0(DateItemClickListener listener, View view, IImMessage msg, JoinPoint joinPoint) {
            Log.d(BaseActivity.TAG, "onDateItemClick: " + msg);
            // chat type 2 is a group chat
            if (2 == msg.getChatType()) {
                ImRouterCons.startGroupChatActivity(msg.getChatId(), msg.getTimestamp());
            } else {
                ImRouterCons.startSingleChatActivity(msg.getChatId(), msg.getTimestamp());
            }

        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            public Object run(Object[] args) {
                Object[] state = this.state;
                // Indices follow the array built in onDateItemClick: listener, view, message, join
                // point.
                DateItemClickListener.onDateItemClick_aroundBody0((DateItemClickListener)state[0], (View)state[1], (IImMessage)state[2], (JoinPoint)state[3]);
                return null;
            }
        }
    }

    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            Object[] state = this.state;
            // Indices match the array built in onClick: activity, view, join point; reordering
            // either side breaks the casts.
            SearchChatHistoryByDateActivity.onClick_aroundBody0((SearchChatHistoryByDateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
            return null;
        }
    }
}
