/*
 * Shows one article and its attachments. onCreate binds the views, reads the content id from the
 * launching intent, sets up the title bar and the attachment list, and then asks the presenter for
 * the article detail. The presenter's callback calls handleContentDetail, which either shows the
 * empty layout or fills the header and praise count and adds the attachments to the list. Tapping
 * an attachment opens a picture viewer or plays a video, and first downloads the video through the
 * presenter when it is not yet on disk.
 */
package com.elnovio.saas.saasui.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.media.video.VideoPlayActivity;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityArticleDetailBinding;
import com.dravivan.circlelib.entities.CollectionEntity;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseActivity implements ArticleDetailContract.View {

    public static final String TAG = "ArticleDetailActivity";

    private ActivityArticleDetailBinding binding;
    private ArticleDetailContract.Presenter presenter;

    /**
     * The "CONTENT_ID" extra key must match the key that getIncomingData reads, or contentId
     * arrives as null.
     */
    public static void launchActivity(Activity context, String uuid){
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("CONTENT_ID", uuid);
        context.startActivity(intent);
    }

    /**
     * Holds the last entity passed to handleContentDetail. It is set before the empty check, so it
     * can be null or an entity with no title.
     */
    private ArticleDetailWithAttach mEntity;
    /**
     * This is the list given to ArticleDetailAdapter. New rows appear by appending to it and
     * calling notifyDataSetChanged, not by giving the adapter a new list.
     */
    private List<ArticleFile> mData = new ArrayList<>();
    private ArticleDetailAdapter adapter;
    private ArticleDetailHeader articleDetailHeader;
    /**
     * getStringExtra returns null when the extra is missing, and that null is passed unchanged to
     * reqArticleDetail.
     */
    private String contentId;
    private CollectionEntity mCollect;
    private boolean isParised;
    private boolean isSubed;
    RecyclerView rvArticleDetail;
    ImageView ivCollectIcon;
    TextView tvPraiseCount;
    ImageView ivPraiseIcon;
    private LinearLayout llArticleEmpty;
    private LinearLayout llArticleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // the presenter hands itself back through setPresenter
        new ArticleDetailPresenter(this);
        rvArticleDetail = binding.rvArticleDetail;
        ivCollectIcon = binding.ivCollectIcon;
        tvPraiseCount = binding.tvPraiseCount;
        ivPraiseIcon = binding.ivPraiseIcon;
        llArticleEmpty = binding.llArticleEmpty;
        llArticleContent = binding.llArticleContent;
        // Runs before initData because contentId is the argument of the detail request.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        contentId = intent.getStringExtra("CONTENT_ID");
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("详情");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(view -> finish());
    }

    private void initData() {
        presenter.reqArticleDetail(contentId);
    }

    private void initViews() {

        rvArticleDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleDetailAdapter(mData);
        adapter.setHasStableIds(true);
        articleDetailHeader = new ArticleDetailHeader(this);
        articleDetailHeader.setOnArticleDetailHeaderClickListener(new ArticleDetailHeader.OnArticleDetailHeaderClickListener() {
            @Override
            public void onOrgDetailClick() {

            }

            @Override
            public void onOrgSubClick() {

            }
        });
        adapter.addHeaderView(articleDetailHeader.getView());
        // position is used directly as an index into mData, so it has to line up with the
        // attachment rows and not count the header view.
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArticleFile file = mData.get(position);
                Log.d(TAG, "onItemClick: " + file);

                handleContentFileClick(file);

            }
        });
        rvArticleDetail.setAdapter(adapter);
    }

    /**
     * Only file types 1 and 3 are handled; a tap on any other type does nothing.
     */
    private void handleContentFileClick(ArticleFile file) {
        // file type 1: picture, 3: video
        if (file.getFileType() == 1) {
            // The picture viewer gets a list with a single id and a start index of 0, so only the
            // tapped picture is shown.
            ArrayList<String> fileList = new ArrayList<>();
            fileList.add(file.getFileId());
            Intent intent = new Intent(this, BizinPictureDisplayActivity.class);
            intent.putExtra("INDEX", 0);
            intent.putStringArrayListExtra("FILE_IDS", fileList);
            startActivity(intent);
        } else if (file.getFileType() == 3) {
            // The local path is worked out from the file id. If no file exists there, the video is
            // downloaded and downloadObserver plays it; otherwise it plays at once.
            String videoPath = YFileHelper.getVideoPath(file.getFileId());
            if (!YFileUtils.isFileExist(videoPath)) {
                presenter.downloadVideoFileTcp(file.getFileId(), downloadObserver);
            } else {
                VideoPlayActivity.actionLuanch(this, videoPath, true);
            }
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this after both success and error, so the progress indicator is
        // dismissed either way.
        dismissProgress();
    }

    @Override
    public void setPresenter(ArticleDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleContentDetail(ArticleDetailWithAttach entity) {
        Log.d(TAG, "handleContentDetail: " + entity);
        mEntity = entity;
        // A null entity and an entity with an empty title are both treated as missing. For
        // example, a title of "" shows llArticleEmpty and leaves the list unchanged.
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            llArticleEmpty.setVisibility(View.VISIBLE);
            llArticleContent.setVisibility(View.GONE);
            return;
        }
        llArticleContent.setVisibility(View.VISIBLE);
        llArticleEmpty.setVisibility(View.GONE);
        updateTitleAndLogo(entity);
        List<ArticleFile> attachList = entity.getmAttachs();
        // Attachments are appended to whatever mData already holds.
        mData.addAll(attachList);
        adapter.notifyDataSetChanged();
    }

    private void updateTitleAndLogo(ArticleDetail entity) {
        // The praise count is turned into text by string concatenation, so 12 becomes "12".
        tvPraiseCount.setText(entity.getPraisedCount() + "");

        articleDetailHeader.updateContentData(entity.getTitle(),
                entity.getTimestamp(), entity.getOrgName());
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before super.onDestroy. The null check also covers
        // the case where setPresenter was never called.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        if (null != articleDetailHeader) {
            articleDetailHeader.onDestroy();
        }
        super.onDestroy();
    }

    //文件下载
    private FTransObserver downloadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int currentDown) {
            super.onSuccess(param, currentDown);
            // Works out the same path that handleContentFileClick checked, so playback depends on
            // the download writing the file to that path.
            String videoPath = YFileHelper.getVideoPath(param.getFileId());
            VideoPlayActivity.actionLuanch(ArticleDetailActivity.this, videoPath, true);
        }

        @Override
        public void onFailure(FileTransferParam param, int err) {
            super.onFailure(param, err);
            ToastUtils.showMessage("文件下载失败,请重试");
        }
    };

}
