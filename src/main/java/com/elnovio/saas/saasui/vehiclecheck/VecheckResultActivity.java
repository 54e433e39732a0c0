/*
 * Shows the items of one finished vehicle check as a list, with a footer for the check's latest
 * process step. On start it asks the presenter for both the item details and the process list.
 * handleCheckList refills the shared datas list, and handleCheckProcess attaches the footer built
 * in initViews. Pull-to-refresh re-requests only the details, and completeRefresh stops both the
 * refresh spinner and load-more. Tapping an item's image opens the picture viewer on that item's
 * comma-separated file ids.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.media.image.PictureDisplayActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityVecheckResultBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VecheckResultActivity extends BaseActivity implements VecheckResultContract.View {

    private ActivityVecheckResultBinding binding;
    private int checkId;
    /**
     * Read from the "isError" extra, but launch only puts checkId, so screens opened through
     * launch read false.
     */
    private boolean isError;
    /**
     * The adapter is built on this list, and handleCheckList clears and refills it in place. The
     * image click handler indexes it by the adapter's position.
     */
    private List<CheckFailedBean> datas = new ArrayList<>();
    private VecheckResultContract.Presenter presenter;
    private VecheckResultAdapter adapter;
    private VecheckResultFooter footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVecheckResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not stored here. initData relies on setPresenter having assigned it
        // during this call.
        new VecheckResultPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    public static void launch(Context context, int checkId) {
        Intent intent = new Intent(context, VecheckResultActivity.class);
        intent.putExtra("checkId", checkId);
        context.startActivity(intent);
    }


    private void initData() {

        presenter.reqCheckDetail(isError, checkId);
        presenter.reqCheckProcess(checkId);
    }

    private void getIncomingData() {

        // -1 is used when no checkId extra was given; it is passed on to the presenter as is.
        checkId = getIntent().getIntExtra("checkId", -1);
        isError = getIntent().getBooleanExtra("isError", false);
    }

    private void initViews() {


        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VecheckResultAdapter(datas);
        binding.rv.setAdapter(adapter);

        footer = new VecheckResultFooter(this);


        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that arrives while load-more is running is cancelled at once instead
                // of starting a second request.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // The request goes out 500 ms after the pull. The spinner stays on until
                // completeRefresh turns it off.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the details are reloaded; the process footer is left as it was.
                        presenter.reqCheckDetail(isError, checkId);
                    }
                }, 500);
            }
        });

        adapter.setOnCheckItemImgClickListener(new VecheckResultAdapter.OnCheckItemImgClickListener() {
            @Override
            public void onCheckItemImgClick(int checkItemPosition, int imgPosition) {
                CheckFailedBean checkFailedBean = datas.get(checkItemPosition);
                String fileIdStr = checkFailedBean.getFileId();
                // For example, "a,b,c" gives three ids. The tapped imgPosition is passed as the
                // viewer's starting index into that list.
                String[] fileIds = fileIdStr.split(",");
                ArrayList<String> data4 = new ArrayList<>(Arrays.asList(fileIds));

                Intent intent = new Intent(VecheckResultActivity.this, PictureDisplayActivity.class);

                intent.putExtra("INDEX", imgPosition);
                intent.putStringArrayListExtra("FILE_IDS", data4);

                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }


    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("车检项目");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(int ex) {
        showErrorToast(ex);
    }

    @Override
    public void completeRefresh() {
        // Called after either request, so it ends whichever of the spinner and load-more is
        // active, then hides the progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

        dismissProgress();
    }


    @Override
    public void setPresenter(VecheckResultContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleCheckList(List<CheckFailedBean> data) {
        // Cleared first so an empty or null response empties the list instead of keeping old rows.
        datas.clear();
        if (data != null && data.size() > 0) {
            datas.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleCheckProcess(List<CheckProcessBean> data) {
        // An empty process list adds no footer.
        if (ArrayUtils.isEmpty(data)) return;
        adapter.addFooterView(footer.getView());
        // Only the last entry is shown. With three entries it takes index 2 and isNotFirst is
        // true; with one entry it takes index 0 and isNotFirst is false.
        CheckProcessBean e = data.get(data.size() - 1);
        boolean isNotFirst = data.size() != 1;
        footer.updateHeader(e, isNotFirst);
        adapter.notifyDataSetChanged();
    }
}
