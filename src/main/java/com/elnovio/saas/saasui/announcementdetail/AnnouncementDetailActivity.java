/*
 * Shows one announcement's detail screen. The id arrives in the intent, the presenter fetches the
 * announcement, and its callback fills the header, the attachment list and the content list.
 * Tapping an image content item opens a one-image viewer. Tapping an attachment stores it in
 * mOpenFile, shows a progress dialog and asks the presenter to download it; the success callback
 * then opens the saved file. The read button reports the announcement as read and deletes local
 * messages with the same id, and the confirmation callback disables the button.
 */
package com.elnovio.saas.saasui.announcementdetail;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.media.image.PictureDisplayActivity;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.announcementlib.entities.AnnouncementFile;
import com.elnovio.saas.databinding.ActivityAnnouncementDetailBinding;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 *
 * 公告详情页
 */
public class AnnouncementDetailActivity extends BaseBindingActivity<ActivityAnnouncementDetailBinding> implements AnnouncementDetailContract.View {

    public static final String TAG = "AnnouncementDetailActivity";

    private AnnouncementDetailContract.Presenter mPresenter;
    /**
     * Read from the intent; it is -1 when the ANNOUNCEMENT_ID extra is absent, and that value is
     * still sent to the presenter unchanged.
     */
    int announcementId;
    AnnouncementBean mAnnouncementBean;    //当前展示的公告

    /**
     * Backing lists shared with the adapters; they are cleared and refilled in place, and then the
     * adapter is notified.
     */
    List<AnnouncementAttach> mAttachList = new ArrayList<>();
    AnnouncementAttachAdapter mAttachAdapter;

    List<AnnouncementFile> mContentList = new ArrayList<>();
    AnnouncementContentAdapter mContentAdapter;

    /**
     * Attachment whose download is in flight; handleOpenAnnouncementAttach reads it to rebuild the
     * saved file's path, because the download callbacks carry no attachment.
     */
    private AnnouncementAttach mOpenFile;

    @Override
    protected void initView() {
        super.initView();
        // The instance is not kept here; mPresenter is assigned only through setPresenter, and
        // initData below relies on it being set.
        new AnnouncementDetailPresenter(this);
        getIncomingData();
        initTitle();
        // Both adapters must exist before initData, because the detail callback notifies them.
        initViews();

        initData();
    }

    private void getIncomingData() {
        announcementId = getIntent().getIntExtra("ANNOUNCEMENT_ID", -1);
    }

