/*
 * Plays a training video from a url built from the incoming data's file id and tracks study time
 * for an unfinished item. For such an item it counts down the required learning time and enables
 * the submit button when the count ends. Every ten seconds it reports ten seconds of progress
 * through the presenter. Submitting asks the presenter to mark the item finished, and success
 * closes the screen. A poster frame is extracted off the main thread, the accelerometer drives
 * auto full screen between onResume and onPause, and onDestroy stops the timers, the thumbnail
 * task, the presenter and all players.
 */
package com.elnovio.saas.trainingui.moddatadetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.TimerCountDown;
import com.elnovio.saas.trainingui.databinding.ActivityTaskJzLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TaskJzPlayerActivity extends BaseActivity implements View.OnClickListener, SafeFinishContract.View {

    private String                  url;
    private SensorManager           mSensorManager;
    private Jzvd.JZAutoFullscreenListener           mSensorEventListener;
    private ActivityTaskJzLayoutBinding binding;
    private TimerCountDown timerCountDown;
    private TrainingDataBean        bean;
    private TrainingTaskDataBean.TaskDataStatus dataStatus;
    private int taskId;
    private SafeFinishContract.Presenter presenter;
    /**
     * Runs timerTask on its own background thread; cancelled in onDestroy.
     */
    Timer timer =new Timer();
    /**
     * Each run reports 10000, matching the 10000 ms period, for the current data id and task id;
     * the first run comes 10 s after scheduling in initData.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            YLog.d(TAG,"timerTask run: ");
            presenter.reqTrainingReport(bean.getDataId(),10000,taskId);
        }
    };
    /**
     * Kept so onDestroy can cancel the thumbnail job if it is still running.
     */
    private ThreadUtils.SimpleTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityTaskJzLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not stored here; presenter is assigned only through setPresenter.
        new SafeFinishPresenter(this);
        // Must run before initView and initData, which read bean and url.
        getIncomingData();
        initTitle();
        initView();
        initData();

    }

    private void getIncomingData() {
        bean = getIntent().getParcelableExtra("data");
        // The video url is the base video address followed by the file id.
        url = OkHttpUtils.getVideoUrl + bean.getFileId();
        dataStatus = (TrainingTaskDataBean.TaskDataStatus) getIntent().getSerializableExtra("dataStatus");
        // Defaults to -1 when the extra is missing.
        taskId = getIntent().getIntExtra("taskId",-1);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar =  ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.statusBarDarkFont(true,0.2f);
        immersionBar.init();

    }

    private void initTitle(){
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setTitleBackground(getResources().getColor(R.color.layout_background_color));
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

        binding.title.setText(bean.getDataTitle());

        // A finished item gets a disabled done label and its timer row hidden, and neither the
        // countdown nor reporting starts.
        if(dataStatus == TrainingTaskDataBean.TaskDataStatus.FINISH){
            binding.tvSub.setText("已完成");
            binding.tvSub.setEnabled(false);
            binding.lin.setVisibility(View.GONE);
        }else {
            // Learning time is in milliseconds and the countdown takes seconds, e.g. 90000 ms
            // gives 90 s; only the end of the countdown enables the submit button.
            timerCountDown = new TimerCountDown(binding.include.tvCountDownHour, binding.include.tvCountDownMinute, binding.include.tvCountDownSecond, (bean.getLearningTime() / 1000), new TimerCountDown.OnfinishedListener() {
                @Override
                public void onFinished() {
                   binding.tvSub.setEnabled(true);
                }
            }, null);
            // Scheduled only in this branch, so progress is reported only while the item is still
            // open.
            timer.schedule(timerTask,10000,10000);
        }
    }

    private void initView() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();

        binding.tvSub.setOnClickListener(this);
        binding.jzVideo.setUp(url, bean.getDataTitle());
        // Static field, so this drag rate applies to every Jzvd player in the process.
        Jzvd.PROGRESS_DRAG_RATE = 2f;
        binding.jzVideo.startVideo();
       // Reading the first frame can hit the network, so it runs on the IO pool, and the result
       // becomes the player's poster image.
       task = new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                return createVideoThumbnail(url,MediaStore.Video.Thumbnails.MINI_KIND);
            }

            @Override
            public void onSuccess(Bitmap result) {
                binding.jzVideo.posterImageView.setImageBitmap(result);
            }
        };
       ThreadUtils.executeByIo(task);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps accelerometer-driven full screen
        // active only while the screen is in the foreground.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Drops the stored playback position for this url, so a reopened video does not resume
        // from where it stopped.
        JZUtils.clearSavedProgress(this, url);
        Jzvd.goOnPlayOnPause();
    }

    /**
     * 获取缩略图
     *
     * @param videoPath 视频文件路径或网络地址
     * @param kind      缩略图类型：MINI_KIND 缩放到最长边不超过512，MICRO_KIND 裁剪为96x96，其他类型返回原帧
     * @return 缩略图 bitmap
     */
    public static Bitmap createVideoThumbnail(String videoPath, int kind) {
        // Stays null if the source cannot be read, which makes the method return null.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network schemes use the overload that takes a header map, here empty; anything else
            // is treated as a local path.
            if (videoPath.startsWith("http://") ||
                    videoPath.startsWith("https://")||videoPath.startsWith("widevine://")){
                Map<String, String> headers = new Hashtable<>();
                retriever.setDataSource(videoPath, headers);
            }else{
                retriever.setDataSource(videoPath);
            }
            // Takes the sync frame nearest the start of the video.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // release() runs in finally even after a failed read; its own exceptions are caught
            // too, since it may throw IOException.
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        // The Images constants compared here have the same values as the Video ones passed from
        // initView.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                // Scales so the longer side becomes 512 while keeping the aspect ratio, e.g.
                // 1920x1080 gives scale 0.2667 and a 512x288 result; smaller frames are returned
                // unchanged.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // Centre-crops to 96x96 and recycles the full frame.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96,
                    96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.iv_back){
            finish();
        }else if(v.getId() == R.id.tv_sub){
            // Sends the finish request; the reply arrives through handCheckResult or showError.
            presenter.reqTrainingFinish(bean.getDataId(),taskId);
        }
    }

    @Override
    public void handCheckResult() {
      ToastUtils.showMessage("提交成功");
      finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the thumbnail job so its onSuccess does not touch a destroyed view.
        ThreadUtils.cancel(task);
        if (timerCountDown!=null){
            timerCountDown.onDestory();
        }
        // The timer is cancelled before the presenter is recycled and nulled, because timerTask
        // calls the presenter.
        if(timer!=null)
            timer.cancel();
        if(presenter!=null){
            presenter.recycle();
            presenter=null;
        }
        if(timerTask!=null)
            timerTask.cancel();


        // Releases every Jzvd player, not just this one.
        Jzvd.releaseAllVideos();
    }
}
