/*
 * Runs a one-to-one message screen with one other user, whose id comes from the launching intent.
 * Typed text is shown in the list right away as the local user's own row and handed to the
 * presenter to send. Pushed messages arrive through handleOrderPush and are kept only when they
 * come from that user. The list and the adapter share mData, so each add is followed by a notify
 * call.
 */
package com.elnovio.saas.minetab.p2p;

import android.content.Context;
import android.content.Intent;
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
import com.elnovio.saas.minetab.thirdparty.ThirdPartyAdapter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyP2PActivity extends BaseActivity implements ThirdPartyP2PContract.View{

    public static final String TAG = ThirdPartyP2PActivity.class.getSimpleName();

    private ActivityThirdPartyBinding binding;
    private ThirdPartyP2PContract.Presenter presenter;
    /**
     * Id of the other party, read from the "USER_ID" extra and used for the title, the push filter
     * and the send target.
     */
    private String userId;

    private List<ThirdPartyEntity> mData = new ArrayList<>();
    private ThirdPartyAdapter adapter;

    /**
     * The extra key must match the one read in getIncomingData.
     */
    public static void launchActivity(Context context, String userId) {
        context.startActivity(new Intent(context, ThirdPartyP2PActivity.class).putExtra("USER_ID", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThirdPartyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter isn't stored here; the field is filled only through setPresenter.
        // initTitle already calls the presenter, so this line must stay ahead of it.
        // getIncomingData must also run before initTitle, which needs userId.
        new ThirdPartyP2PPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
    }

    private void getIncomingData() {
        userId = getIntent().getStringExtra("USER_ID");
    }

    private void initViews() {
        setOnClickListener(binding.tvSend);
        binding.rvThirdParty.setLayoutManager(new LinearLayoutManager(this));
        adapter  = new ThirdPartyAdapter(mData);
        binding.rvThirdParty.setAdapter(adapter);

        // Hides the soft keyboard when a touch starts on the list. Returning false lets the list
        // still receive the event, so scrolling keeps working. The base class's click-outside
        // hiding is turned off in needHideKeyboardOnClickOut.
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
        String nick = presenter.queryUserNick(userId);
        // A null or empty nick falls back to the id; for example, userId "u1" with no nick gives
        // the title 第三方(u1).
        if(TextUtils.isEmpty(nick)){
            nick = userId;
        }

        String title = "第三方(" + nick + ")";
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(title);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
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
        dismissProgress();
    }

    @Override
    public void setPresenter(ThirdPartyP2PContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSendSucc() {
        ToastUtils.showMessage("发送成功.");
    }

    @Override
    public void handleOrderPush(ThirdPartyEntity entity) {
        // Drops pushes from anyone but this screen's user; with userId "u1", a push from "u2" is
        // only logged.
        if(!entity.getSenderId().equals(userId)) {
            Log.d(TAG, "handleOrderPush: not current user message." + entity.getSenderId());
            return;
        }

        mData.add(entity);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        String content = binding.etContent.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showMessage("请输入内容.");
            return;
        }

        ThirdPartyEntity entity = new ThirdPartyEntity();
        entity.setCustomContent(content);
        entity.setSenderId(YueyunClient.getInstance().getSelfId());
        mData.add(entity);
        adapter.notifyDataSetChanged();

        presenter.sendP2POrder(content, userId);
        binding.etContent.setText("");
    }

}
