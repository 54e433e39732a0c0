/*
 * Shows the friend tab: a list of contacts sorted by pinyin, with a header for shortcuts, the
 * unread invite count and the enterprise name, a footer for the friend count, a side index bar for
 * jumping to a letter, and a drop-down popup for scan, add friend and create group. onCreateView
 * builds the views and a FriendPresenter, and the presenter field is only set through
 * setPresenter. loadData calls initData, which asks the presenter for the friend list and user
 * info. Results come back through handleFriendList, notifyFriendSync, notifyFriendChange and
 * handleUserInfo, which rewrite mData in place. Each click passes through SingleClickAspect before
 * onClick_aroundBody0 dispatches it.
 */
package com.pelmerex.frienduikit.friendtab;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.PermissionLazyFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.scan.ScannerActivity;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.databinding.FriendFragmentFriendBinding;
import com.pelmerex.frienduikit.databinding.PopFriendAddBinding;
import com.pelmerex.frienduikit.department.DepartmentActivity;
import com.pelmerex.frienduikit.department.TransportCenterActivity;
import com.pelmerex.frienduikit.friendtab.friendfooter.FriendFooter;
import com.pelmerex.frienduikit.friendtab.friendheader.FriendHeader;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class FriendFragment extends PermissionLazyFragment implements FriendContract.View {
    public static final String TAG = FriendFragment.class.getSimpleName();

    /**
     * The SingleClick annotation on onClick, looked up by reflection on the first click and then
     * reused from this field.
     */
    private static Annotation singleClickAnnotation;
    /**
     * Describes the execution of onClick and is built once in the static initializer, so it is set
     * before any click calls Factory.makeJP with it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private FriendFragmentFriendBinding binding;
    /**
     * Inflated in initViews and nulled in onDestroyView, like binding; the click dispatch reads
     * its rows, so a click is only handled between those two points.
     */
    private PopFriendAddBinding popBinding;
    /**
     * Created lazily by the first onChatAddClick and reused after that, so every other user checks
     * it for null.
     */
    private PopupWindow popupBigPhoto;

    /**
     * The adapter is built from this list and item click positions index into it directly, so it
     * is changed in place with clear, addAll, add and remove and is never reassigned.
     */
    private List<IUserBasicBean> mData = new ArrayList<>();
    private FriendHeader friendHeader;
    private FriendAdapter adapter;
    private FriendFooter friendFooter;
    private FriendContract.Presenter presenter;

    private static void initStaticParts() {
        Factory factory = new Factory("FriendFragment.java", FriendFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.friendtab.FriendFragment",
                        "android.view.View", "view", "", "void"), 69);
    }

    @Override
    public void notifyUnreadNotifyCount(int count) {
        // friendHeader is created in initViews, so this must not run before onCreateView; initData
        // and the presenter's notify are the callers.
        friendHeader.setUnreadNotifyCount(count);
    }

    /**
     * Runs only through AjcClosure1.run, after the aspect lets the click proceed, and finds the
     * source by comparing view identity. The three popup rows dismiss the popup before acting, so
     * it does not stay open over the scanner, the add friend screen or the group screen.
     */
    static final void onClick_aroundBody0(FriendFragment fragment, View v, JoinPoint joinPoint) {
        if (v == fragment.popBinding.llChatScan) {
            if (fragment.popupBigPhoto != null && fragment.popupBigPhoto.isShowing()) {
                fragment.popupBigPhoto.dismiss();
            }
            fragment.onScanClick();
        } else if (v == fragment.popBinding.llFriendSearch) {
            if (fragment.popupBigPhoto != null && fragment.popupBigPhoto.isShowing()) {
                fragment.popupBigPhoto.dismiss();
            }
            FriendRouterCons.startAddFriendActivity();
        } else if (v == fragment.binding.ivSearch) {
            fragment.onSearchClick();
        } else if (v == fragment.binding.ivChatAdd) {
            fragment.onChatAddClick();
        } else if (v == fragment.popBinding.llCreateGroup) {
            if (fragment.popupBigPhoto != null && fragment.popupBigPhoto.isShowing()) {
                fragment.popupBigPhoto.dismiss();
            }
            /*发起群聊*/
            fragment.onCreateGroupClick();
        }
    }

    // 点击处理经由 SingleClickAspect 环绕执行
    @SingleClick
    @Override
    public void onClick(View v) {
        // aroundJoinPoint can throw any Throwable, but onClick cannot declare checked exceptions,
        // so everything caught here is rethrown unchanged through rethrow.
        try {
            // The state array order (fragment, view, join point) must match the casts in
            // AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The aspect receives the closure and the annotation and decides whether to proceed;
            // proceeding runs AjcClosure1.run, which calls onClick_aroundBody0 with this state.
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The null check makes only the first click pay for getDeclaredMethod; later clicks
            // read the cached value.
            if (annotation == null) {
                annotation = FriendFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected so that a subclass can swap the target; onFriendItemClick and clickMyGroup are
     * hooks in the same way.
     */
    protected void onCreateGroupClick() {
        GroupRouterCons.launchCreateGroupActivity();
    }

    public void onSearchClick() {
        FriendRouterCons.startFriendSearchActivity();
    }

    public void onChatAddClick() {
        // The fourth argument makes the popup focusable, and together with setOutsideTouchable a
        // tap outside closes it; a second tap on ivChatAdd toggles it shut.
        if (popupBigPhoto == null) {
            popupBigPhoto = new PopupWindow(popBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupBigPhoto.setOutsideTouchable(true);
        }
        if (popupBigPhoto.isShowing()) {
            popupBigPhoto.dismiss();
        } else {
            popupBigPhoto.showAsDropDown(binding.ivChatAdd);
        }
    }

    private void onScanClick() {
        // Only asks for the permission; the scanner is started from handleCameraPermissionGranted
        // once access is granted.
        reqCameraPermission();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        startActivity(new Intent(getContext(), ScannerActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FriendFragmentFriendBinding.inflate(inflater, container, false);
        // The new presenter is not stored here; this fragment only gets its reference through
        // setPresenter.
        new FriendPresenter(this);
        // Below KITKAT no top padding is added, and the root lays out from the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 为状态栏留出顶部空间
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initViews();
        return binding.getRoot();
    }


    /**
     * The presenter must be set and friendHeader created before this runs; the unread count is
     * read once here, and later changes arrive through notifyUnreadNotifyCount.
     */
    private void initData() {
        Log.d(TAG, "initData: ");
        presenter.reqFriendList();
        presenter.reqUserInfo();
        notifyUnreadNotifyCount(presenter.queryUnreadNotifyCount());
    }

    private void initViews() {
        // The loading layout stays visible until handleFriendList or showError hides it;
        // notifyFriendSync does not hide it.
        binding.loadingLayout.show();
        // Inflated before setOnClickListener so that its three rows share the fragment's onClick
        // with the two toolbar icons.
        popBinding = PopFriendAddBinding.inflate(getLayoutInflater());
        setOnClickListener(binding.ivSearch, binding.ivChatAdd, popBinding.llChatScan, popBinding.llFriendSearch, popBinding.llCreateGroup);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        binding.rvFriendList.setLayoutManager(layout);
        adapter = new FriendAdapter(mData);
        adapter.setHasStableIds(true);

        friendHeader = new FriendHeader(getContext());
        // Both the header and the footer are registered as lifecycle observers so that they follow
        // this fragment's lifecycle.
        FriendFragment.this.getLifecycle().addObserver(friendHeader);
        friendHeader.addOnItemClickListener(new FriendHeader.OnFriendHeaderItemClick() {
            @Override
            public void onMyGroupClick() {
                clickMyGroup();
            }

            @Override
            public void onNewFriendClick() {
                /*通知列表*/
                FriendRouterCons.startNotifyListActivity();
            }

            @Override
            public void onContactLabelClick() {
                FriendRouterCons.startContactLabelManagerActivity();
            }

            @Override
            public void onDepartmentClick() {
                Intent intent = new Intent(getContext(), DepartmentActivity.class);
                intent.putExtra("has_person", false);
                intent.putExtra("has_department", true);
                startActivity(intent);
            }

            @Override
            public void onTransportCenterClick() {
                Intent intent = new Intent(getContext(), TransportCenterActivity.class);
                startActivity(intent);
            }
        });
        // The header rows sit before the data rows, so any adapter position built from an mData
        // index adds getHeaderLayoutCount.
        adapter.addHeaderView(friendHeader.getView());

        friendFooter = new FriendFooter(getContext());
        FriendFragment.this.getLifecycle().addObserver(friendFooter);
        adapter.addFooterView(friendFooter.getView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's position is used directly as an index into mData, and rows
                // without a userId are logged and ignored.
                IUserBasicBean user = FriendFragment.this.mData.get(position);
                if (user == null || TextUtils.isEmpty(user.getUserId())) {
                    Log.e(TAG, "onItemClick: user is null or userId is null");
                    return;
                } else {
                    onFriendItemClick(user);
                }
            }
        });

        binding.rvFriendList.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "↑" jumps to the very top, header included, and "#" does nothing. Any other
                // letter jumps to the first friend with that initial. For example, "B" matched at
                // mData index 4 with one header row scrolls to adapter position 5.
                if ("↑".equals(index)) {
                    layout.scrollToPositionWithOffset(0, 0);
                } else if ("#".equals(index)) {
                    //dont't response #
                } else {
                    int pos = getPositionByIndex(index);
                    if (pos != -1) {
                        layout.scrollToPositionWithOffset(pos + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Linear scan that depends on sortData having grouped friends by pinyin, so the first match is
     * the start of that letter's block. The match ignores case, and -1 means no friend has that
     * initial.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getPinyin().substring(0, 1).equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
    }

    protected void onFriendItemClick(IUserBasicBean friend) {
        FriendRouterCons.startFriendDetailActivity(friend.getUserId());
    }

    protected void clickMyGroup() {
        GroupRouterCons.launchMyGroupActivity();
    }

    @Override
    public void showError(int errCode) {
        // Also reached when the user info request fails, so either failure hides the loading
        // layout and shows a toast.
        binding.loadingLayout.hide();
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> list) {
        Log.d(TAG, "handleFriendList: " + list);
        // A null list is treated as empty, which clears the list and sets the footer count to 0.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        sortData();
        adapter.notifyDataSetChanged();
        friendFooter.setFriendCount(mData.size());
        binding.loadingLayout.hide();
    }

    @Override
    public void notifyFriendSync(FriendSyncBean d) {
        Log.d(TAG, "handleFriendSync: " + d);
        // Replaces the whole list like handleFriendList, but leaves the loading layout as it is.
        List<IUserBasicBean> list = d.getFriends();
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        sortData();
        adapter.notifyDataSetChanged();
        friendFooter.setFriendCount(mData.size());
    }

    @Override
    public void notifyFriendChange(FriendChangedBean d) {
        Log.d(TAG, "notifyFriendChange: ");
        IUserBasicBean add = d.getAddFriend();
        IUserBasicBean remove = d.getDeletedFriend();
        Log.d(TAG, "notifyFriendChange: " + add + ",---" + remove);
        // The removal is found with indexOf, so it relies on the bean's equals. Only that row is
        // animated, and the position is offset by the header count; for example, index 2 with one
        // header notifies position 3.
        if (remove != null) {
            int index = mData.indexOf(remove);
            if (index != -1) {
                mData.remove(index);
                adapter.notifyItemRemoved(index + adapter.getHeaderLayoutCount());
            }
        }
        if (add != null) {
            // An added friend is appended and then the whole list is sorted again and fully
            // refreshed, because its sorted position is not known in advance.
            mData.add(add);
            sortData();
            adapter.notifyDataSetChanged();
        }
        friendFooter.setFriendCount(mData.size());
    }

    private void sortData() {
        // Plain String.compareTo on pinyin, so the order is case-sensitive, while
        // getPositionByIndex matches initials without regard to case.
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean o1, IUserBasicBean o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
    }

    @Override
    public void notifyUserChange(UserChangedBean d) {
        Log.d(TAG, "notifyUserChange: " + d);
        // Rebinds every row without touching mData; the bean is only logged.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleUserInfo(EntUserInfo userInfo) {
        friendHeader.setEntName(userInfo);
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and dropped before the bindings are nulled, and its callbacks
        // check checkView before they touch this fragment.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        binding = null;
        popBinding = null;
        // An open popup is dismissed before its reference is dropped, because its content view
        // belongs to popBinding.
        if (popupBigPhoto != null && popupBigPhoto.isShowing()) {
            popupBigPhoto.dismiss();
        }
        popupBigPhoto = null;
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: ");
        initData();
    }

    // 将受检异常原样抛出，无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions need no
        // declaration. The declared return type lets a caller write "throw rethrow(t)", but the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Holds the (fragment, view, join point) state array. run ignores its args parameter and
     * unpacks the captured state in that order.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            FriendFragment.onClick_aroundBody0((FriendFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
