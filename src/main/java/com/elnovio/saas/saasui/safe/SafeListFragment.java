/*
 * Shows the learning-and-training groups as a paged list that reloads on a swipe, loads more on
 * scroll and opens a group's course list on tap. Data comes through a presenter: this fragment
 * asks it for a page number, and the answers arrive through handleSucc, showError and
 * completeRefresh. The page field links both sides, since handleSucc chooses between replacing and
 * appending by its value. The safeInclude overlay hides once re1 is tapped, and that choice is
 * remembered in shared preferences under the current user's id.
 */
package com.elnovio.saas.saasui.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.busi.entities.SafeGroupBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentSafeListLayoutBinding;
import com.elnovio.saas.saasui.safe.adapter.SafeListAdapter;
import com.elnovio.saas.saasui.safe.contract.SafeListContract;
import com.elnovio.saas.saasui.safe.presenter.SafeListPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 学习培训列表
 */
public class SafeListFragment extends BaseFragment implements View.OnClickListener, SafeListContract.View {

    private FragmentSafeListLayoutBinding binding;
    /**
     * The one list behind the adapter. The adapter is built on it and setNewData hands it back, so
     * item-click positions index this list directly.
     */
    private List<SafeGroupBean> datas = new ArrayList<>();
    private SafeListAdapter adapter;
    //  页数
    private int page = 1;

    /**
     * Set only through setPresenter, since the presenter built in onCreateView is not kept. It is
     * null before that call and after onDestroyView, and every guarded use skips its request then.
     */
    private SafeListContract.Presenter presenter;

    public static SafeListFragment getInstance() {
        return new SafeListFragment();
    }

    /**
     * Resets page to 1 before asking for page 1, so the reply takes handleSucc's replacing branch.
     * Without a presenter it neither requests nor shows progress.
     */
    protected void loadData() {
        if (presenter != null) {
            page = 1;
            presenter.reqSafeGroup(1);
            showProgress("正在加载。。。");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSafeListLayoutBinding.inflate(inflater, container, false);
        // This line does not store the new presenter. loadData, which runs next, requests only if
        // setPresenter has already filled the field.
        new SafeListPresenter(this);
        initViews();
        loadData();
        return binding.getRoot();
    }

    private void initViews() {
        binding.include.re1.setOnClickListener(this);
        binding.include.re2.setOnClickListener(this);
        binding.include.re3.setOnClickListener(this);
        // The overlay flag is kept under the current user's id as a string key and defaults to
        // false. Each user therefore sees the overlay until they tap re1 once.
        if ((Boolean) SPUtils.get((YueyunClient.getInstance().getSelfId() + ""), false)) {
            binding.safeInclude.setVisibility(View.GONE);
        }

        adapter = new SafeListAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during load-more is dropped at once, so a page-1 reset is not started
                // alongside a next-page request. Otherwise the list reloads from page 1 after 500
                // ms.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    // 延时
                    binding.srl.postDelayed(new Runnable() {
                        public void run() {
                            // 更新列表
                            loadData();
                        }
                    }, 500);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the delayed task because onDestroyView may have nulled
                        // presenter during the 500 ms wait. Asks for the next page then, so page
                        // 1's replies that come meanwhile still replace the list.
                        if (null != presenter) {
                            presenter.reqSafeGroup(++page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the group's name and id under "title" and "id", which
                // TrainingSubjectsActivity reads for its title bar and its requests.
                Intent intent = new Intent(getActivity(), TrainingSubjectsActivity.class);
                intent.putExtra("title", datas.get(position).getGroupName());
                intent.putExtra("id", datas.get(position).getGroupId());
                startActivity(intent);
            }
        });
    }

    public boolean isWhite() {
        return binding.safeInclude.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Recycling and then nulling the presenter makes the delayed refresh and load-more
            // tasks skip their requests if they fire after the view is gone.
            presenter.recycle();
            presenter = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re1:
                // Storing true hides the overlay now, and through the check in initViews it also
                // stays hidden on later creations of the view for this user.
                SPUtils.put((YueyunClient.getInstance().getSelfId() + ""), true);
                binding.safeInclude.setVisibility(View.GONE);
                ImmersionBar.with(this).statusBarColor("#FF4385FF").statusBarDarkFont(true, 0.2f).init();
                break;
            case R.id.re2:
            case R.id.re3:
                showAlertConfirmTip("抱歉，您当前岗位暂无权限！", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Clears every indicator this screen shows: the swipe spinner, the load-more footer and
        // the progress dialog. Each check makes the call a no-op for an indicator that is not
        // active.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(SafeListContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleRefresh() {
        // Drops loaded rows and resets page, so the page-1 reply it asks for takes handleSucc's
        // replacing branch.
        datas.clear();
        page = 1;
        presenter.reqSafeGroup(page);
    }

    @Override
    public void handleSucc(List<SafeGroupBean> datas) {
        // page is the last page requested and advances when load-more asks for the next page, so
        // every reply while it is 1 (e.g. of a refresh and the learning notify together) replaces
        // the list. An empty first page also empties the list.
        if (page == 1) {
            this.datas.clear();
            if (!ArrayUtils.isEmpty(datas)) {
                this.datas.addAll(datas);
            }
            adapter.setNewData(this.datas);
        } else {
            // Later pages append. For example, 10 rows plus a 10-row reply at page 2 gives 20, and
            // loadMoreComplete lets page 3 be asked for. An empty reply at page 3 leaves 20 rows
            // and calls loadMoreEnd, which stops further load-more.
            if (!ArrayUtils.isEmpty(datas)) {
                this.datas.addAll(datas);
            }
            adapter.notifyDataSetChanged();
            if (ArrayUtils.isEmpty(datas)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
}
