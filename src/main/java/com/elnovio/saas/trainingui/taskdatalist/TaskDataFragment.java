/*
 * Shows one training task's study materials and lets the user sign and attach photos before
 * submitting the task as finished. Loading starts from the lazy loadData hook or a
 * pull-to-refresh, both of which run initData. initData asks the presenter for the material list
 * and the task detail, and the presenter answers through handleTaskDataList and handleTaskDetail.
 * Photos from the camera crop flow or the gallery picker go through onChosePhoto, which compresses
 * them and appends them to localPics, a list shared with picAdapter. The finish button checks
 * datas and trainingTaskBean, then hands signPath and localPics to presenter.reqTaskFinish.
 */
package com.elnovio.saas.trainingui.taskdatalist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyPhotoFragment2;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.media.image.LocalPictureDisplayActivity;
import com.elnovio.baselib.media.image.PictureDisplayActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.FragmentTaskDataBinding;
import com.elnovio.saas.trainingui.moddatadetail.TaskJzPlayerActivity;
import com.elnovio.saas.trainingui.moddatadetail.TaskPdfPlayerActivity;
import com.elnovio.saas.trainingui.taskanswerdetail.TaskAnswerDetailActivity;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Depends on LazyPhotoFragment2 for the lazy loadData hook, the camera permission and crop
 * callbacks, and helpers such as takePhoto, showProgress and setOnClickListener.
 */
public class TaskDataFragment extends LazyPhotoFragment2 implements TaskDataListContract.View {
    public static final String TAG = "TaskDataFragment";
    /**
     * Assigned only through setPresenter and set back to null in onDestroyView; initData skips its
     * requests while it is null.
     */
    private TaskDataListContract.Presenter presenter;
    private TaskDataListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so handleTaskDataList refills it in place
     * instead of replacing it, and the finish check reads it.
     */
    private List<TrainingTaskDataBean> datas = new ArrayList<>();
    private int taskId;
    /**
     * Filled by handleTaskDetail; the click handlers for answering, finishing, signing and picture
     * items all read it.
     */
    private TrainingTaskBean trainingTaskBean;

    FragmentTaskDataBinding binding;

    /**
     * Shared with picAdapter. While the task is open it holds newly compressed photos by local
     * path; once the task is finished it holds the server files. It is passed as-is to
     * reqTaskFinish.
     */
    private List<TrainingFile> localPics = new ArrayList<>();
    TaskDataPicAdapter picAdapter;
    /**
     * Local path of the drawn signature. An empty value sends a tap on rlAddSign to the signing
     * dialog, and a set value sends it to the preview/delete menu.
     */
    String signPath;

    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    public static final int IMAGE_PICKER = 12333;

    /**
     * Stores taskId both in the field and in the arguments bundle, so onCreateView can still read
     * it from the arguments when the fragment is rebuilt without this factory.
     */
    public static TaskDataFragment newInstance(int taskId) {
        TaskDataFragment fragment = new TaskDataFragment();
        fragment.setTaskId(taskId);
        Bundle args = new Bundle();
        args.putInt("taskId", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTaskDataBinding.inflate(inflater);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever newInstance
            // set.
            setTaskId(getArguments().getInt("taskId", taskId));
        }
        // The constructed object is not kept here; the presenter field is only filled if
        // setPresenter is called back.
        new TaskDataListPresenter(this);
        initViews();
        return binding.getRoot();
    }