    private void initData() {
        mPresenter.reqAnnouncementDetail(announcementId);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if(v == binding.tvReadBtn){
            mPresenter.reqAnnouncementReaded(announcementId);
            // Local message rows whose rId equals this id are deleted at once, without waiting for
            // the server's reply to the read request.
            LitePal.deleteAll(MessageBeanNew.class, "rId = ?", announcementId + "");     //删除消息
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvReadBtn);

        getBinding().rvAnnouncementAttachList.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        mAttachAdapter = new AnnouncementAttachAdapter(mAttachList);
        getBinding().rvAnnouncementAttachList.setAdapter(mAttachAdapter);

        mAttachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mAttachList directly, which is the same list the adapter
                // displays.
                AnnouncementAttach announcementAttach = mAttachList.get(position);
                downloadAndOpenAttach(announcementAttach);
            }
        });

        getBinding().rvAnnouncementContentList.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        mContentAdapter = new AnnouncementContentAdapter(mContentList);
        getBinding().rvAnnouncementContentList.setAdapter(mContentAdapter);

        mContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnnouncementFile announcementFile = mContentList.get(position);
                clickAnnouncementFile(announcementFile);
            }
        });
    }

    private void clickAnnouncementFile(AnnouncementFile announcementFile) {
        Log.d(TAG, "clickAnnouncementFile: " + announcementFile);
        // only image items (type 1) open a preview
        if (announcementFile.getFileType() != 1) {
            return;
        }
        // The viewer takes a list of file ids plus a start index; the list here holds only this
        // image, so INDEX is 0.
        String fileId = announcementFile.getFileId();
        ArrayList<String> fileIds = new ArrayList<>();
        fileIds.add(fileId);
        Intent intent = new Intent(this, PictureDisplayActivity.class);
        intent.putExtra("INDEX", 0);
        intent.putStringArrayListExtra("FILE_IDS", fileIds);
        startActivity(intent);
    }

    private void downloadAndOpenAttach(AnnouncementAttach announcementAttach) {
        Log.d(TAG, "downloadAndOpenAttach: ");
        // This must be set before the request, so the success handler knows which file to open.
        mOpenFile = announcementAttach;
        // Both download handlers close this dialog through completeRefresh.
        mDialogHelper.showProgress1(this, "下载附件...");
        mPresenter.downloadAnnouncementAttach(announcementAttach);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("公告");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    @Override
    public void showError(int errcode) {
        showErrorToast(errcode);
    }

    @Override
    public void completeRefresh() {
        // Shared by the presenter's detail callbacks and both attachment download handlers to
        // close the progress dialog.
        dismissProgress();
    }

    @Override
    public void setPresenter(AnnouncementDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    //处理公告详情
    @Override
    public void handleAnnouncementDetail(AnnouncementBean announcementBean) {     //处理公告详情
        // A null announcement only reveals the empty view; the header and both lists keep whatever
        // they showed before.
        if(announcementBean == null){
            showEmptyView();
            return;
        }

        mAnnouncementBean = announcementBean;

        // The header reads mAnnouncementBean, so the bean must be assigned before this call.
        handleAnnouncementCommonView();

        //附件
        mAttachList.clear();
        // A null attachment list or content list simply leaves that list empty.
        if(announcementBean.getAttachs() != null){
            mAttachList.addAll(announcementBean.getAttachs());
        }
        mAttachAdapter.notifyDataSetChanged();

        //内容
        mContentList.clear();
        if(announcementBean.getAnnouncementContents() != null){
            mContentList.addAll(announcementBean.getAnnouncementContents());
        }
        mContentAdapter.notifyDataSetChanged();
    }

    private void showEmptyView() {
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleAnnouncementReaded() {      //处理公告已读通知
        if(mAnnouncementBean != null){
            // Keeps the cached bean in step with the server, so a later header refresh would also
            // leave the button disabled.
            mAnnouncementBean.setReadStatus(1);
        }

        binding.tvReadBtn.setEnabled(false);
        binding.tvReadBtn.setText("已完成");
    }

    @Override
    public void handleOpenAnnouncementAttach() {  //处理打开公告附件
        Log.d(TAG, "handleOpenAnnouncementAttach: ");
        // Closes the progress dialog before the file is opened.
        completeRefresh();
        String fileId = mOpenFile.getFileId();
        String fileName = mOpenFile.getFileName();
        // The local name is announcementId-fileId-fileName, for example announcement 12, file id
        // "abc" and name "a.pdf" give "12-abc-a.pdf", and YFileHelper turns that name into the
        // path that is opened.
        String path = YFileHelper.getPathByName(mOpenFile.getAnnouncementId() + "-" + fileId + "-" + fileName);
        FileUtils.openFile(this, new File(path));
    }

    @Override
    public void handleAnnouncementAttachDownloadErr() {  //处理公告附件下下载错误
        Log.d(TAG, "handleAnnouncementAttachDownloadErr: ");
        completeRefresh();
        showTip("附件下载失败,请重试!");
    }


    private void handleAnnouncementCommonView() {
        binding.tvTitle.setText(mAnnouncementBean.getTitle());

        List<AnnouncementAttach> attachs = mAnnouncementBean.getAttachs();
        // The icon and the count show only for a non-empty list; the count text is "0" for a null
        // list, and three attachments give "3".
        binding.ivAttachIcon.setVisibility(attachs != null && !attachs.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvAttachCount.setVisibility(attachs != null && !attachs.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvAttachCount.setText(attachs == null ? "0" : (attachs.size() + ""));
        // The publish date in year-month-day form, followed by a space and the publisher's name.
        binding.tvPubTimeAndUser.setText(DateUtils.formatYMD(mAnnouncementBean.getPubTimestamp()) + " " + mAnnouncementBean.getPubUserName());

        binding.tvReadNum.setText(mAnnouncementBean.getReadCount() + "人已读 " + mAnnouncementBean.getUnreadCount() + "人未读");

        // A read status of 1 means already read: the button is disabled and labelled 已完成. Any
        // other value leaves it enabled with the label 我知道了.
        binding.tvReadBtn.setEnabled(mAnnouncementBean.getReadStatus() != 1);
        binding.tvReadBtn.setText(mAnnouncementBean.getReadStatus() == 1 ? "已完成" : "我知道了");
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and dropped before the base class tears the screen down.
        if(mPresenter != null){
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
