/*
 * Composes a comment on a circle entry, optionally as a reply to one user. onCreate inflates the
 * layout, builds the presenter, reads CIRCLE_ID and USER_ID, sets up the title bar and shows the
 * reply target's nickname when a user id was given. The right title action checks the text and
 * sends it through the presenter, which reports back through handleCommentSucc or showError after
 * calling completeRefresh.
 */
package com.pelmerex.circleuikit.commentpub;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.CircleRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ActivityCircleCommentPubBinding;

@Route(path = CircleRouterCons.CommentPublishActivity)
public class CircleCommentPublishActivity extends BaseActivity implements CircleCommentPublishContract.View {

    private String circleId;

    private String toUserId;

    private CircleCommentPublishContract.Presenter presenter;

    private ActivityCircleCommentPubBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleCommentPubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new CircleCommentPublishPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        // The reply label is shown only when USER_ID was supplied; a null or empty value hides it.
        binding.tvReplyNick.setVisibility(TextUtils.isEmpty(toUserId) ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        if (TextUtils.isEmpty(toUserId)) {
            return;
        }

        // Runs only for a reply; the nickname comes from the friend service and is shown after the
        // reply prefix.
        String toUserNick = YueyunClient.getInstance().getFriendService()
                .queryUserNick(toUserId);
        binding.tvReplyNick.setText("回复 : " + toUserNick);
    }

    private void getIncomingData() {
        circleId = getIntent().getStringExtra("CIRCLE_ID");
        toUserId = getIntent().getStringExtra("USER_ID");
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("评论");
        titleModule.setActionLeftText(getString(R.string.cancel));
        titleModule.setActionRightText(getString(R.string.app_write));
        titleModule.setLeftEvent(v -> {
            finish();
        });
        titleModule.setRightEvent(v -> {
            pubCircleComment();
        });
    }

    private void pubCircleComment() {
        String commentContent = binding.pubContent.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so input made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.showMessage("请输入评论内容.");
            return;
        }

        // toUserId is passed as read from the intent, and is null when no USER_ID extra was given.
        presenter.reqSendComment(circleId, commentContent, toUserId);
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
    public void setPresenter(CircleCommentPublishContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCommentSucc() {
        // Closes the screen after a successful send; the presenter has already called
        // completeRefresh.
        ToastUtils.showMessage("评论成功.");
        finish();
    }
}
