/*
 * Shows a group's members in a searchable list and opens a member's chat-history search when the
 * member is tapped. In onCreate the activity reads the group id, builds two lists over the shared
 * mData and mSearchData, and asks the presenter for members. The presenter reports back through
 * completeRefresh and then handleGroupMembers or showError. Members are sorted by pinyin. A side
 * bar jumps to the first member with a given initial, and typing filters mData into the search
 * list. The back click and both item clicks go through SingleClickAspect, which receives a closure
 * that runs the real click body.
 */
package com.pelmerex.groupuikit.groupchosemember;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityChoseGroupMemberBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Route(path = GroupRouterCons.ChoseGroupMemberActivity)
public class ChoseGroupMemberActivity extends BaseActivity implements ChoseGroupMemberContract.View {

    /**
     * Caches the SingleClick annotation of onClick; it stays null until the first click looks it
     * up by reflection, and later clicks reuse it.
     */
    private static Annotation ajc$anno$0;

    /**
     * Describes the execution of onClick for the join points built on each click; it is set once
     * by the static block when the class loads.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private ActivityChoseGroupMemberBinding binding;

    private ChoseGroupMemberContract.Presenter presenter;

    /**
     * Set from the "GROUP_ID" extra and used both for the member request and for the chat-history
     * search, so it is null if the extra is absent.
     */
    String groupId;

    private ChoseGroupMemberAdapter adapter;

    private ChoseGroupMemberAdapter searchAdapter;

    /**
     * The adapter is built over this exact list, so it must be changed in place (clear/add) and
     * never reassigned, or the list view stops seeing updates.
     */
    List<IGroupUserEntity> mData = new ArrayList<>();

    /**
     * Backs searchAdapter in the same way as mData; it is refilled from mData on each non-empty
     * query.
     */
    List<IGroupUserEntity> mSearchData = new ArrayList<>();

