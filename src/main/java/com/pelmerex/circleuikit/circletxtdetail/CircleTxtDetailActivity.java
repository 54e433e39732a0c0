/*
 * Displays the full text of one circle entry. onCreate inflates the binding, builds the presenter,
 * reads the CIRCLE_ID and PUB_TIME extras, sets up the title bar and then asks the presenter for
 * the text. The reply arrives later through handleCircleTxt or showError. The presenter field is
 * filled only by setPresenter, so that call has to happen before initData, or initData throws
 * NullPointerException.
 */
package com.pelmerex.circleuikit.circletxtdetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.CircleRouterCons;
import android.os.Bundle;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ActivityCircleTxtDetailBinding;

@Route(path = CircleRouterCons.CircleTxtDetailActivity)
public class CircleTxtDetailActivity extends BaseActivity implements CircleTxtDetailContract.View {

    public static final String TAG = CircleTxtDetailActivity.class.getSimpleName();

    private String circleId;

    private long pubTime;

    private ActivityCircleTxtDetailBinding binding;

    private CircleTxtDetailContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleTxtDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; the field is set only when setPresenter is called.
        new CircleTxtDetailPresenter(this);
        getIncomingData();
        initTitle();
        initData();
    }

    private void getIncomingData(){
        circleId = getIntent().getStringExtra("CIRCLE_ID");
        // A missing PUB_TIME yields -1, which is passed to the request unchanged.
        pubTime = getIntent().getLongExtra("PUB_TIME", -1);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("正文");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> {
            finish();
        });
    }

    private void initData(){
        presenter.reqCircleTxtDetail(circleId, pubTime);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CircleTxtDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if(presenter != null){
            // Recycled and nulled before super.onDestroy, so the presenter is released while the
            // activity still exists.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleCircleTxt(String txt) {
        binding.tvContent.setText(txt);
    }
}
