/*
 * Shows a training PDF and tracks study time for it. The file is looked up locally by file id and
 * downloaded first if absent. Only once it is available do the countdown and ten-second progress
 * reporting start, unless the item is already finished. Submitting asks the presenter to mark the
 * item finished, and success closes the screen. Loading the document logs its metadata and
 * bookmark tree.
 */
package com.elnovio.saas.trainingui.moddatadetail;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.TimerCountDown;
import com.elnovio.saas.trainingui.databinding.ActivityTaskPdfLayoutBinding;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskPdfPlayerActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener, SafeFinishContract.View {

    private static final String TAG = "PdfPlayerActivity";

    /**
     * Page the viewer opens on; zero is the first page.
     */
    private Integer pageNumber = 0;
    private ActivityTaskPdfLayoutBinding binding;
    private TimerCountDown              timerCountDown;
    private TrainingDataBean            bean;
    private TrainingTaskDataBean.TaskDataStatus dataStatus;
    private int taskId;
    private SafeFinishContract.Presenter presenter;
    Timer timer =new Timer();
    /**
     * Reports 10000, matching the 10000 ms period, every ten seconds after the first ten;
     * scheduled only by startTimer.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            YLog.d(TAG,"timerTask run: ");
            presenter.reqTrainingReport(bean.getDataId(),10000,taskId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityTaskPdfLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Not stored here; presenter is assigned only through setPresenter.
        new SafeFinishPresenter(this);
        getIncomingData();
        initTitle();
        // initTitle and initData read bean, so getIncomingData has to run first.
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle(){
        binding.tvTitle.setText(bean.getDataTitle());
    }


    private void getIncomingData(){
        bean = getIntent().getParcelableExtra("data");
        dataStatus = (TrainingTaskDataBean.TaskDataStatus) getIntent().getSerializableExtra("dataStatus");
        // -1 when the extra is missing.
        taskId = getIntent().getIntExtra("taskId",-1);
    }

    private void initData() {
        if (bean == null) {
            return;
        }

        // Cached copies are found by the file id plus a .pdf suffix.
        String fileName = bean.getFileId() + ".pdf";
        String filePath = YFileHelper.getPathByName(fileName);
        if (YFileHelper.isFileExist(fileName)) {
            afterViews(new File(filePath));
            // A cached file starts timing at once.
            startTimer();
        } else {
            showProgress("下载中...");
            // The download writes to the same path checked above, so the next visit finds the file
            // cached.
            YueyunClient.getInstance().getZFileTransManager().download(bean.getFileId(), "2", 4, filePath, new FTransObserver() {
                @Override
                public void onSuccess(final FileTransferParam param, int mod) {
                    super.onSuccess(param, mod);
                    // Toasts and the timer start are posted to the UI thread rather than run
                    // directly in the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showMessage("下载成功");
                        }
                    });
                    dismissProgress();
                    // afterViews posts its own work to the main handler, so it can be called from
                    // here.
                    afterViews(new File(filePath));
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // presenter is null after onDestroy, and then no timer starts on the cancelled one.
                            if (presenter != null) startTimer();
                        }
                    });
                }

                @Override
                public void onFailure(FileTransferParam param, int mod) {
                    // On failure no document is shown and no timer starts, so the countdown never
                    // runs on this visit.
                    super.onFailure(param, mod);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showMessage("下载失败");
                        }
                    });
                    dismissProgress();
                }
            });
        }
    }

    private void startTimer(){
        // Finished items get a disabled done label and a hidden time row. Otherwise the countdown
        // starts from the learning time in seconds (e.g. 90000 ms gives 90) and enables submit
        // when it ends.
        if(dataStatus == TrainingTaskDataBean.TaskDataStatus.FINISH){
            binding.tvSub.setText("已完成");
            binding.tvSub.setEnabled(false);
            binding.rlTime.setVisibility(View.GONE);
        }else {
            timerCountDown = new TimerCountDown(binding.include.tvCountDownHour, binding.include.tvCountDownMinute, binding.include.tvCountDownSecond, (bean.getLearningTime() / 1000), new TimerCountDown.OnfinishedListener() {
                @Override
                public void onFinished() {
                    binding.tvSub.setEnabled(true);
                }
            }, null);
            // Reached through only one of the two paths in initData; a TimerTask scheduled a
            // second time would throw IllegalStateException.
            timer.schedule(timerTask,10000,10000);
        }
    }

    private void afterViews(final File file) {
        // Posting to the main handler keeps the view work on the UI thread, whichever thread calls
        // afterViews.
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                binding.pdfView.setBackgroundColor(Color.LTGRAY);
                displayFromFile(file);
                setTitle(bean.getDataTitle());
            }
        });
    }

    private void displayFromFile(File file) {
        // Renders from the default page with annotations, a scroll handle and 10 dp between pages,
        // and sends page, load and error events to this activity.
        binding.pdfView.fromFile(file).defaultPage(pageNumber)
        .onPageChange(this)
        .enableAnnotationRendering(true)
        .onLoad(this)
        .scrollHandle(new DefaultScrollHandle(this))
        .spacing(10) // in dp
        .onPageError(this)
        .load();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSub.setOnClickListener(this);
    }

    @Override
    public void loadComplete(int nbPages) {
        // Only logs the document's metadata and outline; nothing on screen changes.
        PdfDocument.Meta meta = binding.pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());
        printBookmarksTree(binding.pdfView.getTableOfContents(), "-");
    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        // Each nesting level adds one dash, e.g. a top bookmark prints with - and its child with
        // --.
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }


    @Override
    public void onPageError(int page, Throwable t) {
        // Failed pages are only logged.
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.iv_back){
            finish();
        }else if(v.getId() == R.id.tv_sub){
            // The reply comes back through handCheckResult or showError.
            presenter.reqTrainingFinish(bean.getDataId(),taskId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the presenter, which timerTask calls, is nulled; the null
        // presenter also stops a late download success from starting the timer.
        if (timerCountDown!=null){
            timerCountDown.onDestory();
        }
        if(timer!=null)
            timer.cancel();
        if(presenter!=null){
            presenter.recycle();
            presenter=null;
        }
        if(timerTask!=null)
            timerTask.cancel();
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
    public void setPresenter(SafeFinishContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handCheckResult() {
        // Runs after the finish request succeeds, then the screen closes.
        ToastUtils.showMessage("提交成功");
        finish();
    }
}
