/*
 * Shows one training document as a PDF, downloading it by the bean's file id into local storage
 * when no copy is present. The study-time counter and the ten-second progress reports to the
 * SafeFinishContract presenter start only once a file is available: at once for a cached file, or
 * after a successful download. Display is posted to the main thread through afterViews, and
 * loadComplete only logs the document's metadata and bookmark tree. onDestroy stops the counter,
 * drops the presenter and cancels the timer.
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
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.TimingX;
import com.elnovio.saas.trainingui.databinding.ActivityTrainPdfLayoutBinding;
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

public class TrainPdfPlayerActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener, SafeFinishContract.View {

    private static final String TAG = "PdfPlayerActivity";
    private ActivityTrainPdfLayoutBinding binding;
    /**
     * Passed to the viewer as the default page; 0 opens the first page.
     */
    private Integer pageNumber = 0;
    private TrainingDataBean bean;
    private TimingX timingX;
    private long time;
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            YLog.d(TAG, "timerTask run: ");
            // Runs on the Timer thread every ten seconds once startTimer has scheduled it,
            // reporting 10 * 1000 with -1 for the bean's data id.
            presenter.reqTrainingReport(bean.getDataId(), 10 * 1000, -1);
        }
    };
    private SafeFinishContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainPdfLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is set only in setPresenter; its null state after onDestroy is what
        // the download callback checks.
        new SafeFinishPresenter(this);
        // Reads bean and time, which initTitle and initData both depend on.
        getIncomingData();
        initTitle();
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

    private void initTitle() {
        binding.tvTitle.setText(bean.getDataTitle());
    }

    private void getIncomingData() {
        bean = getIntent().getParcelableExtra("data");
        // Dividing by 1000 turns, for example, 125000 into 125, the value TimingX starts counting
        // from.
        time = bean.getLearnedTime() / 1000;
    }


    private void initData() {
        if (bean == null) return;
        // The same name serves both the existence check and the local path, so a file downloaded
        // once is found on the next visit and shown without downloading.
        String downloadUrl = bean.getFileId() + ".pdf";
        String path = YFileHelper.getPathByName(downloadUrl);
        if (YFileHelper.isFileExist(downloadUrl)) {
            afterViews(new File(path));
            startTimer();
        } else {
            // The progress dialog is dismissed in both download callbacks.
            showProgress("下载中...");
            YueyunClient.getInstance().getZFileTransManager()
                    .download(bean.getFileId(), "2", 4, path, new FTransObserver() {
                        @Override
                        public void onSuccess(FileTransferParam param, int code) {
                            // Toasts, display and the timer start are posted to the main thread
                            // rather than run directly in this callback.
                            super.onSuccess(param, code);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showMessage("下载成功");
                                }
                            });
                            dismissProgress();
                            afterViews(new File(path));
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // presenter is null after onDestroy, and then no timer starts on the cancelled one.
                                    if (presenter != null) startTimer();
                                }
                            });
                        }

                        @Override
                        public void onFailure(FileTransferParam param, int code) {
                            super.onFailure(param, code);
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

    /**
     * Called at most once per activity: scheduling the same TimerTask a second time, or scheduling
     * on the timer after onDestroy cancelled it, would throw IllegalStateException.
     */
    private void startTimer() {
        Log.d(TAG, "startTimer: ");
        timer.schedule(timerTask, 10 * 1000, 10 * 1000);
        Log.d(TAG, "startTimer: " + time);
        // The counter starts at the learned time and writes each tick into the three count-down
        // fields; the text must split into three colon-separated parts, for example "00:02:05".
        timingX = new TimingX().setStartTime(time).setOnTimeChangedListener(new TimingX.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(String time) {
                String[] split = time.split(":");
                binding.include.tvCountDownHour.setText(split[0]);
                binding.include.tvCountDownMinute.setText(split[1]);
                binding.include.tvCountDownSecond.setText(split[2]);

            }
        });
        timingX.start();
    }

    private void afterViews(File file) {
        // Posting keeps all PdfView work on the main thread even when this is called from the
        // download callback.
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
        // Loads the whole file with this activity as page-change, load and page-error listener, 10
        // dp between pages and a default scroll handle.
        binding.pdfView.fromFile(file)
                .defaultPage(pageNumber)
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
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {
        // Diagnostics only: logs the document metadata, then the full table of contents.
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

    /**
     * Walks the bookmark tree depth first, adding one dash per level, so a top chapter logs as "-
     * Intro, p 0" and its child as "-- Part, p 1".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A failed page is only logged here; nothing is shown to the user.
        Log.e(TAG, "Cannot load page " + page);
    }


    @Override
    public void onClick(View v) {
        // The back icon, wired in initView, is the only view that calls this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timingX != null) timingX.destroy();
        // Nulling the presenter here, on the main thread, keeps a download that finishes later
        // from starting the cancelled timer.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (timer != null) timer.cancel();
        if (timerTask != null) timerTask.cancel();
        super.onDestroy();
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
    public void setPresenter(SafeFinishContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handCheckResult() {

    }
}
