/*
 * One screen either lets the user answer a task's questions or shows the graded result; the
 * "status" extra picks the mode (0 means answering, anything else means result). Both adapters
 * wrap the same mData list. Each presenter callback clears and refills that list, then notifies
 * the adapter in use. Every option click recomputes that question's isRight flag, and submit
 * splits mData by that flag into right and wrong lists. A successful submit switches the screen to
 * result mode in place and requests the result.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.ActivityTaskAnswerDetailBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TaskAnswerDetailActivity extends BaseActivity implements TaskAnswerDetailContract.View {

    private ActivityTaskAnswerDetailBinding binding;
    private TitleModule titleModule;
    private TaskAnswerDetailContract.Presenter presenter;
    private CreateTaskExamAdapter newExamAdapter;
    private MyAnswerDetailsAdapter answerDetailsAdapter;
    private List<QuestionBean> mData = new ArrayList<>();
    private long startTime;
    private int taskId;
    private int answerId;
    /**
     * Also changed to 1 by handleAnswerSubmit after a successful submit.
     */
    private int status; //0-未答题，1-已答题
    private String taskName;
    private TrainAnswerBean examBean;
    private TrainAnswerBean resultBean;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)    //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskAnswerDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The reference is not kept here. The presenter field is filled only through setPresenter,
        // and it must be set before initData uses it.
        new TaskAnswerDetailPresenter(this);
        // The extras are read first, because the title, the views and the first request all branch
        // on status or use taskId, answerId and taskName.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void getIncomingData() {
        // Missing ids default to -1. A missing status defaults to 0, which means answering mode.
        taskId = getIntent().getIntExtra("taskId", -1);
        answerId = getIntent().getIntExtra("answerId", -1);
        status = getIntent().getIntExtra("status", 0);
        taskName = getIntent().getStringExtra("taskName");
    }

    private void initData() {
        // Recorded when the first request is sent, and sent as the start time on submit.
        startTime = DateUtils.currentTime();
        if (status == 0) {
            presenter.reqTaskAnswerQuestions(taskId, answerId);
        } else {
            presenter.reqTaskAnswerResult(taskId, answerId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSubmit) {
            submitQuestion();
        }else if (v == binding.tvFinish) {
            finish();
        }
    }

    public void submitQuestion() {
        // examBean is null until the questions load, and it is cleared again after a successful
        // submit.
        if (null == examBean) {
            ToastUtils.showMessage("请重新获取题目!");
            return;
        }
        if (!checkQuestionFinish()) {
            ToastUtils.showMessage("请答完所有题目!");
            return;
        }
        // The progress is dismissed by completeRefresh, which the presenter's submit callback
        // calls on both success and error.
        showProgress("提交答案...");
        List<QuestionBean> rightQuestions = new ArrayList<>();
        ArrayList<QuestionBean> wrongQuestions = new ArrayList<>();
        for (QuestionBean bean : mData) {
            // isRight is the flag that checkQuestionRight set after the latest option click on
            // this question.
            if (bean.isRight()){
                rightQuestions.add(bean);
            }else {
                wrongQuestions.add(bean);
            }
        }
        presenter.reqTaskAnswerSubmit(taskId, examBean.getAnswerId(), startTime, DateUtils.currentTime(), wrongQuestions, rightQuestions);
    }

    private boolean checkQuestionFinish() {
        List<QuestionBean> mData = this.mData;
        // Returns true when mData is empty. A question with an empty option list makes this return
        // false.
        for (QuestionBean questionBean : mData) {
            boolean checked = false;
            for (QuestionOption option : questionBean.getOptions()) {
                if (option.isChecked()) {
                    checked = true;
                    break;
                }
            }
            if (!checked) {
                return false;
            }
        }
        return true;
    }

    private void initViews() {
        setOnClickListener(binding.tvSubmit,binding.tvFinish);
        binding.rvQuestions.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        // The adapter wraps the shared mData list itself, so refilling that list feeds whichever
        // adapter is attached.
        newExamAdapter = new CreateTaskExamAdapter(mData);
        newExamAdapter.setOnQuestionOptionsClick(new CreateTaskExamAdapter.OnQuestionOptionsClickListener() {
            @Override
            public void onQuestionOptionsClick(int questionPosition, int optionPosition) {
                // questionPosition is the layout position captured when the question row was
                // bound.
                QuestionBean questionBean = mData.get(questionPosition);
                checkQuestionRight(questionBean);
            }
        });

        answerDetailsAdapter = new MyAnswerDetailsAdapter(mData);

        if (status == 0) {
            binding.rvQuestions.setAdapter(newExamAdapter);
            binding.llAnswerResult.setVisibility(View.GONE);
            binding.llExtra.setVisibility(View.GONE);
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvFinish.setVisibility(View.GONE);
        } else {
            binding.rvQuestions.setAdapter(answerDetailsAdapter);
            binding.llAnswerResult.setVisibility(View.VISIBLE);
            binding.llExtra.setVisibility(View.VISIBLE);
            binding.tvSubmit.setVisibility(View.GONE);
            binding.tvFinish.setVisibility(View.VISIBLE);
        }
    }

    private void checkQuestionRight(QuestionBean questionBean) {
        boolean isRight = true;
        for (QuestionOption option : questionBean.getOptions()) {
            // A question is right only when the checked options are exactly the correct ones. If A
            // and C are correct and only A is checked, C fails the second test.
            if ((option.isChecked() && option.getIsRightOption() != 1) || (!option.isChecked() && option.getIsRightOption() == 1)) {
                isRight = false;
                break;
            }
        }
        questionBean.setRight(isRight);
    }

    private void initTitle() {
        titleModule = new TitleModule(findViewById(R.id.title_container));
        if (status == 0) {
            titleModule.setActionTitle(taskName);
        } else {
            titleModule.setActionTitle("答题结果");
        }
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(view -> finish());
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
    public void setPresenter(TaskAnswerDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleTrainQuestion(TrainAnswerBean examBean) {
        this.examBean = examBean;
        mData.clear();
        // A null bean, or a null question list, leaves the list empty.
        if (examBean != null && examBean.getQuestionBeans() != null) {
            mData.addAll(examBean.getQuestionBeans());
        }
        newExamAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleAnswerSubmit() {
        // Clearing examBean makes another tap on submit show the reload message instead of sending
        // again.
        examBean = null;
        status = 1;
        titleModule.setActionTitle("答题结果");
        // The list stays empty until handleAnswerResult refills it.
        mData.clear();
        binding.rvQuestions.setAdapter(answerDetailsAdapter);
        answerDetailsAdapter.notifyDataSetChanged();
        binding.llAnswerResult.setVisibility(View.VISIBLE);
        binding.llExtra.setVisibility(View.VISIBLE);
        binding.tvSubmit.setVisibility(View.GONE);
        binding.tvFinish.setVisibility(View.VISIBLE);
        presenter.reqTaskAnswerResult(taskId, answerId);
    }

    @Override
    public void handleAnswerResult(TrainAnswerBean resultBean) {
        this.resultBean = resultBean;
        mData.clear();
        if (resultBean != null && resultBean.getQuestionBeans() != null) {
            mData.addAll(resultBean.getQuestionBeans());
        }
        answerDetailsAdapter.notifyDataSetChanged();
        updateHeadViews();
    }

    private void updateHeadViews() {
        if (resultBean == null) {
            return;
        }
        binding.tvCorrectNum.setText(resultBean.getRightCount()+"");
        binding.tvErrorNum.setText(resultBean.getWrongCount()+"");

        // The total is the sum of right and wrong: 7 right and 3 wrong show "共10题".
        int allNum = resultBean.getRightCount() + resultBean.getWrongCount();
        binding.tvAllNum1.setText("共" + allNum + "题");
        // A zero start or end time shows "- -" instead of a duration.
        if (resultBean.getStartTime() != 0 && resultBean.getEndTime() != 0) {
            long timeLong = resultBean.getEndTime() - resultBean.getStartTime();
            // The difference is divided by 1000 before formatting, for example 95000 becomes 95.
            binding.tvTimeLong.setText(DateUtils.secondToTime1(timeLong / 1000));
        } else {
            binding.tvTimeLong.setText("- -");
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is released and the field cleared before the base teardown runs.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
