/*
 * Plays a training video for the TrainSubjectBean passed as the "data" extra, streamed from
 * OkHttpUtils.getVideoUrl plus the bean's file id, and holds back a confirm button until a
 * learning-time countdown ends. Unless the bean is already finished, a TimerCountDown shows the
 * remaining time while a parallel CountDownTimer reports progress to the SafeFinishContract
 * presenter about every ten seconds. When the countdown ends, confirm is enabled and startTime is
 * stamped, and pressing confirm sends the time since then. handCheckResult then unlocks the button
 * that opens CompletionActivity. An IO task grabs an early frame as the poster, and an
 * accelerometer listener feeds the player's auto-fullscreen between onResume and onPause.
 */
package com.elnovio.saas.saasui.exam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.exam.contract.SafeFinishContract;
import com.elnovio.exam.databinding.ActivityJzLayoutBinding;
import com.elnovio.exam.presenter.SafeFinishPresenter;
import com.elnovio.exam.utils.TimerCountDown;
import com.elnovio.saas.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Hashtable;
import java.util.Map;

public class JzPlayerActivity extends BaseActivity implements View.OnClickListener, SafeFinishContract.View {
    /**
     * Assigned only in setPresenter and cleared in onDestroy after recycle; the timer tick and the
     * confirm click both dereference it.
     */
    private SafeFinishContract.Presenter presenter;
    private String title;
    /**
     * Stamped when the learning countdown finishes and is 0 until then; the confirm click sends
     * currentTime minus this value.
     */
    private long startTime;
    private long endTime;
    private ActivityJzLayoutBinding binding;
    private TrainSubjectBean bean;
    private TimerCountDown timerCountDown;
    private CountDownTimer countDownTimer;
    /**
     * Built once in onCreate and reused as the player source, the thumbnail source and the key
     * whose saved progress onPause clears.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJzLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only in setPresenter, so the timer tick and the confirm
        // click depend on this object attaching itself through that method.
        new SafeFinishPresenter(this);
        bean = getIntent().getParcelableExtra("data");
        url = OkHttpUtils.getVideoUrl + bean.getFileId();
        // Order matters: initView needs url and bean to set up the player, and initData starts the
        // timers that call the presenter.
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        // The back icon in the title bar closes the screen.
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        if (bean == null) {
            return;
        }
        binding.title.setText(bean.getDataName());
        // A finished subject skips the countdown and shows the confirmed state with the completion
        // button enabled; equals is called on the flag, so getFinished must not return null.
        if (bean.getFinished().equals("1")) {
            binding.tvSub.setText("已确认");
            binding.more.setBackgroundResource(R.drawable.blue_round_22);
            binding.more.setEnabled(true);
        } else {
            // Learning time is in milliseconds and TimerCountDown takes seconds, so 300000 becomes
            // 300.
            timerCountDown = new TimerCountDown(binding.include.tvCountDownHour, binding.include.tvCountDownMinute,
                    binding.include.tvCountDownSecond, bean.getLearningTime() / 1000, new TimerCountDown.OnfinishedListener() {
                @Override
                public void onFinished() {
                    // When the visible countdown reaches zero, confirm becomes usable, the
                    // progress reporter stops, and startTime marks the point from which the
                    // confirm click measures.
                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setBackgroundResource(R.drawable.blue_round_22);
                    countDownTimer.cancel();
                    startTime = DateUtils.currentTime();
                }
            }, new TimerCountDown.OnTickListener() {
                @Override
                public void onTick() {

                }
            });
            // Runs for the same span as the visible countdown and ticks once a second, but only to
            // report progress.
            countDownTimer = new CountDownTimer(bean.getLearningTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division maps each tick to a whole second, and a report goes out
                    // when that second is a multiple of ten: with 35400 ms left, 35 % 10 is 5 and
                    // nothing is sent; with 30800 ms left, 30 % 10 is 0 and reqHandCheck1 fires.
                    if (millisUntilFinished / 1000 % 10 == 0) {
                        // The progress report passes a fixed 10000 and flag 0, whereas the confirm
                        // click passes measured time and flag 1.
                        presenter.reqHandCheck1(bean.getDataId(), 10000, 0);
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    private void initView() {

        // The manager and listener are created here but only registered in onResume, so they must
        // exist before the first onResume.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        binding.tvSub.setOnClickListener(this);
        binding.more.setOnClickListener(this);
        binding.jzVideo.setUp(url, bean.getDataName());
        // PROGRESS_DRAG_RATE is a static field on Jzvd, so this setting applies to every player in
        // the process, not just this one.
        Jzvd.PROGRESS_DRAG_RATE = 2.0f;
        binding.jzVideo.startVideo();
       // The frame grab runs on an IO thread because MediaMetadataRetriever may have to fetch and
       // decode the video. Kind 1 equals MediaStore.Images.Thumbnails.MINI_KIND, so the poster is
       // capped at 512 px on its longer side.
       task = new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                return createVideoThumbnail(url, 1);
            }

            @Override
            public void onSuccess(Bitmap result) {
                binding.jzVideo.posterImageView.setImageBitmap(result);
            }
        };
       ThreadUtils.executeByIo(task);

    }

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private ThreadUtils.SimpleTask<Bitmap> task;
    /**
     * Registered against the accelerometer in onResume and unregistered in onPause, so the
     * listener gets events only while the screen is in the foreground.
     */
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the thumbnail grab, then stops both timers and recycles the presenter so no tick
        // reaches a destroyed screen.
        ThreadUtils.cancel(task);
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
        // Static call that releases every Jzvd player, not just this screen's.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on every resume, paired with the unregister in onPause.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Resumes the playback that goOnPlayOnPause paused.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Drops the position the player library saved for this url, so reopening does not resume
        // from where the video was paused.
        JZUtils.clearSavedProgress(this, url);
        Jzvd.goOnPlayOnPause();
    }
    /**
     * 获取视频的截图
     *
     * @param url    视频的链接地址
     * @param kind   MediaStore.Images.Thumbnails.MICRO_KIND MediaStore.Images.Thumbnails.MINI_KIND
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network addresses go through the overload that takes a header map, here an empty
            // one; anything else is treated as a local path.
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
                Map<String, String> headers = new Hashtable<String, String>();
                retriever.setDataSource(url, headers);
            } else {
                retriever.setDataSource(url);
            }
            // Takes the sync frame nearest to time 0, the start of the video.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // release sits in finally so the retriever is freed on both paths; a failure during
            // release is only logged.
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        // MINI_KIND keeps the aspect ratio and caps the longer side at 512. A 1920x1080 frame gets
        // scale 512/1920 ≈ 0.267 and becomes 512x288, while a 480x360 frame is left as is.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // MICRO_KIND center-crops to 96x96 and recycles the full frame; any other kind returns
            // the frame unscaled.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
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
    public void handCheckResult() {
        binding.tvSub.setEnabled(false);
        binding.tvSub.setText("已确认");
        binding.tvSub.setBackgroundResource(R.drawable.gray_round_22);
        binding.more.setBackgroundResource(R.drawable.blue_round_22);
        binding.more.setEnabled(true);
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
}
