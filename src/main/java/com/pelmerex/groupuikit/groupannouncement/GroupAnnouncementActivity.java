/*
 * Screen for viewing and editing a group's announcement, with all group-service calls made through
 * a presenter. On creation it reads the group id from the intent, wires the back and confirm
 * views, and requests the group info. The reply fills the publisher row and text, then settles
 * editability either at once for the sponsor or through a member lookup. Confirm publishes or
 * clears depending on whether the trimmed text is empty, opening a progress dialog that presenter
 * callbacks dismiss.
 */
package com.pelmerex.groupuikit.groupannouncement;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.IImRouterService;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.groupsdklib.entities.GroupAnnouncement;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.databinding.ActivityGroupAnnouncementBinding;

@Route(path = GroupRouterCons.GroupAnnouncementActivity)
public class GroupAnnouncementActivity extends BaseActivity implements GroupAnnouncementContract.View {
    public static final String TAG = GroupAnnouncementActivity.class.getSimpleName();
    /**
     * Assigned only through setPresenter; every presenter call in this class assumes it is
     * non-null by the time initData runs.
     */
    private GroupAnnouncementContract.Presenter presenter;
    protected ActivityGroupAnnouncementBinding binding;
    /**
     * Read once from the GROUP_ID extra and passed unchanged to every presenter request; it is
     * null if the extra is absent.
     */
    protected String groupId;
    /**
     * Null until handleGroupInfo delivers the reply; handleGroupAnnouncement treats null as no
     * announcement and no sponsor match.
     */
    private IGroupEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupAnnouncementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is filled only via setPresenter,
        // which initData relies on.
        new GroupAnnouncementPresenter(this);
        // Must run before initData, which sends groupId to the presenter.
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews(){
        setOnClickListener(binding.ivGroupAnnouncementBack, binding.tvConfirm);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Dispatches by identity against the two views registered in initViews; clicks from any
        // other view do nothing.
        if(v == binding.ivGroupAnnouncementBack){
            onBackClick();
        }else if(v == binding.tvConfirm){
            onConfirmClick();
        }

    }

    public void onBackClick(){
        finish();
    }

    public void onConfirmClick(){
        // Trimmed so whitespace-only input counts as empty, e.g. "   " becomes "" and leads to the
        // clear prompt instead of publishing.
        final String announcementContnet = binding.etAnnouncementContent.getText().toString().trim();
        if(TextUtils.isEmpty(announcementContnet)){
            // Clear path: the positive listener shows progress and asks the presenter to clear,
            // the other listener only dismisses progress.
            showAlertTip("确认清空群公告?", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    showProgress("清除中...");
                    presenter.clearGroupAnnoucement(groupId);
                }
            }, new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    dismissProgress();
                }
            }, false);
        }else {
            // Publish path: the trimmed text, not the raw field content, is what the presenter
            // saves.
            showAlertTip("该公告会通知全部群成员,是否发布?", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    showProgress("正在保存...");
                    presenter.updateGroupAnnouncement(groupId, announcementContnet);
                }
            }, new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    dismissProgress();
                }
            }, false);
        }
    }

    private void initData(){
        presenter.reqGetGroupInfo(groupId);
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    public void handleGroupAnnouncement(){
        GroupAnnouncement groupAnnouncement = groupInfo != null ? groupInfo.getGroupAnnouncement() : null;
        // The publisher row is shown only when group info arrived and its announcement content is
        // non-empty; otherwise the row is hidden and the field keeps its current text.
        if(groupInfo != null && !TextUtils.isEmpty(groupAnnouncement.getContent())){
            binding.llAnnouncementUser.setVisibility(View.VISIBLE);
            // The publisher id both resolves the nickname through the friend service and keys the
            // avatar thumbnail.
            binding.tvPubUserName.setText(YueyunClient.getInstance().getFriendService().queryUserNick(groupAnnouncement.getPubUserId()));
            binding.tvPubTimestamp.setText(DateUtils.formatYMDHM(groupAnnouncement.getPubTimestamp()));
            binding.etAnnouncementContent.setText(groupAnnouncement.getContent());
            binding.ivPubUserHead.displayThumbHttp(groupAnnouncement.getPubUserId());
        }else {
            binding.llAnnouncementUser.setVisibility(View.GONE);
        }
        // The group sponsor can edit at once; anyone else, including the case where group info is
        // null, waits for a member lookup answered in handleGroupMemberInfo.
        if(groupInfo != null && groupInfo.getSponsorId().equals(YueyunClient.getInstance().getSelfId())){
            updateAnnouncementEdittable(true);
        }else {
            presenter.reqGetGroupMember(groupId, YueyunClient.getInstance().getSelfId());
        }
    }

    @Override
    public void handleUpdateAnnouncement() {
        IImRouterService service = BaseServiceManager.getInstance().getImRouterService();
        // Reads the field again, untrimmed, and prefixes an @everyone line so the group message
        // mentions all members.
        String content = "@所有人\n"+binding.etAnnouncementContent.getText();
        // Sent with a null callback, so its outcome is not observed and the screen closes right
        // after the call.
        service.reqSendMessage(service.createTxtSendMessage(content, groupId, 2), null);
        finish();
    }

    @Override
    public void handleClearAnnouncement() {
        ToastUtils.showMessage("清空成功");
        finish();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupInfo = groupEntity;
        handleGroupAnnouncement();
    }

    @Override
    public void handleGroupMemberInfo(IGroupUserEntity entity) {
        // Only role value 9 enables editing; every other role value locks the field and confirm
        // button.
        if(entity.getGroupRole() == 9){
            updateAnnouncementEdittable(true);
        }else {
            updateAnnouncementEdittable(false);
        }
    }

    private void updateAnnouncementEdittable(boolean isEditable){
        // Field and confirm button are toggled together, so a locked screen cannot submit.
        binding.etAnnouncementContent.setEnabled(isEditable);
        binding.tvConfirm.setEnabled(isEditable);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Called from presenter callbacks to dismiss the progress dialog opened in onConfirmClick.
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupAnnouncementContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Guarded because setPresenter may not have run; nulling the field afterwards keeps the
        // recycled presenter from being reused.
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
