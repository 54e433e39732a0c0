/*
 * Lets the current user edit their own nickname in one group. onCreate reads the group id from the
 * intent, builds the presenter and wires the views, then asks the presenter for the group info and
 * for the user's own member record. The presenter answers through the View methods below. The
 * member record fills the edit box, and the first edit after that enables the confirm button if it
 * was disabled. Confirm sends the trimmed text, and a successful change shows a toast and closes
 * the screen.
 */
package com.pelmerex.groupuikit.groupmynick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupMyNickBinding;

/**
 * 群昵称
 */
@Route(path = GroupRouterCons.GroupMyNickActivity)
public class GroupMyNickActivity extends BaseActivity implements GroupMyNickContract.View {
    public static final String TAG = GroupMyNickActivity.class.getSimpleName();
    /**
     * Set only by setPresenter and cleared in onDestroy; onConfirmClick and initData use it with
     * no null check.
     */
    private GroupMyNickContract.Presenter presenter;
    private ActivityGroupMyNickBinding binding;
    /**
     * Comes from the GROUP_ID intent extra and is null if the extra is absent; every presenter
     * request gets it unchanged.
     */
    private String groupId;
    private IGroupEntity groupEntity;
    private IGroupUserEntity groupUserEntity;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected boolean needHideKeyboardOnClickOut() {
        return false;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Views are matched by identity, so any other clicked view is ignored.
        if (view == binding.tvBtn) {
            onConfirmClick();
        } else if (view == binding.ivGroupMyNickBack) {
            onBackClick();
        }
    }

    public void onConfirmClick() {
        // Only leading and trailing whitespace is removed; an empty or unchanged name is still
        // sent, since nothing here checks it.
        String newNick = binding.etGroupMyNick.getText().toString().trim();
        presenter.reqModifyGroupMyNick(groupId, newNick);
    }

    public void onBackClick() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMyNickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is filled only through setPresenter,
        // which must have run before initData uses it.
        new GroupMyNickPresenter(this);
        // Must come before initData, which passes groupId to both requests.
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupMyNickBack, binding.tvBtn);
        binding.etGroupMyNick.setFocusable(true);
        binding.etGroupMyNick.setFocusableInTouchMode(true);
        binding.etGroupMyNick.requestFocus();
        // Retries on every layout pass until showSoftInput returns true, then removes itself so
        // later layouts stop forcing the keyboard open.
        binding.etGroupMyNick.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean showSoftInput = imm.showSoftInput(binding.etGroupMyNick, 0);
                        android.util.Log.d(TAG, "onGlobalLayout showSoftInput res: " + showSoftInput);
                        if (showSoftInput) {
                            binding.etGroupMyNick.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
        // Both requests go out together and nothing here orders their replies; only the member
        // reply fills the edit box.
        presenter.reqGroupUserInfo(groupId, YueyunClient.getInstance().getSelfId());
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        // The progress dismissed here is only reached through presenter error callbacks.
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupMyNickContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        // Only the group id is used to draw the avatar; the entity itself is just stored.
        binding.headView.displayGroupHead(groupId);
    }

    @Override
    public void handleGroupUserInfo(IGroupUserEntity groupUserEntity) {
        String nickname = groupUserEntity == null ? null : groupUserEntity.getGroupUserName();
        // Falls back from the group nickname to the user name, and then to "" when there is no
        // entity. For example, group name "" with user name "abc" gives "abc", and a null entity
        // gives "".
        nickname = TextUtils.isEmpty(nickname) && groupUserEntity != null ? groupUserEntity.getUserName() : nickname;
        if (nickname == null) {
            nickname = "";
        }
        // The text is set before the watcher is attached, so the prefill itself does not count as
        // an edit.
        binding.etGroupMyNick.setText(nickname);
        binding.etGroupMyNick.setSelection(nickname.length());
        binding.etGroupMyNick.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                android.util.Log.d(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                android.util.Log.d(TAG, "onTextChanged: ");
                if (!binding.tvBtn.isEnabled()) {
                    binding.tvBtn.setEnabled(true);
                }
                // The watcher removes itself, so only the first change enables the button; later
                // edits, even clearing the box, leave it enabled.
                binding.etGroupMyNick.removeTextChangedListener(this);
            }
        });
    }

    @Override
    public void handleModifyGroupMyNick() {
        ToastUtils.showMessage("修改成功");
        // The screen closes right after the success toast, so no progress dismissal follows on
        // this path.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter before the base teardown; clearing the field makes a repeated
        // call skip it.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
