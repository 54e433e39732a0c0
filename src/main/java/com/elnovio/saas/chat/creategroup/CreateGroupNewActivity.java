/*
 * Builds the member picker for a new group. Friends and company staff are loaded into one sorted
 * list, the user ticks entries in it or in a search overlay, and the confirm button asks the
 * presenter to create the group with the ticked ids. The selection is held in two places that must
 * agree: the selected flag on each proxy in mData, and the id list mChoseData, which also backs
 * the horizontal strip of chosen users. Loading is chained, friend list first and then company
 * staff, and only the second callback sorts and refreshes the list. Ids passed in by the caller
 * start out chosen, and their rows are locked.
 */
package com.elnovio.saas.chat.creategroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.AppRouterCons;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.utils.HeadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCreateGroupNewBinding;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.groupuikit.creategroup.GroupChoseUserAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 创建群组
 */
@Route(path = AppRouterCons.CreateGroupActivity)
public class CreateGroupNewActivity extends BaseBindingActivity<ActivityCreateGroupNewBinding> implements CreateGroupNewContract.View {

    public static final String TAG = "CreateGroupNewActivity";

    CreateGroupNewAdapter adapter;
    CreateGroupNewSearchAdapter searchAdapter;
    GroupChoseUserAdapter chosedAdapter;

    /**
     * Ids of the chosen users, in the order they were picked. The strip adapter reads this same
     * list, so changes appear after notifyDataSetChanged. It is filled from the intent before any
     * list is loaded.
     */
    protected ArrayList<String> mChoseData = new ArrayList<>();
    /**
     * Combined friend and company list, held as proxies. The main adapter and the search filter
     * work on these same objects, so a selected flag set through either list is seen by both.
     */
    private ArrayList<IUserBasicBeanProxy> mData = new ArrayList<>();
    /**
     * Current search hits, rebuilt from mData on each text change. It holds references into mData,
     * not copies.
     */
    private ArrayList<IUserBasicBeanProxy> mSearchData = new ArrayList<>();

    private CreateGroupNewContract.Presenter mPresenter;

    /**
     * Ids from the intent extra USERS, possibly null. They are kept so the loaders can lock those
     * rows as unselectable.
     */
    private ArrayList<String> chosedUsers;

    @Override
    protected void initView() {
        super.initView();
        // The constructed presenter is not stored here. mPresenter is assigned only in
        // setPresenter, and initData dereferences it right after, so the presenter must have
        // called setPresenter by then.
        new CreateGroupNewPresenter(this);
        // Order matters: chosedUsers must be filled and the adapters created by initViews before
        // loading starts, because the loading callbacks check the one and refresh the others.
        getIncomingData();
        initViews();
        initData();
    }

    private void initData() {
        // Starts the load chain. The friend callback requests company staff, and that callback
        // sorts the list and refreshes it.
        mPresenter.reqFriendList();
    }

    private void initViews() {
        setOnClickListener(binding.ivCreateGroupBack, binding.tvConfirm);
        initChoseRv();
        initEtUserName();
        initFriendListRv();
        initSearchListRv();

    }

    private void initSearchListRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvSearchFriendList.setLayoutManager(manager);

