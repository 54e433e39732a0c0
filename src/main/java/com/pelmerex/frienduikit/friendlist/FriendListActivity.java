/*
 * Shows the user's friend list sorted by pinyin, with a side index bar for jumping to a letter.
 * onCreate inflates the layout, creates the presenter, builds the list and then asks the presenter
 * for data. Results come back through the FriendListContract.View methods, which rewrite mData and
 * refresh the adapter that displays it. Later friend additions, deletions and profile changes
 * arrive through notifyFriendChange and notifyUserChange. Tapping a row opens that friend's detail
 * screen, and onDestroy recycles the presenter.
 */
package com.pelmerex.frienduikit.friendlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.TitleModule;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = FriendRouterCons.FriendListActivity)
public class FriendListActivity extends BaseActivity implements FriendListContract.View {
    private ActivityFriendListBinding binding;
    private FriendListContract.Presenter presenter;
    /**
     * Backing list shared with the adapter, which is built over this same instance, so every
     * change here needs a notify call to reach the screen; it is kept sorted by pinyin.
     */
    private List<IUserBasicBean> mData = new ArrayList<>();
    private FriendListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is filled only through setPresenter and initData dereferences it, so
        // it must be set by the time initData runs; initViews comes first because the result
        // callbacks use adapter.
        new FriendListPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitle("我的客户");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(v -> finish());
    }

    private void initData() {
        presenter.reqFriendList();
    }

    private void initViews() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layout);
        adapter = new FriendListAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IUserBasicBean basicBean = mData.get(position);
                if (basicBean == null) {
                    return;
                }
                onFriendItemClick(basicBean);
            }
        });
        binding.rvFriendList.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "↑" scrolls to the top, "#" does nothing, and any other index scrolls to the
                // first friend whose pinyin starts with that letter.
                if ("↑".equals(index)) {
                    layout.scrollToPositionWithOffset(0, 0);
                } else if ("#".equals(index)) {
                } else {
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        // Adapter positions count header views before the data rows, so the data
                        // index is shifted by the header count.
                        layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            // Compares only the first pinyin character, ignoring case, so index "Z" matches pinyin
            // "zhang"; since mData is sorted, the first hit is the top of that letter's group, and
            // -1 means no friend starts with it.
            String label = mData.get(i).getPinyin().substring(0, 1);
            if (label.equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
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
    public void setPresenter(FriendListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    protected void onFriendItemClick(IUserBasicBean basicBean) {
        FriendRouterCons.startFriendDetailActivity(basicBean.getUserId());
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> basicBeans) {
        Log.d(TAG, "handleFriendList: " + basicBeans);
        mData.clear();
        // A null list is treated as empty, which clears the screen.
        if (basicBeans != null) {
            mData.addAll(basicBeans);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    private void sortData() {
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean o1, IUserBasicBean o2) {
                // Orders by the whole pinyin string with String.compareTo, which is
                // case-sensitive: "Zhao" sorts before "li" because uppercase letters come first.
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
    }

    @Override
    public void notifyUserChange(UserChangedBean bean) {
        Log.d(TAG, "notifyUserChange: " + bean);
        // Only redraws rows; mData is not changed, so the displayed beans must already carry the
        // updated details.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendChange(FriendChangedBean bean) {
        Log.d(TAG, "notifyFriendChange: ");
        IUserBasicBean addBean = bean.getAddFriend();
        IUserBasicBean deletedBean = bean.getDeletedFriend();
        Log.d(TAG, "notifyFriendChange: " + addBean + ",---" + deletedBean);
        if (deletedBean != null) {
            // The lookup relies on IUserBasicBean.equals; a deleted friend not found in the list
            // is ignored.
            int position = mData.indexOf(deletedBean);
            if (position != -1) {
                adapter.remove(position + adapter.getHeaderLayoutCount());
            }
        }
        if (addBean != null) {
            // The new friend is appended and the whole list re-sorted so it lands in its pinyin
            // position before the full refresh.
            mData.add(addBean);
            sortData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled before the base class tears down, and cleared so a later call
        // does not recycle it again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
