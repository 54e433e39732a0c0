/*
 * Screen for picking friends to start a group chat. onCreate builds the views and asks the
 * presenter for the friend list; handleFriendList fills mData, sorted by pinyin, and marks users
 * passed in the intent as not selectable. Picks made in the main list, the search results or the
 * horizontal strip of chosen users all set the selected flag on the shared proxies in mData and
 * update the id list mChoseData, then refresh every view. Confirming sends the chosen ids plus the
 * incoming users to the presenter, and handleCreateGroup builds the group avatar and closes the
 * screen.
 */
package com.pelmerex.groupuikit.creategroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.pojoproxy.IContactLabelProxy;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.utils.HeadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityCreateGroupBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = GroupRouterCons.CreateGroupActivity)
public class CreateGroupActivity extends BaseActivity implements CreateGroupContract.View {
    /**
     * Static description of the onClick execution join point, built once when the class loads and
     * passed to every join point made in onClick.
     */
    private static final JoinPoint.StaticPart ONCLICK_STATIC_PART = createOnClickStaticPart();
    /**
     * Caches the SingleClick annotation read by reflection on the first click, so later clicks
     * skip the lookup.
     */
    private static Annotation onClickAnnotation;

    public static final String TAG = CreateGroupActivity.class.getSimpleName();

    private ActivityCreateGroupBinding binding;

    private CreateGroupAdapter adapter;
    private GroupChoseUserAdapter chosedAdapter;

    /**
     * All friends as proxies; the friend and search adapters hold these same proxy objects, so a
     * selected flag set through one list shows in the other.
     */
    private ArrayList<IUserBasicBeanProxy> mData = new ArrayList<>();
    /**
     * Ids of users picked on this screen, in pick order; backs the chosen-users strip and the
     * count on the confirm button.
     */
    protected ArrayList<String> mChoseData = new ArrayList<>();

    private CreateGroupSearchAdapter searchAdapter;
    private ArrayList<IUserBasicBeanProxy> mSearchData = new ArrayList<>();
    /**
     * Latest text from the search box, passed to the search adapter.
     */
    private String condition;

    /**
     * User ids from the USERS extra, or null when the extra is absent; these users cannot be
     * picked and are added to the members on create.
     */
    private ArrayList<String> chosedUsers;

    protected String groupId;

    protected CreateGroupContract.Presenter presenter;

