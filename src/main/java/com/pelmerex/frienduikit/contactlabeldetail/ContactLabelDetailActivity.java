/*
 * Lets the user view and edit one contact label: rename it, delete it, and add or remove its
 * members in a five-column grid. The presenter loads the label and its members, and the results
 * come back through the View callbacks. mOriginData keeps the member list as loaded, while mData
 * holds the edited list that the adapter shows. Confirming sends the new name first, then
 * per-member removals and additions worked out as the difference between the two lists. The grid
 * ends with an add tile and a delete tile, and the delete tile switches on a delete mode in which
 * tapping a member removes it locally.
 */
package com.pelmerex.frienduikit.contactlabeldetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.NoVerticalScrollGridLayoutManager;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.pelmerex.frienduikit.databinding.ActivityContactTagDetailBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = FriendRouterCons.ContactLabelDetailActivity, group = FriendRouterCons.GROUP_FRIEND)
public class ContactLabelDetailActivity extends BaseActivity implements ContactLabelDetailContract.View {

    public static final String TAG = ContactLabelDetailActivity.class.getSimpleName();

    /**
     * Request code for the member-add screen; onActivityResult only uses results that carry it.
     */
    public static final int CLD_CLUA_REQ = 321;

    /**
     * The member list as last loaded from the presenter, used as the baseline for working out what
     * changed.
     */
    private List<IContactLabelUser> mOriginData = new ArrayList<>();
    /**
     * The edited member list, which is handed to the adapter for display. After changing it, call
     * notifyDataSetChanged.
     */
    private List<IContactLabelUser> mData = new ArrayList<>();
    private ContactLabelDetailAdapter adapter;

    private ContactLabelDetailContract.Presenter presenter;
    private ActivityContactTagDetailBinding binding;

