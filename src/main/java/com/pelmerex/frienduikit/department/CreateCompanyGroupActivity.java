/*
 * Lets the user pick company contacts for a new group chat and then asks the presenter to create
 * it. The presenter's person list arrives in handleFriendList, which sorts it and fills the main
 * list. Taps on the main list, on the search results or on the horizontal chip row all update the
 * shared id list mChoseData and the confirm button. Ids passed in the intent are shown but locked,
 * and they are appended to the picks when the group is created. On success a group avatar is built
 * from the members' basic info and the screen closes.
 */
package com.pelmerex.frienduikit.department;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.HeadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityCreateCompanyGroupBinding;
import com.pelmerex.frienduikit.department.adapter.CreateCompanyGroupAdapter;
import com.pelmerex.frienduikit.department.adapter.GroupCompanyChoseUserAdapter;
import com.pelmerex.frienduikit.department.contract.CreateCompanyGroupContract;
import com.pelmerex.frienduikit.department.presenter.CreateCompanyGroupPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = FriendRouterCons.CreateCompanyGroupActivity, group = FriendRouterCons.GROUP_FRIEND)
public class CreateCompanyGroupActivity extends BaseActivity implements CreateCompanyGroupContract.View {
    public static final String TAG = CreateCompanyGroupActivity.class.getSimpleName();
    private ActivityCreateCompanyGroupBinding binding;
    private CreateCompanyGroupAdapter adapter;
    private GroupCompanyChoseUserAdapter chosedAdapter;
    protected CreateCompanyGroupContract.Presenter presenter;
    /**
     * Full sorted person list. It is handed to the main adapter and after that is only cleared and
     * refilled in place, with a notify call after each change.
     */
    private ArrayList<DepartmentPerson> mData = new ArrayList<>();
    /**
     * Ids picked in this session, in pick order. The chip row is built on this list, and
     * subclasses read it on confirm. Locked ids from the intent are kept separately in
     * chosedUsers.
     */
    protected ArrayList<String> mChoseData = new ArrayList<>();
    /**
     * Ids from the USERS extra. When this is null, no person is locked and nothing is appended on
     * create.
     */
    private ArrayList<String> chosedUsers;
    private CreateCompanyGroupAdapter searchAdapter;
    /**
     * Names that match the search text. It holds the same person objects as mData, so a selection
     * flag changed through one list is seen in the other.
     */
    private ArrayList<DepartmentPerson> mSearchData = new ArrayList<>();
    private String condition;
    /**
     * Group id from the GROUP_ID extra. This class's create path does not use it, but subclasses
     * read it.
     */
    protected String groupId;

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
        binding = ActivityCreateCompanyGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here. The field is set only in setPresenter, and
        // initData relies on that having run.
        new CreateCompanyGroupPresenter(this);
        // The extras are read before the first request so that handleFriendList can already see
        // chosedUsers when it locks people.
        getIncomingData();
        // The adapters must exist before initData, because the list callback notifies them.
        initViews();
        initData();
    }

    private void getIncomingData() {
        chosedUsers = getIntent().getStringArrayListExtra("USERS");
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    private void initData() {
        presenter.reqCompanyPersonList();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivCreateGroupBack) {
            onBackClick();
        } else if (v == binding.tvConfirm) {
            onCreateClick();
        }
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
        searchAdapter = new CreateCompanyGroupAdapter(mSearchData);
        searchAdapter.setHasStableIds(true);
        // Tapping a result toggles that person. Picking one also clears the query and hides the
        // keyboard, and the text watcher then empties the results.
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_group_create_item) {
                    DepartmentPerson friendData = mSearchData.get(position);
                    // Locked people from the USERS extra ignore taps.
                    if (!friendData.isSelectable()) {
                        return;
                    }
                    boolean selected = friendData.isSelected();
                    // Deselecting flips the flag here and refreshes the results, then
                    // removeChoseUser updates the main list and the chips.
                    if (selected) {
                        friendData.setSelected(false);
                        searchAdapter.notifyDataSetChanged();
                        removeChoseUser(friendData.getUserId());
                    } else {
                        binding.etUserName.setText("");
                        binding.etUserName.clearFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.etUserName.getWindowToken(), 0);
                        // The flag is not set here. addChoseUser finds the same object in mData by
                        // id and marks it there.
                        addChoseUser(friendData.getUserId());
                    }
                }
            }
        });
        binding.rvSearchFriendList.setAdapter(searchAdapter);
    }

    /**
     * Marks the first mData entry with this id as selected, appends the id to mChoseData and
     * refreshes the chips and the confirm button. An empty id is ignored, while an id that is not
     * in mData is still appended.
     */
    private void addChoseUser(String userId) {
        Log.d(TAG, "addChoseUser: " + userId);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            DepartmentPerson departmentPerson = mData.get(i);
            if (userId.equals(departmentPerson.getUserId())) {
                departmentPerson.setSelected(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
        mChoseData.add(userId);
        chosedAdapter.notifyDataSetChanged();
        notifyDataAndChoseData();
    }

    /**
     * Works like addChoseUser in reverse. List.remove(Object) drops only the first occurrence of
     * the id.
     */
    private void removeChoseUser(String userId) {
        Log.d(TAG, "removeChoseUser: " + userId);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            DepartmentPerson departmentPerson = mData.get(i);
            if (userId.equals(departmentPerson.getUserId())) {
                departmentPerson.setSelected(false);
                adapter.notifyItemChanged(i);
                break;
            }
        }
        mChoseData.remove(userId);
        chosedAdapter.notifyDataSetChanged();
        notifyDataAndChoseData();
    }

    private void notifyDataAndChoseData() {
        // Keeps the newest chip in view: with three chips it scrolls to position 2.
        binding.rvChosedUser.scrollToPosition(mChoseData.size() - 1);
        handleConfirmButton();
    }

    private void initFriendListRv() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layout);
        adapter = new CreateCompanyGroupAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                Log.d(TAG, "onItemChildClick start: " + System.currentTimeMillis());
                if (id == R.id.ll_group_create_item) {
                    // The main list toggles in place using the tapped position, so only that row
                    // is refreshed.
                    DepartmentPerson friendData = mData.get(position);
                    if (!friendData.isSelectable()) {
                        return;
                    }
                    boolean selected = friendData.isSelected();
                    if (selected) {
                        friendData.setSelected(false);
                        mChoseData.remove(friendData.getUserId());
                        chosedAdapter.notifyDataSetChanged();
                        // The outer class name is needed because the callback's adapter parameter
                        // hides the field.
                        CreateCompanyGroupActivity.this.adapter.notifyItemChanged(position);
                        binding.rvChosedUser.scrollToPosition(mChoseData.size() - 1);
                        handleConfirmButton();
                    } else {
                        friendData.setSelected(true);
                        mChoseData.add(friendData.getUserId());
                        chosedAdapter.notifyDataSetChanged();
                        CreateCompanyGroupActivity.this.adapter.notifyItemChanged(position);
                        binding.rvChosedUser.scrollToPosition(mChoseData.size() - 1);
                        handleConfirmButton();
                    }
                }
                Log.d(TAG, "onItemChildClick end: " + System.currentTimeMillis());
            }
        });
        binding.rvFriendList.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // The up arrow jumps to the top and "#" does nothing. Any other letter jumps to
                // the first person whose pinyin starts with it, shifted past any header views.
                if ("↑".equals(letter)) {
                    layout.scrollToPositionWithOffset(0, 0);
                } else if ("#".equals(letter)) {
                } else {
                    int position = getPositionByIndex(letter);
                    if (position != -1) {
                        // If the first "L" entry is at index 5 and the adapter has one header, the
                        // list scrolls to row 6.
                        layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Scans linearly for the first entry whose pinyin starts with the letter, ignoring case, and
     * skips entries with no pinyin. Because sortData keeps the list in pinyin order, this is the
     * start of that letter's block. It returns -1 when nothing matches, for example "Q" when no
     * name starts with Q.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            DepartmentPerson friendData = mData.get(i);
            String pinyin = friendData.getPinyin();
            if (!TextUtils.isEmpty(pinyin) && pinyin.substring(0, 1).equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
    }

    private void initEtUserName() {
        // A cover is shown over the lists while the search box has focus. Tapping the cover clears
        // the query, drops focus and hides the keyboard, and losing focus hides the cover again
        // through this listener.
        binding.etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.flSearchCover.setVisibility(View.VISIBLE);
                } else {
                    binding.flSearchCover.setVisibility(View.GONE);
                }
            }
        });
        binding.flSearchCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etUserName.setText("");
                binding.etUserName.clearFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.etUserName.getWindowToken(), 0);
            }
        });
        binding.etUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = s.toString();
                condition = str;
                // The results are rebuilt from scratch on every edit, and an empty query leaves
                // them empty.
                mSearchData.clear();
                if (!TextUtils.isEmpty(condition)) {
                    handleSearchData(condition);
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Matches the display name against the query as a case-sensitive substring, and keeps mData's
     * sorted order.
     */
    private void handleSearchData(String condition) {
        for (DepartmentPerson departmentPerson : mData) {
            if (departmentPerson.getName().contains(condition)) {
                mSearchData.add(departmentPerson);
            }
        }
    }

    private void initChoseRv() {
        binding.rvChosedUser.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        chosedAdapter = new GroupCompanyChoseUserAdapter(mChoseData);
        chosedAdapter.setHasStableIds(true);
        // Tapping a chip deselects that person everywhere.
        chosedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String userId = mChoseData.get(position);
                removeChoseUser(userId);
            }
        });
        binding.rvChosedUser.setAdapter(chosedAdapter);
    }

    /**
     * Counts only this session's picks. With 3 picked the label shows the count 3 in brackets and
     * the button is enabled; with none the button is disabled.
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
     * Sends this session's picks followed by the locked intent ids. The progress dialog shown here
     * is dismissed in completeRefresh. Subclasses override this method to change what confirm
     * does.
     */
    public void onCreateClick() {
        if (mChoseData.isEmpty()) {
            return;
        }
        // A copy is needed because appending the locked ids directly would add them to the visible
        // selection.
        List<String> chosedData = new ArrayList<>(mChoseData);
        if (chosedUsers != null) {
            chosedData.addAll(chosedUsers);
        }
        showProgress("创建中...");
        presenter.reqCreateGroup("", chosedData);
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CreateCompanyGroupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCreateGroup(IGroupEntity group) {
        ToastUtils.showMessage("创建成功.");
        // The member ids are rebuilt the same way as on confirm.
        List<String> chosedData = new ArrayList<>(mChoseData);
        if (chosedUsers != null) {
            chosedData.addAll(chosedUsers);
        }
        // Collects basic info for the current user first, then for each mData person whose id is
        // among the members, in sorted order. Members who are not in mData are left out of the
        // avatar.
        List list = new ArrayList<>();
        list.add(YueyunClient.getInstance().getFriendService().queryUserBasic(YueyunClient.getInstance().getSelfId()));
        for (DepartmentPerson departmentPerson : mData) {
            if (chosedData.contains(departmentPerson.getUserId())) {
                list.add(YueyunClient.getInstance().getFriendService().queryUserBasic(departmentPerson.getUserId()));
            }
        }
        HeadUtils.createGroupHead(list, group.getGroupId());
        finish();
    }

    @Override
    public void handleFriendList(List<DepartmentPerson> companyPersonList) {
        Log.d(TAG, "handleFriendList: " + companyPersonList);
        // Both lists are reset, so any earlier picks are dropped each time a person list arrives.
        mData.clear();
        mChoseData.clear();
        if (companyPersonList != null) {
            // When USERS is given, each person is locked if their id is in it and unlocked
            // otherwise. Without it, the selectable flags stay as delivered.
            if (chosedUsers != null) {
                for (DepartmentPerson departmentPerson : companyPersonList) {
                    if (chosedUsers.contains(departmentPerson.getUserId())) {
                        departmentPerson.setSelectable(false);
                    } else {
                        departmentPerson.setSelectable(true);
                    }
                }
            }
            mData.addAll(companyPersonList);
        }
        // Sorting happens before the notify so that the side bar lookup sees pinyin order.
        sortData();
        adapter.notifyDataSetChanged();
        chosedAdapter.notifyDataSetChanged();
        handleConfirmButton();
    }

    private void sortData() {
        // entries without pinyin go first, the rest are ordered by pinyin
        Collections.sort(mData, new Comparator<DepartmentPerson>() {
            @Override
            public int compare(DepartmentPerson o1, DepartmentPerson o2) {
                // A null person is treated like one without pinyin.
                boolean b1 = o1 == null || TextUtils.isEmpty(o1.getPinyin());
                boolean b2 = o2 == null || TextUtils.isEmpty(o2.getPinyin());
                if (b1 && b2) {
                    return 0;
                } else if (b1) {
                    return -1;
                } else if (b2) {
                    return 1;
                } else {
                    // String.compareTo is case-sensitive, so "Li" sorts before "li".
                    return o1.getPinyin().compareTo(o2.getPinyin());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the reference dropped before the base class teardown.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Subclasses override this to retitle the screen. It is read once, in initViews.
     */
    protected String getActTitle() {
        return "发起群聊";
    }

    /**
     * Left empty because this screen only creates groups. AddCompanyGroupActivity overrides it.
     */
    @Override
    public void handleInviteMembers() {

    }
}