    private static JoinPoint.StaticPart createOnClickStaticPart() {
        Factory factory = new Factory("CreateGroupActivity.java", CreateGroupActivity.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.groupuikit.creategroup.CreateGroupActivity",
                        "android.view.View", "view", "", "void"), 103);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // No reference to the presenter is kept here; the field is filled only through
        // setPresenter, and initData needs it to be set before it calls reqFriendList.
        new CreateGroupPresenter(this);
        // Extras are read before the friend list is requested, so handleFriendList can mark the
        // incoming users.
        getIncomingData();
        initViews();
        initData();
    }

    private List<IContactLabelProxy> allTags = new ArrayList<>();

    private void initData() {
        presenter.reqFriendList();
    }

    private void getIncomingData() {
        chosedUsers = getIntent().getStringArrayListExtra("USERS");
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    /**
     * Does the actual click handling once the aspect lets the call through: it compares the view
     * with the back arrow and the confirm button and ignores any other view.
     */
    static final void onClickBody(CreateGroupActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.ivCreateGroupBack) {
            activity.onBackClick();
        } else if (view == activity.binding.tvConfirm) {
            activity.onCreateClick();
        }
    }

    /**
     * Routes the click through SingleClickAspect, which runs onClickBody.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Activity, view and join point go into the closure state in this order, which is the
            // order OnClickClosure.run reads them back to call onClickBody.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = CreateGroupActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            // onClickBody runs only if the aspect proceeds this join point, which calls
            // OnClickClosure.run.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, checked ones included, since onClick cannot
            // declare them.
            throw rethrow(throwable);
        }
    }

    /**
     * Title shown in the header; protected so a subclass can supply its own text.
     */
    protected String getActTitle() {
        return "发起群聊";
    }

    private void initViews() {
        setOnClickListener(binding.ivCreateGroupBack, binding.tvConfirm);
        binding.tvTitle.setText(getActTitle());

        initChoseRv();
        initEtUserName();
        initFriendListRv();
        initSearchListRv();

    }

    private void initSearchListRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSearchFriendList.setLayoutManager(layoutManager);
        searchAdapter = new CreateGroupSearchAdapter(mSearchData);
        searchAdapter.setHasStableIds(true);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IUserBasicBeanProxy item = mSearchData.get(position);
                // Users from the USERS extra are not selectable and ignore taps.
                if (!item.isSelectable()) {
                    return;
                }
                // Deselecting clears the flag and refreshes the search list, then removeChoseUser
                // clears the matching proxy in mData and drops the id.
                if (item.isSelected()) {
                    item.setSelected(false);
                    searchAdapter.notifyDataSetChanged();
                    removeChoseUser(item.getUserId());
                } else {
                    // Selecting clears the search box, which empties the results through the text
                    // watcher, and hides the keyboard; addChoseUser then flags the matching proxy
                    // in mData.
                    binding.etUserName.setText("");
                    binding.etUserName.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.etUserName.getWindowToken(), 0);
                    addChoseUser(item.getUserId());
                }
            }
        });
        binding.rvSearchFriendList.setAdapter(searchAdapter);
    }

    /**
     * Flags the first proxy in mData with this id as selected and appends the id; an empty id is
     * ignored.
     */
    private void addChoseUser(String s) {
        Log.d(TAG, "addChoseUser: " + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        for (IUserBasicBeanProxy e : mData) {
            if (e.getUserId().equals(s)) {
                e.setSelected(true);
                break;
            }
        }
        mChoseData.add(s);
        notifyDataAndChoseData();
    }

    private void removeChoseUser(String s) {
        Log.d(TAG, "removeChoseUser: " + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        for (IUserBasicBeanProxy e : mData) {
            if (s.equals(e.getUserId())) {
                e.setSelected(false);
                break;
            }
        }
        // List.remove(Object) drops only the first equal id.
        mChoseData.remove(s);
        notifyDataAndChoseData();
    }

    private void notifyDataAndChoseData() {
        adapter.notifyDataSetChanged();
        chosedAdapter.notifyDataSetChanged();
        binding.rvChosedUser.scrollToPosition(mChoseData.size() - 1);
        handleConfirmButton();
    }

    private void initFriendListRv() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layoutManager);
        adapter = new CreateGroupAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container, registered in CreateGroupAdapter, toggle
                // selection.
                if (view.getId() == R.id.ll_group_create_item) {
                    IUserBasicBeanProxy item = mData.get(position);
                    if (!item.isSelectable()) {
                        return;
                    }
                    if (item.isSelected()) {
                        item.setSelected(false);
                        mChoseData.remove(item.getUserId());
                        notifyDataAndChoseData();
                    } else {
                        item.setSelected(true);
                        mChoseData.add(item.getUserId());
                        notifyDataAndChoseData();
                    }
                }
            }
        });
        binding.rvFriendList.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The up arrow jumps to the top and "#" does nothing. Any other letter scrolls to
                // the first friend whose pinyin starts with it, shifted by the header count
                // because adapter positions include header views.
                if ("↑".equals(index)) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else if ("#".equals(index)) {
                } else {
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Linear scan of mData, which is sorted by pinyin, so the first match starts that letter's
     * block. The compare ignores case, e.g. index "B" matches pinyin "bai". Returns -1 when no
     * friend matches.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            String currentIndex = mData.get(i).getPinyin().substring(0, 1);
            if (currentIndex.equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
    }

    private void initEtUserName() {
        binding.etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The cover is visible only while the search box has focus; tapping it clears the
                // search and closes the keyboard.
                if (b) {
                    binding.flSearchCover.setVisibility(View.VISIBLE);
                } else {
                    binding.flSearchCover.setVisibility(View.GONE);
                }
            }
        });
        binding.flSearchCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etUserName.setText("");
                binding.etUserName.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etUserName.getWindowToken(), 0);
            }
        });
        binding.etUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String string = s.toString();
                condition = string;
                // Each change rebuilds the results from scratch, and an empty box leaves them
                // empty.
                mSearchData.clear();
                searchAdapter.setCondition(condition);
                if (!TextUtils.isEmpty(string)) {
                    handleSearchData(condition);
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Case-sensitive substring match on the user name; results keep mData's order.
     */
    private void handleSearchData(String condition) {
        for (IUserBasicBeanProxy item : mData) {
            if (item.getUserName().contains(condition)) {
                mSearchData.add(item);
            }
        }
    }

    private void initChoseRv() {
        binding.rvChosedUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chosedAdapter = new GroupChoseUserAdapter(mChoseData);
        chosedAdapter.setHasStableIds(true);
        chosedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chosen avatar removes that user from the picks.
                String userId = mChoseData.get(position);
                removeChoseUser(userId);
            }
        });
        binding.rvChosedUser.setAdapter(chosedAdapter);
    }

    /**
     * E.g. two picks show "完成(2)" and enable the button; with none it shows "完成" and is disabled.
     */
    private void handleConfirmButton() {
        if (mChoseData.isEmpty()) {
            binding.tvConfirm.setText("完成");
            binding.tvConfirm.setEnabled(false);
        } else {
            binding.tvConfirm.setText("完成(" + mChoseData.size() + ")");
            binding.tvConfirm.setEnabled(true);
        }
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Members are the picks followed by the incoming users; the empty first argument is the group
     * name.
     */
    public void onCreateClick() {
        if (mChoseData.isEmpty()) {
            return;
        }
        List<String> members = new ArrayList<>(mChoseData);
        if (null != chosedUsers) {
            members.addAll(chosedUsers);
        }
        // completeRefresh is the method that dismisses this progress indicator.
        showProgress("创建中...");
        presenter.reqCreateGroup("", members);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CreateGroupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCreateGroup(IGroupEntity groupEntity) {
        ToastUtils.showMessage("创建成功.");
        // Rebuilds the same member list as onCreateClick. The avatar sources are the current
        // user's profile first, then each friend in mData whose id is a member, in sorted order.
        List<String> members = new ArrayList<>(mChoseData);
        if (null != chosedUsers) {
            members.addAll(chosedUsers);
        }
        List<IUserBasicBean> heads = new ArrayList<>();
        IUserBasicBean user = YueyunClient.getInstance().getFriendService().queryUserBasic(YueyunClient.getInstance().getSelfId());
        heads.add(user);
        for (IUserBasicBeanProxy e : mData) {
            if (members.contains(e.getUserId())) {
                heads.add(e);
            }
        }
        HeadUtils.createGroupHead(heads, groupEntity.getGroupId());
        finish();
    }

    @Override
    public void handleInviteMembers() {

    }

    @Override
    public void handleFriendList(List<IUserBasicBean> list) {
        Log.d(TAG, "handleFriendList: " + list);
        List<IUserBasicBeanProxy> proxies = IUserBasicBeanProxy.createProxyList(list);
        mData.clear();
        // A newly delivered friend list resets every pick made on this screen.
        mChoseData.clear();
        if (null != list) {
            // Selectable flags are set only when USERS was supplied; otherwise the proxies keep
            // their default.
            if (null != chosedUsers) {
                for (IUserBasicBeanProxy proxy : proxies) {
                    if (chosedUsers.contains(proxy.getUserId())) {
                        proxy.setSelectable(false);
                    } else {
                        proxy.setSelectable(true);
                    }
                }
            }
            mData.addAll(proxies);
        }
        // Sorts before the adapters refresh, so the letter headers and the side-bar lookup both
        // see pinyin order.
        sortData();
        adapter.notifyDataSetChanged();
        chosedAdapter.notifyDataSetChanged();
        handleConfirmButton();
    }

    /**
     * 根据A-Z排序
     */
    private void sortData() {
        // Plain String.compareTo on pinyin, which is case-sensitive and orders by character code.
        Collections.sort(mData, new Comparator<IUserBasicBeanProxy>() {
            @Override
            public int compare(IUserBasicBeanProxy o1, IUserBasicBeanProxy o2) {
                String pinyin1 = o1.getPinyin();
                String pinyin2 = o2.getPinyin();
                return pinyin1.compareTo(pinyin2);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check lets this run even when setPresenter was never called.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Throws the given throwable without wrapping it; the unchecked cast to T lets checked
     * exceptions pass through a method that declares none. The RuntimeException return type only
     * lets callers write "throw rethrow(...)", and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
