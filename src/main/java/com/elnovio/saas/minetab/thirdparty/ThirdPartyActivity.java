/*
 * Runs a message screen for the general third-party channel, which has no target user. Typed text
 * is shown in the list as the local user's row and passed to the presenter, and every pushed
 * message is appended with no sender filter. The list and the adapter share mData, so each add is
 * followed by a notify call. The presenter is created in onCreate and released in onDestroy.
 */
package com.elnovio.saas.minetab.thirdparty;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.kpswitch.util.KeyboardUtil;
import com.elnovio.saas.databinding.ActivityThirdPartyBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyActivity extends BaseActivity implements ThirdPartyContract.View {

    public static final String TAG = ThirdPartyActivity.class.getSimpleName();

    private ActivityThirdPartyBinding binding;
    private ThirdPartyContract.Presenter presenter;

    private List<ThirdPartyEntity> mData = new ArrayList<>();
    private ThirdPartyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThirdPartyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter isn't stored here; the field is filled only through setPresenter, and
        // onClick and onDestroy depend on it.
        new ThirdPartyPresenter(this);
        initTitle();
        initViews();
    }

    private void initData() {
    }

    private void initViews() {
        setOnClickListener(binding.tvSend);
        binding.rvThirdParty.setLayoutManager(new LinearLayoutManager(this));
        adapter  = new ThirdPartyAdapter(mData);
        binding.rvThirdParty.setAdapter(adapter);

        // Hides the keyboard when a touch starts on the list. Returning false keeps scrolling
        // working, which matters because click-outside hiding is turned off below.
        binding.rvThirdParty.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.d(TAG, "onInterceptTouchEvent: " + e);
                if(e.getAction() == MotionEvent.ACTION_DOWN){
                    KeyboardUtil.hideKeyboard(binding.etContent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("第三方");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected boolean needHideKeyboardOnClickOut() {
        return false;
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this after both success and failure of a send.
        dismissProgress();
    }

    @Override
    public void setPresenter(ThirdPartyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSendSucc() {
        ToastUtils.showMessage("发送成功.");
    }

    @Override
    public void handleOrderPush(ThirdPartyEntity entity) {
        mData.add(entity);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter before base teardown and drops the reference.
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The text is captured here, so clearing the field before sendOrder doesn't change what is
        // sent.
        String content = binding.etContent.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showMessage("请输入内容.");
            return;
        }

        ThirdPartyEntity entity = new ThirdPartyEntity();
        entity.setCustomContent(content);
        // The self id makes the adapter draw this row as outgoing.
        entity.setSenderId(YueyunClient.getInstance().getSelfId());
        mData.add(entity);
        adapter.notifyDataSetChanged();
        binding.etContent.setText("");
        presenter.sendOrder(content);
    }

}