        searchAdapter = new CreateGroupNewSearchAdapter(mSearchData);
        searchAdapter.setHasStableIds(true);

        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.ll_group_create_item) {
                    IUserBasicBeanProxy proxy = mSearchData.get(i);
                    // Locked rows (isSelectable false) ignore taps.
                    if (!proxy.isSelectable()) {
                        return;
                    }
                    // Deselecting clears the flag on this shared proxy and redraws the search list
                    // at once. removeChoseUser then drops the id and redraws the main list and the
                    // strip.
                    if (proxy.isSelected()) {
                        proxy.setSelected(false);
                        searchAdapter.notifyDataSetChanged();
                        removeChoseUser(proxy.getUserId());
                    } else {
                        // Selecting leaves the search. Clearing the text fires handleSearchChanged
                        // with an empty string, which empties the hits, and losing focus hides the
                        // overlay through the focus listener. addChoseUser sets the flag on the
                        // matching mData entry.
                        addChoseUser(proxy.getUserId());
                        binding.etUserName.setText("");
                        binding.etUserName.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.etUserName.getWindowToken(), 0);
                    }
                }
            }
        });

        binding.rvSearchFriendList.setAdapter(searchAdapter);
    }

    /**
     * Marks only the first mData entry with this id, then appends the id to mChoseData. A null or
     * empty id is ignored.
     */
    private void addChoseUser(String userId) {
        Log.d(TAG, "addChoseUser: " + userId);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        for (IUserBasicBeanProxy proxy : mData) {
            if (proxy.getUserId().equals(userId)) {
                proxy.setSelected(true);
                break;
            }
        }
        mChoseData.add(userId);
        notifyDataAndChoseData();
    }

    /**
     * Shared by the strip and the search list. It clears the flag on the first mData entry with
     * this id and removes one occurrence of the id from mChoseData.
     */
    private void removeChoseUser(String userId) {
        Log.d(TAG, "removeChoseUser: " + userId);
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        for (IUserBasicBeanProxy proxy : mData) {
            if (userId.equals(proxy.getUserId())) {
                proxy.setSelected(false);
                break;
            }
        }
        mChoseData.remove(userId);
        notifyDataAndChoseData();
    }

    private void  initFriendListRv() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layout);

        adapter = new CreateGroupNewAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.ll_group_create_item) {
                    IUserBasicBeanProxy proxy = mData.get(i);
                    if (!proxy.isSelectable()) {
                        return;
                    }
                    // Toggles the flag and the id together so mData and mChoseData stay in step.
                    // One notify call redraws the list, the strip and the button.
                    if (proxy.isSelected()) {
                        proxy.setSelected(false);
                        mChoseData.remove(proxy.getUserId());
                        notifyDataAndChoseData();
                    } else {
                        proxy.setSelected(true);
                        mChoseData.add(proxy.getUserId());
                        notifyDataAndChoseData();
                    }
                }
            }
        });
        binding.rvFriendList.setAdapter(adapter);

        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "↑" jumps to the top and "#" does nothing. Any other letter jumps to the first
                // row starting with it, shifted by the header count because layout positions
                // include header views.
                if ("↑".equals(index)) {
                    layout.scrollToPositionWithOffset(0, 0);
                } else if (!"#".equals(index)) {
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Linear scan for the first row whose pinyin starts with index, ignoring case. For example,
     * index "L" against rows whose pinyin starts a, b, l returns 2. It returns -1 when no row
     * matches.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getPinyin().substring(0, 1).equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Single refresh point after a selection change. It redraws the main list and the strip,
     * scrolls the strip to the newest id and updates the confirm button. It does not redraw the
     * search list.
     */
    private void notifyDataAndChoseData() {
        adapter.notifyDataSetChanged();
        chosedAdapter.notifyDataSetChanged();
        binding.rvChosedUser.scrollToPosition(mChoseData.size() - 1);
        handleConfirmButton();
    }

    /**
     * With three chosen ids the button reads 确定(3) and is enabled. With none it reads 确定 and is
     * disabled.
     */
    private void handleConfirmButton() {
        if (mChoseData.isEmpty()) {
            binding.tvConfirm.setText("确定");
            binding.tvConfirm.setEnabled(false);
        } else {
            binding.tvConfirm.setText("确定(" + mChoseData.size() + ")");
            binding.tvConfirm.setEnabled(true);
        }
    }


    private void initChoseRv() {
        binding.rvChosedUser.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The strip adapter is built on mChoseData itself, so positions in the strip index that
        // list directly.
        chosedAdapter = new GroupChoseUserAdapter(mChoseData);
        chosedAdapter.setHasStableIds(true);
        chosedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String userId = mChoseData.get(position);
                removeChoseUser(userId);
            }
        });
        binding.rvChosedUser.setAdapter(chosedAdapter);
    }

    private void initEtUserName() {

        // The search overlay is visible exactly while the name field has focus.
        binding.etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.flSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.flSearchLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the overlay itself cancels the search: clearing the text empties the hits, and
        // losing focus hides the overlay.
        binding.flSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etUserName.setText("");
                binding.etUserName.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etUserName.getWindowToken(), 0);
            }
        });

        binding.etUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String searchStr = s.toString();
                handleSearchChanged(searchStr);
            }
        });
    }

    /**
     * Matches by case-sensitive substring on name or phone, so "13" matches any phone containing
     * 13. An empty query leaves no hits. The query is handed to the adapter before the rebuild.
     */
    private void handleSearchChanged(String searchStr) {
        mSearchData.clear();
        searchAdapter.setCondition(searchStr);
        if (!TextUtils.isEmpty(searchStr)) {
            for (IUserBasicBeanProxy userBasicBeanProxy : mData) {
                if (userBasicBeanProxy.getUserName().contains(searchStr) || userBasicBeanProxy.getCellPhone().contains(searchStr)) {
                    mSearchData.add(userBasicBeanProxy);
                }
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * A missing extra leaves chosedUsers null, and the loaders then lock nothing.
     */
    private void getIncomingData() {
        chosedUsers = getIntent().getStringArrayListExtra("USERS");
        if (chosedUsers != null) {
            mChoseData.addAll(chosedUsers);
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Hides the progress started by onCreateClick.
        dismissProgress();
    }

    @Override
    public void setPresenter(CreateGroupNewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.ivCreateGroupBack) {
            onBackClick();
        } else if (view == binding.tvConfirm) {
            onCreateClick();
        }
    }

    public void onBackClick() {
        finish();
    }

    public void onCreateClick() {
        // Copies the ids so the presenter gets a snapshot that later taps cannot change. The group
        // name is sent as an empty string.
        final List<String> userIds = new ArrayList<>(mChoseData);
        if (userIds.isEmpty()) {
            return;
        }
        showProgress("创建中...");
        mPresenter.reqCreateGroup("", userIds);
    }

    @Override
    public void handleCreateGroup(IGroupEntity item) {
        ToastUtils.showMessage("创建成功.");
        final List<String> userIds = new ArrayList<>(mChoseData);
        final List<IUserBasicBean> headList = new ArrayList<>();
        // The avatar list starts with the current user, looked up by their own id. It then adds
        // each mData entry whose id was chosen, in mData order rather than pick order. The group
        // avatar is built from this list before the screen closes.
        headList.add(YueyunClient.getInstance().getFriendService().queryUserBasic(YueyunClient.getInstance().getSelfId()));
        for (IUserBasicBeanProxy userProxy : mData) {
            if (userIds.contains(userProxy.getUserId())) {
                headList.add(userProxy);
            }
        }
        HeadUtils.createGroupHead(headList, item.getGroupId());
        finish();
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> iUserBasicBeans) {
        Log.d(TAG, "handleFriendList: " + iUserBasicBeans);
        // Replaces mData with proxies of the friend list, then requests company staff even when
        // the friend list is null. When chosedUsers is null, the selectable flag is left as the
        // proxy set it.
        List<IUserBasicBeanProxy> userBasicBeans = IUserBasicBeanProxy.createProxyList(iUserBasicBeans);
        mData.clear();
        if (iUserBasicBeans != null) {
            if (chosedUsers != null) {
                for (IUserBasicBeanProxy userBasicBean : userBasicBeans) {
                    if (chosedUsers.contains(userBasicBean.getUserId())) {
                        userBasicBean.setSelectable(false);
                    } else {
                        userBasicBean.setSelectable(true);
                    }
                }
            }
            mData.addAll(userBasicBeans);
        }

        mPresenter.reqCompanyPersonList();
    }

    @Override
    public void handleCompanyPersonList(List<DepartmentPerson> iDepartmentPersonBeans) {

        // Appends company staff after the friends and locks any id from the intent. It then sorts
        // the whole list and refreshes the list, strip and button, the first refresh in the chain.
        // Two passed-in ids give 确定(2) here.
        if (iDepartmentPersonBeans != null) {
            for (DepartmentPerson userBasicBean : iDepartmentPersonBeans) {
                IUserBasicBeanProxy beanProxy = IUserBasicBeanProxy.createProxy(userBasicBean);
                if (chosedUsers != null && chosedUsers.contains(beanProxy.getUserId())) {
                    beanProxy.setSelectable(false);
                } else {
                    beanProxy.setSelectable(true);
                }
                Log.d(TAG, "handleCompanyPersonList add: " + beanProxy);
                mData.add(beanProxy);
            }
        }

        sortData();

        adapter.notifyDataSetChanged();
        chosedAdapter.notifyDataSetChanged();
        handleConfirmButton();
    }

    private void sortData() {
        // Rows with a null proxy or an empty name sort before all others and tie with each other.
        // The rest compare by the pinyin string of the name, so a nameless row comes ahead of any
        // named one.
        Collections.sort(mData, new Comparator<IUserBasicBeanProxy>() {
            @Override
            public int compare(IUserBasicBeanProxy o1, IUserBasicBeanProxy o2) {
                boolean o1IsEmpty = o1 == null || TextUtils.isEmpty(o1.getUserName());
                boolean o2IsEmpty = o2 == null || TextUtils.isEmpty(o2.getUserName());
                if (o1IsEmpty || o2IsEmpty) {
                    if (o1IsEmpty && o2IsEmpty) {
                        return 0;
                    }
                    if (o1IsEmpty) {
                        return -1;
                    }
                    return 1;
                }
                return PinyinUtil.cn2py(o1.getUserName()).compareTo(PinyinUtil.cn2py(o2.getUserName()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down. The null check covers a
        // presenter that never registered.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
