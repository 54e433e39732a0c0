/*
 * Shows a training PDF for the TrainSubjectBean passed as the "data" extra and holds back a
 * confirm button behind the same learning-time countdown as the video screen. The file is looked
 * up by its file id plus ".pdf". If it is missing, it is first downloaded through YueyunClient's
 * transfer manager, and it is rendered and the timer started only once it is on disk. The
 * countdown reports progress to the SafeFinishContract presenter about every ten seconds and
 * enables confirm when it ends; the confirm click sends the time since then, and handCheckResult
 * unlocks the button to CompletionActivity. The PDF view's load callbacks only log the document's
 * metadata and bookmarks.
 */
package com.elnovio.saas.saasui.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.exam.contract.SafeFinishContract;
import com.elnovio.exam.databinding.ActivityPdfLayoutBinding;
import com.elnovio.exam.presenter.SafeFinishPresenter;
import com.elnovio.exam.utils.TimerCountDown;
import com.elnovio.saas.R;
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
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class PdfPlayerActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener, SafeFinishContract.View {

    private static final String TAG = "PdfPlayerActivity";
    private ActivityPdfLayoutBinding binding;
    /**
     * Page the viewer opens on; it starts at 0 and onPageChanged does not change it.
     */
    private Integer pageNumber = 0;
    private String title;
    private TrainSubjectBean bean;
    private TimerCountDown timerCountDown;
    /**
     * Stamped when the countdown ends and subtracted from the current time on confirm.
     */
    private long startTime;
    private long endTime;
    /**
     * Assigned in setPresenter and nulled in onDestroy; the download callback checks it to tell
     * whether the screen is still alive.
     */
    private SafeFinishContract.Presenter presenter;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only through setPresenter, and the timer and click
        // handlers rely on it.
        new SafeFinishPresenter(this);
        // Must run before initData, which returns early when no bean arrived.
        getIncomingData();
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void getIncomingData() {
        bean = getIntent().getParcelableExtra("data");
    }

    private void initData() {
        if (bean == null) {
            return;
        }
        // The cache name comes from the file id, so id 42 maps to "42.pdf", which YFileHelper
        // resolves to a full path.
        String name = bean.getFileId() + ".pdf";
        String path = YFileHelper.getPathByName(name);
        // A cached file is shown at once. Because afterViews only posts its rendering, startTimer
        // actually runs before the PDF is drawn.
        if (YFileHelper.isFileExist(name)) {
            afterViews(new File(path));
            startTimer();
        } else {
            // The progress dialog stays up until one of the download callbacks dismisses it.
            showProgress("下载中...");
            // Downloads to the path derived from the same name that isFileExist checks, so later
            // openings find the file already on disk.
            YueyunClient.getInstance().getZFileTransManager().download(bean.getFileId(), "2", 4, path, new FTransObserver() {
                @Override
                public void onSuccess(FileTransferParam param, int tag) {
                    super.onSuccess(param, tag);
                    // The transfer callbacks may arrive off the main thread, so the toast and the
                    // timer start are posted to the UI thread, and afterViews posts its own
                    // rendering.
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
                            // presenter is null after onDestroy, and then no countdown starts to report with it.
                            if (presenter != null) startTimer();
                        }
                    });
                }

                @Override
                public void onFailure(FileTransferParam param, int tag) {
                    // On failure nothing is rendered and no countdown runs, so this screen never
                    // enables confirm.
                    super.onFailure(param, tag);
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
     * Uses bean directly, so it is reached only after initData's null check.
     */
    private void startTimer() {
        // A finished subject skips the countdown and shows the confirmed state with the completion
        // button enabled.
        if (bean.getFinished().equals("1")) {
            binding.tvSub.setText("已确认");
            binding.more.setBackgroundResource(R.drawable.blue_round_22);
            binding.more.setEnabled(true);
        } else {
            // Learning time is in milliseconds and TimerCountDown gets whole seconds, so 90000
            // becomes 90.
            timerCountDown = new TimerCountDown(binding.include.tvCountDownHour, binding.include.tvCountDownMinute,
                    binding.include.tvCountDownSecond, bean.getLearningTime() / 1000, new TimerCountDown.OnfinishedListener() {
                @Override
                public void onFinished() {
                    // Marks the moment confirm becomes available, enables it and stops the
                    // progress reporter.
                    startTime = DateUtils.currentTime();
                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setBackgroundResource(R.drawable.blue_round_22);
                    countDownTimer.cancel();
                }
            }, new TimerCountDown.OnTickListener() {
                @Override
                public void onTick() {

                }
            });
            // Only reports to the presenter, running for the same span as the visible countdown
            // with one-second ticks.
            countDownTimer = new CountDownTimer(bean.getLearningTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A report goes out when the whole seconds left are divisible by ten: 40900 ms
                    // gives 40 and sends, while 41200 ms gives 41 and does not.
                    if (millisUntilFinished / 1000 % 10 == 0) {
                        presenter.reqHandCheck1(bean.getDataId(), 10000, 0);
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    /**
     * Posting to the main handler lets the download callback call this from any thread; the view
     * and the title are touched only inside the posted run.
     */
    private void afterViews(final File path) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                binding.pdfView.setBackgroundColor(Color.LTGRAY);
                displayFromFile(path);
                setTitle(bean.getDataName());
            }
        });
    }

    private void displayFromFile(File path) {
        // Opens at pageNumber and routes page changes, load completion and page errors to this
        // activity. It also renders annotations, adds a scroll handle and leaves 10 dp between
        // pages.
        binding.pdfView.fromFile(path)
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
        // iv_back is wired here, so the back branch of onClick is reachable on this screen.
        binding.ivBack.setOnClickListener(this);
        binding.tvSub.setOnClickListener(this);
        binding.more.setOnClickListener(this);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {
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
     * Walks the outline depth first and adds one dash per level, so a top entry logs as "- Intro,
     * p 0" and its child as "-- Scope, p 1".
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
        // A page that fails to render is only logged.
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_sub) {
            // Sends the time elapsed since the countdown ended, with flag 1.
            presenter.reqHandCheck(bean.getDataId(), DateUtils.currentTime() - startTime, 1);
        } else if (v.getId() == R.id.more) {
            // Opens the completion lists for this subject's dataId.
            Intent intent = new Intent(this, CompletionActivity.class);
            intent.putExtra("dataId", bean.getDataId());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both timers, then recycles and nulls the presenter so a late download callback
        // skips startTimer.
        super.onDestroy();
        if (timerCountDown != null) {
            timerCountDown.onDestory();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }


    @Override
    public void showError(int error) {
        showErrorToast(error);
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
        binding.tvSub.setEnabled(false);
        binding.tvSub.setText("已确认");
        binding.tvSub.setBackgroundResource(R.drawable.gray_round_22);
        binding.more.setBackgroundResource(R.drawable.blue_round_22);
        binding.more.setEnabled(true);
    }
}