    /**
     * Sends the two requests and reconfigures the shared ImagePicker singleton on each call: no
     * camera tile, single mode, limit of one. Each gallery result therefore adds at most one
     * photo.
     */
    private void initData() {
        if (presenter != null) {
            presenter.reqTaskDataList(taskId);
            presenter.reqTaskDetail(taskId);
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem imageItem : images) {
                onChosePhoto(imageItem.path);
            }
        } else {
            Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.tvTaskAnswer) {
            Intent intent = new Intent(getContext(), TaskAnswerDetailActivity.class);
            // The task's exam id is sent under the answerId key, together with the exam status
            // value, so the answer screen can show the exam's current state.
            intent.putExtra("answerId",trainingTaskBean.getExamId());
            intent.putExtra("taskId",taskId);
            intent.putExtra("taskName",trainingTaskBean.getTaskName());
            intent.putExtra("status",trainingTaskBean.getExamStatus().getValue());
            startActivity(intent);
        } else if (v == binding.tvTaskFinish) {
            // Every material must be FINISH. An empty list passes this check.
            for (TrainingTaskDataBean taskData : datas) {
                if (taskData.getStatus() != TrainingTaskDataBean.TaskDataStatus.FINISH) {
                    ToastUtils.showMessage("请先完成培训资料");
                    return;
                }
            }
            // Only the INIT exam state blocks submission; NO_EXAM and FINISH both pass.
            if (trainingTaskBean.getExamStatus() == TrainingTaskBean.ExamStatus.INIT) {
                ToastUtils.showMessage("请先完成培训考试");
                return;
            }
            // The progress indicator shown here is dismissed in completeRefresh.
            showProgress("加载中...");
            presenter.reqTaskFinish(taskId,signPath,localPics);
        } else if (v == binding.rlAddSign) {
            // For a finished task, the uploaded signature is shown by its server file id instead
            // of a local path.
            if (trainingTaskBean.getTaskStatus() == TrainingTaskBean.TaskStatus.FINISH) {
                ArrayList<String> fileIds = new ArrayList<>();
                fileIds.add(trainingTaskBean.getSignPicId());
                Intent intent = new Intent(getContext(), PictureDisplayActivity.class);
                intent.putExtra("INDEX", 0);
                intent.putStringArrayListExtra("FILE_IDS", fileIds);
                startActivity(intent);
            } else {
                if (TextUtils.isEmpty(signPath)) {
                    // On success the path is kept in signPath and drawn into ivSign, so the next
                    // tap opens the preview/delete menu instead.
                    DialogUtil.showSaasTrainSignDialog(getContext(), new DialogUtil.OnSignSuccessListener() {
                        @Override
                        public void onSignSuccess(String path) {
                            Log.d(TAG, "onSignSuccess: " + path);
                            signPath = path;
                            Glide.with(getContext()).load(path).into(binding.ivSign);
                        }
                    });
                } else {
                    DialogUtil.showFuMenuDialog(getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.item1) {
                                ArrayList<String> fileIds = new ArrayList<>();
                                fileIds.add(signPath);
                                Intent intent = new Intent(getContext(), LocalPictureDisplayActivity.class);
                                intent.putExtra("INDEX", 0);
                                intent.putStringArrayListExtra("FILE_PATHS", fileIds);
                                startActivity(intent);
                            } else if (v.getId() == R.id.item2) {
                                // Clearing the path and restoring the placeholder image sends the
                                // next tap back to the signing dialog.
                                signPath = null;
                                Glide.with(getContext()).load(R.drawable.add_a2).into(binding.ivSign);
                            }
                        }
                    }, new int[0], true, "预览", "删除");
                }
            }
        } else if (v == binding.ivAddPics) {
            // The first item starts the camera flow: reqCameraPermission, then
            // handleCameraPermissionGranted, then takePhoto, then onCropComplete. The second item
            // opens the gallery grid for a result under IMAGE_PICKER.
            DialogUtil.showFuMenuDialog(getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.item1) {
                        reqCameraPermission();
                    } else if (v.getId() == R.id.item2) {
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                }
            }, new int[0], true, "拍照", "从相册选择");
        }
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    protected void onCropComplete() {
        // Takes the cropped result from the file named by getInitPicName, resolved through
        // YFileHelper.getPathByName, and feeds it into the same compression path as gallery picks.
        onChosePhoto(YFileHelper.getPathByName(getInitPicName()));
    }

    /**
     * Compresses the image asynchronously into the user directory. On success a TrainingFile with
     * file type 1 and the compressed local path is appended to localPics. On error the image is
     * only logged and not added.
     */
    public void onChosePhoto(String filePath) {
        // The name is built once from the current time, and the rename listener returns it
        // whatever the source name was.
        final String targetName = YDateUtils.currentTime() + "init" + ".jpg";
        Luban.with(getContext())
                .load(filePath)
                .ignoreBy(1)
                .setTargetDir(YFileHelper.getUserDir() + File.separator)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        return targetName;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        YLog.d(TAG, "getFileParam OnCompressListener onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        YLog.d(TAG, "getFileParam OnCompressListener onSuccess :" + file);
                        String pathName = file.getAbsolutePath();
                        TrainingFile trainingFile = new TrainingFile();
                        trainingFile.setFileType(1);
                        trainingFile.setLocalPath(pathName);
                        localPics.add(trainingFile);
                        // The adapter shares localPics, so it only needs a notify; the add button
                        // is then re-evaluated against the new count.
                        picAdapter.notifyDataSetChanged();
                        updateAddIcon();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.e(TAG, "getFileParam OnCompressListener onError");
                    }
                })
                .launch();
    }

    private void updateAddIcon() {
        // The add button stays visible below three pictures: two pictures show it, three hide it.
        binding.ivAddPics.setVisibility(localPics.size() < 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(TaskDataListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initViews() {
        setOnClickListener(binding.tvTaskFinish, binding.rlAddSign, binding.ivAddPics, binding.tvTaskAnswer);

        binding.rvAddPics.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // picAdapter wraps localPics itself, so any add, remove or clear on the list followed by
        // notifyDataSetChanged updates the row.
        picAdapter = new TaskDataPicAdapter(localPics);
        binding.rvAddPics.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainingFile trainingFile = localPics.get(position);
                // A finished task previews the server copy by its real file id. Otherwise a menu
                // offers a preview of the local file or removes that entry from localPics.
                if (trainingTaskBean.getTaskStatus() == TrainingTaskBean.TaskStatus.FINISH) {
                    ArrayList<String> fileIds = new ArrayList<>();
                    fileIds.add(trainingFile.getRealFileId());
                    Intent intent = new Intent(getContext(), PictureDisplayActivity.class);
                    intent.putExtra("INDEX", 0);
                    intent.putStringArrayListExtra("FILE_IDS", fileIds);
                    startActivity(intent);
                } else {
                    DialogUtil.showFuMenuDialog(getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.item1) {
                                ArrayList<String> fileIds = new ArrayList<>();
                                fileIds.add(trainingFile.getLocalPath());
                                Intent intent = new Intent(getContext(), LocalPictureDisplayActivity.class);
                                intent.putExtra("INDEX", 0);
                                intent.putStringArrayListExtra("FILE_PATHS", fileIds);
                                startActivity(intent);
                            } else if (v.getId() == R.id.item2) {
                                // Removes by object reference rather than by position, using the
                                // entry captured when the item was tapped.
                                localPics.remove(trainingFile);
                                picAdapter.notifyDataSetChanged();
                                updateAddIcon();
                            }
                        }
                    }, new int[0], true, "预览", "删除");
                }
            }
        });

        adapter = new TaskDataListAdapter(datas);
        binding.rv.setLayoutManager(new NoVerticalScrollLinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is skipped while the adapter is still loading more items; only the
                // spinner is stopped.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // Reloads after a 500 ms delay through the same initData used by the lazy load.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainingTaskDataBean trainingTaskDataBean = datas.get(position);
                TrainingDataBean dataBean = trainingTaskDataBean.getDataBean();
                // File type 10 opens TaskPdfPlayerActivity and any other value opens
                // TaskJzPlayerActivity. Both receive the data bean, the item status and taskId.
                if (dataBean.getFileType() == 10) {
                    Intent intent = new Intent(getContext(), TaskPdfPlayerActivity.class);
                    intent.putExtra("data", dataBean);
                    intent.putExtra("dataStatus", trainingTaskDataBean.getStatus());
                    intent.putExtra("taskId", taskId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), TaskJzPlayerActivity.class);
                    intent.putExtra("data", dataBean);
                    intent.putExtra("dataStatus", trainingTaskDataBean.getStatus());
                    intent.putExtra("taskId", taskId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: ");
        initData();
    }

    @Override
    public void handleTaskDataList(List<TrainingTaskDataBean> data) {
        // A null or empty response leaves datas empty rather than keeping stale items.
        datas.clear();
        if (!ArrayUtils.isEmpty(data)) {
            datas.addAll(data);
        }
        adapter.setNewData(datas);
    }

    @Override
    public void handleTaskDetail(TrainingTaskBean taskBean) {
        // Switches the screen between the finished state and the open state. In the finished state
        // the finish button is disabled, adding pictures is hidden, the signature area shows only
        // when a sign picture id exists, and localPics is replaced by the server files. The open
        // state re-enables these controls and leaves localPics untouched.
        this.trainingTaskBean = taskBean;
        Log.d(TAG, "handleTaskDetail: "+taskBean);
        if (taskBean.getTaskStatus() == TrainingTaskBean.TaskStatus.FINISH) {
            binding.tvTaskFinish.setEnabled(false);
            binding.tvTaskFinish.setText("已完成");

            binding.ivAddPics.setVisibility(View.GONE);
            if (TextUtils.isEmpty(taskBean.getSignPicId())) {
                binding.rlAddSign.setVisibility(View.GONE);
            } else {
                binding.rlAddSign.setVisibility(View.VISIBLE);
                String picUrl = FileHttpUtil.getPicUrl(taskBean.getSignPicId(), "2");
                Glide.with(getContext()).load(picUrl).into(binding.ivSign);
            }
            localPics.clear();
            localPics.addAll(taskBean.getTrainingFiles());
            picAdapter.notifyDataSetChanged();
        } else {
            binding.ivAddPics.setVisibility(View.VISIBLE);
            binding.rlAddSign.setVisibility(View.VISIBLE);
            binding.tvTaskFinish.setEnabled(true);
            binding.tvTaskFinish.setText("培训完成");
        }

        // NO_EXAM hides the exam block. FINISH shows the right and wrong counts in grey. Any other
        // state shows the start-exam label in the accent color and hides the result.
        if (taskBean.getExamStatus()==TrainingTaskBean.ExamStatus.NO_EXAM) {
            binding.llExam.setVisibility(View.GONE);
        } else if (taskBean.getExamStatus()==TrainingTaskBean.ExamStatus.FINISH) {
            binding.llExam.setVisibility(View.VISIBLE);
            binding.tvTaskAnswer.setText("已考试");
            binding.tvTaskAnswer.setTextColor(Color.parseColor("#80000000"));
            binding.tvExamResult.setVisibility(View.VISIBLE);
            binding.tvExamResult.setText("答对"+taskBean.getRightCount()+"题，答错"+taskBean.getWrongCount()+"题。");
        } else {
            binding.llExam.setVisibility(View.VISIBLE);
            binding.tvTaskAnswer.setText("去考试");
            binding.tvTaskAnswer.setTextColor(Color.parseColor("#2773FF"));
            binding.tvExamResult.setVisibility(View.GONE);
        }
        String remark = taskBean.getRemark();
        // A null remark is shown as empty text.
        binding.tvRemark.setText(TextUtils.isEmpty(remark)?"":remark);
        binding.tvStartEndTime.setText(DateUtils.formatYMDHM(taskBean.getStartTime()) +" 至 "+DateUtils.formatYMDHM(taskBean.getEndTime()));

    }

    @Override
    public void notifyTaskDataFinish() {
        presenter.reqTaskDataList(taskId);
    }

    @Override
    public void notifyTaskAnswerFinish() {
        presenter.reqTaskDetail(taskId);
    }

    @Override
    public void handleTaskFinish() {
        ToastUtils.showMessage("提交成功");
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and dropped before the view goes away, so a later initData
        // sends no requests.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
