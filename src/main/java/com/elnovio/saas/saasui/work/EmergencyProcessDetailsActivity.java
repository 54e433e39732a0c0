/*
 * Shows the details of one emergency case. On create it reads the case id and status from the
 * intent and asks the presenter for the details. The presenter's handleEmergenDetails callback
 * then fills the address, time and type labels and three lists: process steps, pictures and
 * videos, and audio clips. Swipe-to-refresh repeats the same request. A tapped video or audio item
 * is resolved to a local path and, if that file is missing, downloaded through the Yueyun file
 * transfer manager before it is previewed or played. One MediaPlayer is reused for all audio and
 * reset on pause.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.CircleVideoPreviewActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.CaseProcessVO;
import com.elnovio.busi.entities.bean.EmergencyMp3Bean;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;
import com.elnovio.busi.entities.local.CommonUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityEmergencyDetailsLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.MultiPicAdapter;
import com.elnovio.saas.saasui.work.adapter.EmergencyDetailsProcessAdapter;
import com.elnovio.saas.saasui.work.adapter.EmergencyMp3Adapter;
import com.elnovio.saas.saasui.work.adapter.EmergencyPicVideoAdapter;
import com.elnovio.saas.saasui.work.contract.EmergencyDetailsContract;
import com.elnovio.saas.saasui.work.presenter.EmergencyDetailsPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EmergencyProcessDetailsActivity extends BaseActivity implements EmergencyDetailsContract.View {

    private EmergencyDetailsContract.Presenter presenter;
    private ActivityEmergencyDetailsLayoutBinding binding;
    /**
     * Case id and status from the launching intent; both default to 0 when the extra is absent.
     * Here status only chooses the label shown in processStatus: 0 gives the pending text and any
     * other value the handled text.
     */
    private int id;
    private int status;

    /**
     * The backing lists are handed to their adapters once in initView and later cleared and
     * refilled in place, so the adapters always read the same list objects.
     */
    private List<CaseProcessVO> processBeans = new ArrayList<>();
    private EmergencyDetailsProcessAdapter emergencyDetailsProcessAdapter;
    private EmergencyPicVideoAdapter adapter;
    private ArrayList<CircleFile> circleFiles = new ArrayList<>();

    private ArrayList<EmergencyMp3Bean> mp3Files = new ArrayList<>();
    private EmergencyMp3Adapter emergencyMp3Adapter;
    /**
     * Shared audio state. The player is created on first play and then reused. lastPosition is the
     * adapter position of the latest play (-1 before any), so a second tap on the playing item can
     * stop it. emergencyMp3Bean is the bean played last, whose playType is set back to 0 when
     * another item is tapped.
     */
    private MediaPlayer player;
    private int lastPosition = -1;
    private EmergencyMp3Bean emergencyMp3Bean;

    /**
     * Puts the extras that getintentComing reads back, so the "id" and "status" keys must match on
     * both sides.
     */
    public static void launch(Context context,int id,int status) {
        Intent intent = new Intent(context, EmergencyProcessDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("详情");
        titleModule.setActionTitleColor(getResources().getColor(R.color.white));
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmergencyDetailsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The created presenter is not stored here: the presenter field is set only through
        // setPresenter, and initData dereferences it, so it must be set before initData runs.
        // getintentComing must come before initView, because initView reads status.
        new EmergencyDetailsPresenter(this);
        getintentComing();
        initTitle();
        initView();
        initData();
    }

    private void getintentComing() {
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
    }

    private void initData() {
        presenter.reqEmergencyDetails(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing clip when the screen leaves the foreground.
        stopAudio();
    }

    private void initView() {
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reqEmergencyDetails(id);
            }
        });
        if (status == 0) {
            binding.processStatus.setText("待处理");
        } else {
            binding.processStatus.setText("已处理");
        }
        // Pictures and videos are shown in a three-column grid with the add tile hidden, since
        // this screen only displays files.
        adapter = new EmergencyPicVideoAdapter(circleFiles, 9);
        adapter.setShowAdd(false);
        binding.rvPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvPic.setAdapter(adapter);
        adapter.setOnImgClickListener(new MultiPicAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile file, int position) {
                // Type 1 opens the photo viewer on a one-item list at index 0. Any other type is
                // handled as video: its local path is computed, stored on the file, and the
                // preview opens at once if the file exists, or after a type-3 download succeeds.
                if (file.getFileType() == 1) {
                    ArrayList<CircleFile> circleBean = new ArrayList<>();
                    circleBean.add(file);
                    CircleRouterCons.launchCirclePhotoDisplayActivity(0, circleBean);
                } else {
                    // The file is wrapped in an EmergencyMp3Bean so that download and
                    // createMsgFilePath can be shared with the audio list. setLocalPath changes
                    // the clicked CircleFile itself, so the later file.getLocalPath() reads this
                    // same path.
                    EmergencyMp3Bean bean = new EmergencyMp3Bean();
                    bean.setCircleFile(file);
                    String path = createMsgFilePath(bean.getCircleFile());
                    bean.getCircleFile().setLocalPath(path);
                    File file1 = new File(path);
                    showProgress("下载中。。。");
                    if (file1.exists()) {
                        dismissProgress();
                        Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                        intent.putExtra("path", file.getLocalPath());
                        startActivity(intent);
                    } else {
                        download(bean, 3, path, new FTransObserver() {
                            @Override
                            public void onSuccess(FileTransferParam param, int ret) {
                                super.onSuccess(param, ret);
                                dismissProgress();
                                Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                                intent.putExtra("path", file.getLocalPath());
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(FileTransferParam param, int errCode) {
                                super.onFailure(param, errCode);
                                // The toast is posted with runOnUiThread so it appears on the main
                                // thread, whatever thread delivers the callback.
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
            }
        });

        emergencyMp3Adapter = new EmergencyMp3Adapter(mp3Files);
        binding.rvMp3.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMp3.setAdapter(emergencyMp3Adapter);
        emergencyMp3Adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The previously played bean is reset to 0 before anything else, so at most that
                // bean and the tapped one change their shown state.
                EmergencyMp3Bean bean = (EmergencyMp3Bean) adapter.getData().get(position);
                if (emergencyMp3Bean != null) {
                    emergencyMp3Bean.setPlayType(0);
                    emergencyMp3Adapter.notifyDataSetChanged();
                }
                final String path = createMsgFilePath(bean.getCircleFile());
                bean.getCircleFile().setLocalPath(path);
                // With the file present, a second tap on the item that is still playing stops it,
                // and any other tap starts playback. Example: tap item 2 (it plays and
                // lastPosition becomes 2), then tap item 2 again while it plays, and stopAudio
                // runs; tapping item 4 instead makes playAudio switch to it.
                if (new File(path).exists()) {
                    if (lastPosition == position && player != null && player.isPlaying()) {
                        stopAudio();
                    } else {
                        playAudio(bean, position);
                    }
                } else {
                    showProgress("下载中。。。");
                    download(bean, 2, path, new FTransObserver() {
                        @Override
                        public void onSuccess(FileTransferParam param, int ret) {
                            super.onSuccess(param, ret);
                            dismissProgress();
                            // Playback is started on the UI thread because playAudio also
                            // refreshes the adapter.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playAudio(bean, position);
                                }
                            });
                        }

                        @Override
                        public void onProgress(FileTransferParam param, long offset, long total) {
                            super.onProgress(param, offset, total);
                        }

                        @Override
                        public void onFailure(FileTransferParam param, int errCode) {
                            super.onFailure(param, errCode);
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
        });

        emergencyDetailsProcessAdapter = new EmergencyDetailsProcessAdapter(processBeans);
        binding.rvProcess.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvProcess.setAdapter(emergencyDetailsProcessAdapter);
    }

    /**
     * Fetches the file into path by its real file id. The two callers pass type 3 for video and 2
     * for audio, and the observer reports success or failure.
     */
    private void download(EmergencyMp3Bean bean, int type, String path, FTransObserver observer) {
        YueyunClient.getInstance().getZFileTransManager().download(bean.getCircleFile().getRealFileId(),
                "1", type, path, observer);
    }

    private void stopAudio() {
        Log.d(TAG, "stopAudio: ");
        // reset puts the player back into its idle state, which stops playback and lets
        // setDataSource be called on the next play; the player object itself is kept.
        if (player != null) {
            player.reset();
        }
    }

    /**
     * Marks the bean as playing (playType 1) and remembers it first. It then reuses or creates the
     * player, loads the local path, prepares synchronously and starts playback. When the clip
     * completes, or an IOException is thrown, the player is reset and the bean goes back to 0, so
     * the list shows it idle.
     */
    private void playAudio(EmergencyMp3Bean bean, int position) {
        lastPosition = position;
        bean.setPlayType(1);
        // A player still playing an earlier clip is reset first, because setDataSource is valid
        // only from the idle state.
        if (player != null && player.isPlaying()) {
            stopAudio();
        }
        emergencyMp3Bean = bean;
        emergencyMp3Adapter.notifyDataSetChanged();
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // Playback is skipped, with a toast, when the file has no local file id.
            if (TextUtils.isEmpty(bean.getCircleFile().getLocalFileId())) {
                ToastUtils.showMessage("没有获取到音频文件");
                return;
            }
            player.setDataSource(bean.getCircleFile().getLocalPath());
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopAudio();
                    bean.setPlayType(0);
                    emergencyMp3Adapter.notifyDataSetChanged();
                }
            });
        } catch (IOException e) {
            Log.e("音频播放失败", e.toString());
            e.printStackTrace();
            stopAudio();
            bean.setPlayType(0);
            emergencyMp3Adapter.notifyDataSetChanged();
        }
    }

    // File type 3 is video, 2 is audio; other types have no local path
    private String createMsgFilePath(CircleFile file) {
        String path = null;
        if (file.getFileType() == 3) {
            path = YFileHelper.getVideoPath(file.getRealFileId());
        } else if (file.getFileType() == 2) {
            path = YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(file.getRealFileId()));
        }
        return path;
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends both the progress dialog and the swipe indicator, whichever one started the
        // request.
        dismissProgress();
        binding.srl.setRefreshing(false);
    }

    @Override
    public void setPresenter(EmergencyDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleEmergenDetails(EmergencyProcessBean data) {
        // A null result leaves the current content untouched.
        if (data == null) {
            return;
        }
        // Each list is cleared before refilling, so a refresh replaces the data instead of
        // appending to it.
        processBeans.clear();
        processBeans.addAll(data.getProcessVOS());
        emergencyDetailsProcessAdapter.notifyDataSetChanged();

        binding.tvLocation.setText(data.getAddress());
        binding.time.setText(DateUtils.formatYMDHM(data.getCaseTime()));
        binding.type.setText(CommonUtils.transCaseType(data.getType()));

        circleFiles.clear();
        circleFiles.addAll(data.getPicList());
        // The picture section and the audio section are each hidden when their list from the
        // server is empty.
        if (ArrayUtils.isEmpty(data.getPicList())) {
            binding.lin1.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        mp3Files.clear();
        List<EmergencyMp3Bean> mp3Beans = new ArrayList<>();
        if (!ArrayUtils.isEmpty(data.getMp3List())) {
            // Each audio file gets a new bean with playType 0, so after a refresh every clip shows
            // as not playing.
            for (CircleFile file : data.getMp3List()) {
                EmergencyMp3Bean bean = new EmergencyMp3Bean();
                bean.setPlayType(0);
                bean.setCircleFile(file);
                mp3Beans.add(bean);
            }
        } else {
            binding.lin2.setVisibility(View.GONE);
        }
        mp3Files.addAll(mp3Beans);
        emergencyMp3Adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is recycled and cleared when the screen is destroyed.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
    }
}