    private static void initJoinPoints() {
        // Builds the static join point for onClick once, so each click only has to add the runtime
        // values.
        Factory factory = new Factory("ChoseGroupMemberActivity.java", ChoseGroupMemberActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.groupuikit.groupchosemember.ChoseGroupMemberActivity",
                        "android.view.View", "v", "", "void"), 181);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChoseGroupMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is assigned only through
        // setPresenter, which must happen before initData calls reqGroupMembers.
        new ChoseGroupMemberPresenter(this);
        // Must run before initData, because the request uses groupId.
        getIncomingData();
        // Must run before the request so both adapters exist when handleGroupMembers calls
        // adapter.notifyDataSetChanged.
        initViews();
        initData();
    }


    private void initData() {
        // The progress dialog is dismissed by completeRefresh, which the presenter calls on both
        // success and error.
        mDialogHelper.showProgress1(this, "正在加载...");
        presenter.reqGroupMembers(groupId);
    }


    private void initViews() {
        setOnClickListener(binding.ivCreateGroupBack);
        initSearchHeader();
        initGroupMemList();
        initGroupMemSearchList();
    }

    private void initGroupMemSearchList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSearchGroupMemberList.setLayoutManager(linearLayoutManager);
        searchAdapter = new ChoseGroupMemberAdapter(mSearchData);
        searchAdapter.setOnItemClickListener(new SearchResultClickListener(this));
        binding.rvSearchGroupMemberList.setAdapter(searchAdapter);
        // Shown in the search list whenever a query matches no member.
        searchAdapter.setEmptyView(R.layout.empty_group_mem_search, binding.rvSearchGroupMemberList);
    }

    private void initGroupMemList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGroupMemberList.setLayoutManager(layoutManager);
        adapter = new ChoseGroupMemberAdapter(mData);
        adapter.setOnItemClickListener(new MemberListClickListener(this));
        binding.rvGroupMemberList.setAdapter(adapter);
        // Maps a side-bar letter to a scroll position in the member list.
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The up arrow scrolls to the very top, and "#" leaves the list where it is.
                if ("↑".equals(index)) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else if ("#".equals(index)) {

                } else {
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        // The header count is added because the layout manager counts adapter
                        // rows, including headers, while the index comes from mData.
                        layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    private void initSearchHeader() {
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-runs the search, so the search list tracks the text as it is
                // typed.
                searchGroupUser(editable.toString());
            }
        });
    }

    private void searchGroupUser(String content) {
        // Clearing the text only hides the search list; mSearchData keeps its old matches until
        // the next query.
        if (TextUtils.isEmpty(content)) {
            binding.rvSearchGroupMemberList.setVisibility(View.GONE);
        } else {
            binding.rvSearchGroupMemberList.setVisibility(View.VISIBLE);
            handleSearchData(content);
            // A full refresh is needed because handleSearchData rebuilds the whole list.
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void handleSearchData(String content) {
        mSearchData.clear();
        for (IGroupUserEntity userEntity : mData) {
            // The match is a case-sensitive substring test on the display name, so "li" finds
            // "Julia" but not "Li". Null entries and null names are skipped, and matches keep
            // mData's sorted order.
            if (userEntity != null && userEntity.getShowUserName() != null
                    && userEntity.getShowUserName().contains(content)) {
                mSearchData.add(userEntity);
            }
        }
    }


    /**
     * Returns the mData index of the first member whose stored pinyin starts with the letter,
     * ignoring case, or -1 if none does. For example, with pinyin ["an", "bo", "bu"] and "B", it
     * returns 1.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            // Assumes every group member entity also implements IUserBasicBean.
            IUserBasicBean contactsEntity = (IUserBasicBean) mData.get(i);
            String py = contactsEntity.getPinyin();
            if (!TextUtils.isEmpty(py)) {
                // Only the first character is compared, and members with empty pinyin are never
                // matched.
                String str = py.substring(0, 1);
                if (str.equalsIgnoreCase(index)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Holds the real click handling; only the back button reacts, by closing the activity.
     */
    static final void onClick_aroundBody0(ChoseGroupMemberActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.ivCreateGroupBack) {
            activity.finish();
        }
    }

    // Runs the click body through SingleClickAspect.
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Packs this activity, the target and the clicked view into a runtime join point for
            // the aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] stateArray = new Object[]{this, view, joinPoint};
            // The state order {activity, view, joinPoint} must match the casts in
            // AjcClosure1.run.
            ProceedingJoinPoint aroundClosure = new AjcClosure1(stateArray)
                    .linkClosureAndJoinPoint(69648);
            // Reuses the cached annotation after the first lookup, which avoids reflection on
            // later clicks.
            Annotation clickAnnotation = ajc$anno$0;
            if (clickAnnotation == null) {
                clickAnnotation = ChoseGroupMemberActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = clickAnnotation;
            }
            // The aspect gets the closure and the annotation, and onClick_aroundBody0 runs only if
            // the aspect proceeds through the closure.
            aspect.aroundJoinPoint(aroundClosure, (SingleClick) clickAnnotation);
        } catch (Throwable throwable) {
            // Checked throwables from the reflective lookup or the aspect are rethrown unchanged
            // instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
    }


    @Override
    public void showError(int errCode) {
        // Turns the error code from the presenter into a toast.
        showErrorToast(errCode);
    }


    @Override
    public void completeRefresh() {
        // Called before the member list or the error arrives, so the progress dialog is gone in
        // both outcomes.
        dismissProgress();
    }


    @Override
    public void setPresenter(ChoseGroupMemberContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> members) {
        // A null member list leaves the screen empty instead of failing.
        mData.clear();
        if (members != null) {
            mData.addAll(members);
        }
        // Sorting happens before the refresh so that both the list and getPositionByIndex see
        // pinyin order.
        sortData();
        adapter.notifyDataSetChanged();
    }

    private void sortData() {
        // Orders members by the pinyin of their display names, with null members or empty names
        // first.
        Collections.sort(mData, new Comparator<IGroupUserEntity>() {
            @Override
            public int compare(IGroupUserEntity lhs, IGroupUserEntity rhs) {
                // For example, comparing a member with an empty name against "Bob" gives s1 true
                // and s2 false, so the result is -1 and the nameless member comes first.
                boolean s1 = lhs == null || TextUtils.isEmpty(lhs.getShowUserName());
                boolean s2 = rhs == null || TextUtils.isEmpty(rhs.getShowUserName());

                if (!s1 || !s2) {
                    if (s1) {
                        return -1;
                    } else if (s2) {
                        return 1;
                    } else {
                        // Names are converted with cn2py and then compared ignoring case, so "Bob"
                        // and "bob" compare equal.
                        String l = PinyinUtil.cn2py(lhs.getShowUserName());
                        String r = PinyinUtil.cn2py(rhs.getShowUserName());
                        return l.compareToIgnoreCase(r);
                    }
                }
                // Two members with no usable name count as equal.
                return 0;
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The presenter is released and dropped before super.onDestroy, so the activity holds no
        // reference to it afterwards.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type argument is erased, so the cast does nothing and the original throwable is
        // thrown as-is. The return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * Opens chat-history search for the tapped search result, going through SingleClickAspect like
     * onClick does.
     */
    static class SearchResultClickListener implements 
            BaseQuickAdapter.OnItemClickListener {
        final ChoseGroupMemberActivity activity;

        SearchResultClickListener(ChoseGroupMemberActivity activity) {
            this.activity = activity;
        }

        static final void onItemClick_aroundBody0(
                SearchResultClickListener listener,
                BaseQuickAdapter adapter, View view, int position,
                JoinPoint joinPoint) {
            // The position is used directly as an index into mSearchData, and null entries are
            // ignored.
            IGroupUserEntity userEntity = listener.activity.mSearchData
                    .get(position);
            if (userEntity == null) {
                return;
            }
            ImRouterCons.startSearchChatHistoryByGroupMemActivity(
                    listener.activity.groupId, userEntity.getUserId());
        }

        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                Object[] conversionIntfaceArray = new Object[] { adapter, view,
                        Conversions.intObject(position) };
                JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                        conversionIntfaceArray);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] stateArray = new Object[] { this, adapter, view,
                        Conversions.intObject(position), joinPoint };
                // Inside this listener, AjcClosure1 refers to its own nested class, whose run
                // method matches this five-slot state.
                Object aroundClosure = new AjcClosure1(
                        stateArray).linkClosureAndJoinPoint(69648);
                // This class keeps its own static annotation cache, separate from the activity's
                // cache.
                Annotation clickAnnotation = ajc$anno$0;
                if (clickAnnotation == null) {
                    clickAnnotation = SearchResultClickListener.class
                            .getDeclaredMethod("onItemClick", BaseQuickAdapter.class,
                                    View.class, int.class)
                            .getAnnotation(SingleClick.class);
                    ajc$anno$0 = clickAnnotation;
                }
                SingleClick annotation = (SingleClick) clickAnnotation;
                aspect.aroundJoinPoint((ProceedingJoinPoint) aroundClosure, annotation);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Builds the join point for this listener's onItemClick once, when the class loads.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("ChoseGroupMemberActivity.java",
                    SearchResultClickListener.class);
            onItemClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick",
                            "com.pelmerex.groupuikit.groupchosemember.ChoseGroupMemberActivity$SearchResultClickListener",
                            "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                            "adapter:view:position", "", "void"), 84);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart onItemClickJoinPoint;
        static {
            initJoinPoints();
        }

        /**
         * Runs this listener's click body from the state packed in onItemClick when the aspect
         * proceeds.
         */
        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                // The slot order must match stateArray in SearchResultClickListener.onItemClick. The
                // position is unboxed here.
                SearchResultClickListener.onItemClick_aroundBody0(
                        (SearchResultClickListener) state[0],
                        (BaseQuickAdapter) state[1],
                        (View) state[2],
                        Conversions.intValue(state[3]),
                        (JoinPoint) state[4]);
                // The body returns void, so the closure returns null to the aspect.
                return null;
            }
        }
    }

    /**
     * Handles taps on the full member list the same way SearchResultClickListener handles search
     * results, but reads from mData.
     */
    static class MemberListClickListener implements 
            BaseQuickAdapter.OnItemClickListener {
        final ChoseGroupMemberActivity activity;

        MemberListClickListener(ChoseGroupMemberActivity activity) {
            this.activity = activity;
        }

        static final void onItemClick_aroundBody0(
                MemberListClickListener listener,
                BaseQuickAdapter adapter, View view, int position,
                JoinPoint joinPoint) {
            // The position is used directly as an index into mData, and a null entry does nothing.
            IGroupUserEntity userEntity=listener.activity.mData.get(position);
            if (userEntity==null){
                return;
            }
            ImRouterCons.startSearchChatHistoryByGroupMemActivity(
                    listener.activity.groupId, userEntity.getUserId());
        }

        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                Object[] conversionIntfaceArray = new Object[] { adapter, view,
                        Conversions.intObject(position) };
                JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                        conversionIntfaceArray);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] stateArray = new Object[] { this, adapter, view,
                        Conversions.intObject(position), joinPoint };
                // Inside this listener, AjcClosure1 refers to the nested class below, not to the
                // activity's three-slot closure.
                Object aroundClosure = new AjcClosure1(
                        stateArray).linkClosureAndJoinPoint(69648);
                Annotation clickAnnotation = ajc$anno$0;
                if (clickAnnotation == null) {
                    clickAnnotation = MemberListClickListener.class
                            .getDeclaredMethod("onItemClick", BaseQuickAdapter.class,
                                    View.class, int.class)
                            .getAnnotation(SingleClick.class);
                    ajc$anno$0 = clickAnnotation;
                }
                SingleClick annotation = (SingleClick) clickAnnotation;
                aspect.aroundJoinPoint((ProceedingJoinPoint) aroundClosure, annotation);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Builds the join point for this listener's onItemClick once, when the class loads.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("ChoseGroupMemberActivity.java",
                    MemberListClickListener.class);
            onItemClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick",
                            "com.pelmerex.groupuikit.groupchosemember.ChoseGroupMemberActivity$MemberListClickListener",
                            "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                            "adapter:view:position", "", "void"), 103);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart onItemClickJoinPoint;
        static {
            initJoinPoints();
        }

        /**
         * Calls this listener's click body with state slots in the order built in onItemClick.
         */
        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                // The slot order must match stateArray in MemberListClickListener.onItemClick. The
                // position is unboxed here.
                MemberListClickListener.onItemClick_aroundBody0(
                        (MemberListClickListener) state[0],
                        (BaseQuickAdapter) state[1],
                        (View) state[2],
                        Conversions.intValue(state[3]),
                        (JoinPoint) state[4]);
                return null;
            }
        }
    }

    /**
     * The activity's closure for onClick reads a three-slot state of activity, view and join
     * point.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // Runs the back-button handling when SingleClickAspect proceeds.
            ChoseGroupMemberActivity.onClick_aroundBody0(
                    (ChoseGroupMemberActivity) state[0],
                    (View) state[1],
                    (JoinPoint) state[2]);
            return null;
        }
    }
}
