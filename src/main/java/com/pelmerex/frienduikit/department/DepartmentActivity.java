/*
 * Shows one department's screen: a header list of sub-departments above a paged list of people,
 * both filled from DepartmentContract.Presenter. onCreate reads the intent flags, id and name,
 * then builds the title and the list. initData then asks the presenter for whichever of the two
 * lists the flags enable. Results come back through handleDepartment, which feeds
 * DepartmentHeader, and handleDepartmentPerson, which pages into datas. The page field is shared
 * by pull-to-refresh, load-more and the result handler: requests send it, and only a non-empty
 * result advances it.
 */
package com.pelmerex.frienduikit.department;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityDepartmentLayoutBinding;
import com.pelmerex.frienduikit.department.adapter.DepartmentPersonAdapter;
import com.pelmerex.frienduikit.department.contract.DepartmentContract;
import com.pelmerex.frienduikit.department.presenter.DepartmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity implements DepartmentContract.View {

    private ActivityDepartmentLayoutBinding binding;
    private DepartmentPersonAdapter adapter;
    /**
     * Same list object the adapter is built with, so clearing or appending here and then notifying
     * changes what is shown.
     */
    private List<DepartmentPerson> datas = new ArrayList<>();

    private DepartmentContract.Presenter presenter;

    private int departmentId = -1;
    private String departmentName;
    /**
     * Next page to request; 1 means the next result replaces the list instead of appending to it.
     */
    private int page = 1;
    private DepartmentHeader header;

    /**
     * Both flags come from intent extras. They decide which requests initData sends, whether
     * refresh and load-more do anything, and whether the empty view is installed.
     */
    private boolean hasDepartmentPerson = false;
    private boolean hasDepartment = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepartmentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not assigned here; the field is filled only through setPresenter, so
        // the new presenter must call it while being built, because initData below dereferences
        // the field.
        new DepartmentPresenter(this);
        hasDepartmentPerson = getIntent().getBooleanExtra("has_person", false);
        hasDepartment = getIntent().getBooleanExtra("has_department", false);
        departmentId = getIntent().getIntExtra("id", 0);
        departmentName = getIntent().getStringExtra("department_name");
        // Extras are read before initTitle, which uses departmentName. initView must run before
        // initData so that the adapter and header exist when results arrive.
        initTitle();
        initView();
        initData();
    }

    private void initView() {
        adapter = new DepartmentPersonAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets the empty view show together with the header view instead of replacing it.
        adapter.setHeaderAndEmpty(true);
        binding.rv.setAdapter(adapter);
        // The empty view is installed only when no department header list is shown; with
        // sub-departments the screen keeps just the header when no people come back.
        if (!hasDepartment) {
            adapter.setEmptyView(R.layout.empty_list, binding.rv);
        }
        header = new DepartmentHeader(getContext());
        adapter.addHeaderView(header.getView());
        this.header.setOnDepartmentItemClick(new DepartmentHeader.OnDepartmentItemClick() {
            @Override
            public void onItemClick(int position, Department department) {
                // Each tap opens a new instance of this screen for the chosen sub-department with
                // both lists enabled, so the hierarchy is walked one level per screen.
                Intent intent = new Intent(getContext(), DepartmentActivity.class);
                intent.putExtra("has_person", true);
                intent.putExtra("has_department", true);
                intent.putExtra("department_name", department.getName());
                intent.putExtra("id", department.getId());
                startActivity(intent);
            }
        });
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Evaluates as (adapter loading) or (no person list): refresh is dropped while a
                // load-more runs or when this screen lists no people, and the spinner is stopped
                // at once. Sub-departments are never re-requested here.
                if (adapter != null && adapter.isLoading() || !hasDepartmentPerson) {
                    binding.srl.setRefreshing(false);
                    return;

                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 makes handleDepartmentPerson replace the list rather than
                        // append.
                        page = 1;
                        presenter.reqDepartmentPerson(page, departmentId);
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without a person list there is nothing to page, so load-more is ended
                        // instead of requesting.
                        if (!hasDepartmentPerson) {
                            adapter.loadMoreEnd();
                            return;
                        }

                        // Requests the current page; page only moves on once that request returns
                        // items.
                        if (presenter != null)
                            presenter.reqDepartmentPerson(page, departmentId);
                    }
                }, 500);
            }
        }, binding.rv);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list; a null entry is ignored.
                DepartmentPerson item = (DepartmentPerson) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                FriendRouterCons.startFriendDetailActivity(String.valueOf(item.getUserId()));
            }
        });
    }

    private void initData() {
        if(hasDepartment){
            presenter.reqDepartment(departmentId);
        }
        if(hasDepartmentPerson) {
            page = 1;
            presenter.reqDepartmentPerson(page,departmentId);
        }
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle(TextUtils.isEmpty(departmentName)?"职能部门":departmentName);
        module.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setActionTitleColor(Color.parseColor("#111111"));
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Stops whichever indicator started the request, the refresh spinner or the load-more
        // footer, then hides any progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(DepartmentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleDepartmentPerson(List<DepartmentPerson> people) {
        // An empty result on page 1 clears the list so the empty view can appear; on later pages
        // the loaded items stay. Both cases end load-more.
        if (ArrayUtils.isEmpty(people)) {
            if (this.page == 1) {
                this.datas.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
            return;
        }
        // Example: page 1 with 20 people replaces datas and sets page to 2; page 2 with 5 appends
        // them (25 in all) and sets page to 3; an empty page 3 then takes the branch above.
        if (this.page == 1) {
            this.datas.clear();
            if (!ArrayUtils.isEmpty(people)) {
                this.datas.addAll(people);
                this.page++;
            }
            adapter.setNewData(datas);
        } else {
            if (people != null && people.size() > 0) {
                this.datas.addAll(people);
                this.page++;
            } else {
                adapter.loadMoreEnd();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleDepartment(List<Department> departments) {
        // Replaces the header's sub-department list with this result.
        header.updateView(departments);
    }

    @Override
    public void handleRefresh() {
        // Reloads from page 1, requesting only the lists the intent flags enable.
        initData();
    }
}
