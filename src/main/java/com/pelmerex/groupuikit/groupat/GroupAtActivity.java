/*
 * Lets the user pick one member of a group from a list and returns that member to the calling
 * screen. onCreate reads the group id, builds the title bar and list, then asks the presenter for
 * members. Replies come back through handleGroupMemberList or showError, and later member changes
 * come through notifyGroupMemberChanged. mData is the list the click handler reads, and both
 * update methods rewrite it in place before notifying the adapter. Tapping any member other than
 * the signed-in user returns it under "USER" with RESULT_OK.
 */
package com.pelmerex.groupuikit.groupat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupAtBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = GroupRouterCons.GroupAtActivity)
public class GroupAtActivity extends BaseActivity implements GroupAtContract.View{
     public static final String TAG = GroupAtActivity.class.getSimpleName();

     private String groupId;
     private List<IGroupUserEntity> mData = new ArrayList<>();
     private GroupAtAdapter adapter;

     private GroupAtContract.Presenter presenter;

     private ActivityGroupAtBinding binding;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          binding = ActivityGroupAtBinding.inflate(getLayoutInflater());
          setContentView(binding.getRoot());

          // The instance is not stored here: presenter is assigned only in setPresenter, and
          // initData dereferences it, so construction must call setPresenter before returning.
          new GroupAtPresenter(this);
          // Must run before initData, which passes groupId to the request; a missing "GROUP_ID"
          // extra leaves it null.
          getIncomingData();
          initTitle();
          // Views are set up before initData so the adapter exists when the member list comes
          // back.
          initViews();
          initData();
     }

     private void initData() {
          presenter.reqGetGroupMembers(groupId);
     }

     private void initViews() {
          binding.rvGroupMemberList.setLayoutManager(new LinearLayoutManager(this));

          adapter = new GroupAtAdapter(mData);
          adapter.setHasStableIds(true);
          adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IGroupUserEntity user = mData.get(position);
                    Log.d(TAG, "onItemClick: " + user);
                    // the current user cannot be selected
                    if (user != null && !user.getUserId().equals(YueyunClient.getInstance().getSelfId())) {
                         Intent intent = new Intent();
                         intent.putExtra("USER", user);
                         setResult(RESULT_OK, intent);
                         finish();
                    }
               }
          });
          binding.rvGroupMemberList.setAdapter(adapter);
     }

     private void initTitle() {
          TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
          titleModule.setActionTitle("选择提醒的人");
          titleModule.setActionLeftIcon(R.drawable.icon_back_black);
          // Closing here sets no result, so the caller gets RESULT_CANCELED and no "USER" extra.
          titleModule.setLeftEvent(view -> finish());

     }

     private void getIncomingData() {
          Intent intent = getIntent();
          groupId = intent.getStringExtra("GROUP_ID");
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
     public void setPresenter(GroupAtContract.Presenter presenter) {
          this.presenter = presenter;
     }

     @Override
     public void handleGroupMemberList(List<IGroupUserEntity> users) {
          Log.d(TAG, "handleGroupMemberList enter: " + users);
          // A null list is treated as empty rather than failing.
          mData.clear();
          if (users != null) {
               mData.addAll(users);
          }
          adapter.notifyDataSetChanged();
          Log.d(TAG, "handleGroupMemberList: " + mData.size());
     }

     @Override
     public void notifyGroupMemberChanged(IGroupUserEntity user) {
          // indexOf matches by equals, and a member not already listed is dropped. For example,
          // with three rows and the changed user at index 1, only that row is replaced.
          int idx = mData.indexOf(user);
          if (idx != -1) {
               mData.set(idx, user);
               adapter.notifyDataSetChanged();
          }
     }

     @Override
     protected void onDestroy() {
          // The null check covers a presenter that was never set, and the reference is dropped
          // after recycle.
          if (presenter != null) {
               presenter.recycle();
               presenter = null;
          }
          super.onDestroy();
     }

}