    private String tagId;
    private IContactLabel label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactTagDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The instance is not kept here. The presenter field is set only through setPresenter, and
        // initData and the click handlers depend on it being set by then.
        new ContactLabelDetailPresenter(this);
        getIncomingData();
        initViews();
        initData();

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvConfirm) {
            onConfirmClick();
        } else if (v == binding.tvDelTag) {
            onDelTagClick();
        } else if (v == binding.ivBack) {
            finish();
        }
    }

    public void onDelTagClick() {
        // The label is removed only from the dialog's callback, and the screen closes in
        // handleRemoveTag once removal succeeds.
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示", "确定删除标签吗？", view -> presenter.reqRemoveTag(tagId)));
    }

    public void onConfirmClick() {
        // A blank or whitespace-only name stops everything, including the member changes.
        String tagName = binding.etTag.getText().toString().trim();
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        // Rename, removals and additions are sent one after another without waiting for each
        // other. A successful rename calls handleModifyTag, which finishes the screen.
        presenter.reqTagModify(tagId, tagName);
        List<String> rmList = getRemoveData();
        presenter.reqRemoveUserTag(tagId, rmList);

        List<String> addList = getAddData();
        presenter.reqAddUserTag(tagId, addList);
    }

    /**
     * Returns the user ids of members that are in mData but not in mOriginData. It works on copies
     * so neither field changes, and removeAll matches entries with IContactLabelUser.equals.
     * Example: loaded [A, B] and edited [B, C] give [C].
     */
    private List<String> getAddData() {
        List<IContactLabelUser> origin = new ArrayList<>(mOriginData);
        List<IContactLabelUser> newList = new ArrayList<>(mData);
        newList.removeAll(origin);

        List<String> tmp = new ArrayList<>();
        for (IContactLabelUser user : newList) {
            tmp.add(user.getUserId());
        }
        return tmp;
    }

    /**
     * The mirror of getAddData: members that were loaded but are no longer in mData. For the same
     * example it gives [A].
     */
    private List<String> getRemoveData() {
        List<IContactLabelUser> origin = new ArrayList<>(mOriginData);
        List<IContactLabelUser> newList = new ArrayList<>(mData);
        origin.removeAll(newList);

        List<String> tmp = new ArrayList<>();
        for (IContactLabelUser user : origin) {
            tmp.add(user.getUserId());
        }
        return tmp;
    }

    private void initData() {
        presenter.reqContactLabel(tagId);
        presenter.reqContactLabelUserList(tagId);
    }

    /**
     * True while the grid is in delete mode. Each change is also passed to the adapter through
     * setDelStatus so the two stay in step.
     */
    private boolean isDelStatus = false;

    private void initViews() {
        setOnClickListener(binding.tvDelTag, binding.tvConfirm, binding.ivBack);

        binding.rvLabelUser.setLayoutManager(new NoVerticalScrollGridLayoutManager(this, 5));

        adapter = new ContactLabelDetailAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the adapter's layout: 0 to size-1 are members, size is the add
                // tile and size+1 is the delete tile. Example with 3 members: position 3 opens the
                // add screen and position 4 toggles delete mode. With no members, only the add
                // tile exists, at position 0.
                if (position < mData.size()) {
                    IContactLabelUser user = mData.get(position);
                    if (isDelStatus) {
                        // Removes the member only locally; the server hears of it on confirm,
                        // through getRemoveData.
                        mData.remove(user);
                        ContactLabelDetailActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        FriendRouterCons.startFriendDetailActivity(user.getUserId());
                    }

                } else if (position == mData.size()) {
                    // In delete mode the add and delete tiles are hidden, and a tap on either only
                    // leaves delete mode.
                    if (isDelStatus) {
                        isDelStatus = false;
                        ContactLabelDetailActivity.this.adapter.setDelStatus(false);
                        return;
                    }
                    // 添加标签成员
                    FriendRouterCons.startContactLabelUserAddActivity(ContactLabelDetailActivity.this, tagId, CLD_CLUA_REQ);
                } else if (position == mData.size() + 1) {
                    if (isDelStatus) {
                        isDelStatus = false;
                        ContactLabelDetailActivity.this.adapter.setDelStatus(false);
                        return;
                    }
                    // 进入删除成员状态
                    isDelStatus = true;
                    ContactLabelDetailActivity.this.adapter.setDelStatus(isDelStatus);
                }
            }
        });

        // Taps on the list's empty area, which no item handles, reach this detector and leave
        // delete mode.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d(TAG, "onSingleTapUp: ");
                if (isDelStatus) {
                    isDelStatus = false;
                    ContactLabelDetailActivity.this.adapter.setDelStatus(false);
                }
                return true;
            }
        });

        binding.rvLabelUser.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        binding.rvLabelUser.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add screen's result with result code 123 is used. Each returned user id becomes
        // a new member of this label in mData, and getAddData later reports it for upload.
        if (requestCode == CLD_CLUA_REQ && resultCode == 123) {
            for (String userId : data.getStringArrayListExtra("ADD_MEMBERS")) {
                mData.add(IContactLabelUser.create(tagId, userId));
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void getIncomingData() {
        // The id of the label shown; every presenter request here uses it.
        tagId = getIntent().getStringExtra("TAG_ID");
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Hides the progress indicator once a refresh finishes.
        dismissProgress();
    }

    @Override
    public void setPresenter(ContactLabelDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleContactLabel(IContactLabel label) {
        this.label = label;

        // Fills the editable name field with the loaded label name.
        binding.etTag.setText(this.label.getTagName());
    }

    @Override
    public void handleContactLabelUserList(List<IContactLabelUser> list) {
        Log.d(TAG, "handleContactLabelUserList: " + list);
        // Resets both lists to the same contents so that the add and remove differences start
        // empty. A null list counts as no members.
        mData.clear();
        mOriginData.clear();
        if (list != null) {
            mData.addAll(list);
            mOriginData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleRemoveTag() {
        finish();
    }

    @Override
    public void handleModifyTag() {
        // Closing after a successful rename ends the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter, then clears the field so it is not used after destruction.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
