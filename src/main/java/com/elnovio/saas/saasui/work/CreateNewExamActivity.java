/*
 * Shows a quiz for a chosen item or an existing exam, grades each question as options are tapped,
 * and hands the answers in. initView reads the Intent extras, records the start time, builds the
 * list and then asks the presenter for questions; handleQuestionBean fills the shared
 * questionBeans list. Option taps in CreateNewExamAdapter change the QuestionOption objects inside
 * that list, and the listener here regrades the question. submitQuestion then splits the questions
 * into right and wrong lists and passes them to the presenter with location, exam id and the two
 * timestamps.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAnswerNewBinding;

import java.util.ArrayList;
import java.util.List;

public class CreateNewExamActivity extends BaseBindingActivity<ActivityAnswerNewBinding> implements CreateNewExamContract.View {
    public static final String TAG = "CreateNewExamActivity";
    private CreateNewExamAdapter createNewExamAdapter;
    private CreateNewExamContract.Presenter presenter;
    /**
     * Defaults to -1 when no item is given, so that value reaches reqCreateNewExam as-is.
     */
    private int whpId = -1;
    private String whpName;
    /**
     * A value above 0 selects loading an existing exam instead of creating one.
     */
    private int examId;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * replaced.
     */
    private List<QuestionBean> questionBeans = new ArrayList<>();
    private ExamListsBean examBean;
    private long startTime;

    @Override
    protected void initView() {
        super.initView();
        // The created presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        new NewAnswerPresenter(this);
        getIncomingData();
        // Taken before any questions load, so the time spent waiting for them counts toward the
        // exam's duration.
        startTime = DateUtils.currentTime();
        initTitle();
        initViews();
        initData();
    }

    public static void launch(Context context) {
        // With -1 and null, initData takes the create-new-exam path.
        launch(context, -1, null);
    }

    public static void launch(Context context, int whpId, String name) {
        Intent intent = new Intent(context, CreateNewExamActivity.class);
        intent.putExtra("whpId", whpId);
        intent.putExtra("whpName", name);
        context.startActivity(intent);
    }

    public static void launchWithExamId(Context fromContext, int examId) {
        Intent intent = new Intent(fromContext, CreateNewExamActivity.class);
        intent.putExtra("examId", examId);
        fromContext.startActivity(intent);
    }

    private void getIncomingData() {
        whpId = getIntent().getIntExtra("whpId", -1);
        examId = getIntent().getIntExtra("examId", -1);
        whpName = getIntent().getStringExtra("whpName");
    }

    public void submitQuestion() {
        if (examBean == null) {
            ToastUtils.showMessage("请重新获取题目!");
            return;
        }
        // Runs after the exam check, so an unloaded exam shows the reload message rather than the
        // unfinished one.
        if (!checkQuestionFinish()) {
            ToastUtils.showMessage("请答完所有题目!");
            return;
        }

        showProgress("提交答案...");
        // Missing stored values default to "", so with both coordinates missing the location
        // string sent is just ",".
        String lng = (String) SPUtils.get("lng", "");
        String lat = (String) SPUtils.get("lat", "");
        String addr = (String) SPUtils.get("addr", "");
        List<QuestionBean> right = new ArrayList<>();
        List<QuestionBean> error = new ArrayList<>();
        // Each question's right flag is whatever checkQuestionRight last stored, or the bean's own
        // value if it was never tapped.
        for (QuestionBean q : questionBeans) {
            if (q.isRight()) {
                right.add(q);
            } else {
                error.add(q);
            }
        }
        presenter.reqHandPaper(lng + "," + lat, addr, examBean.getExamId(), startTime, DateUtils.currentTime(), error, right);
    }

    /**
     * Returns false as soon as any question has no checked option; a question with an empty
     * options list also counts as unanswered.
     */
    private boolean checkQuestionFinish() {
        for (QuestionBean q : questionBeans) {
            List<QuestionOption> options = q.getOptions();
            boolean check = false;
            for (QuestionOption o : options) {
                if (o.isChecked()) {
                    check = true;
                    break;
                }
            }

            if (!check) return false;
        }
        return true;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v);
        if (v == binding.tvQuestionSubmit) {
            submitQuestion();
        }
    }

    private void initData() {
        showProgress("加载中...");
        // An examId of 0 or the -1 default falls through to creating a new exam.
        if (examId > 0) {
            presenter.reqExamListWithExamId(examId);
        } else {
            presenter.reqCreateNewExam(whpId, whpName);
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvQuestionSubmit);
        binding.rvAnswerQuestions.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        createNewExamAdapter = new CreateNewExamAdapter(questionBeans);
        createNewExamAdapter.setOnQuestionOptionsClick(new CreateNewExamAdapter.OnQuestionOptionsClickListener() {
            @Override
            public void onQuestionOptionsClick(int questionPosition, int optionPosition) {
                // questionPosition is the row position at bind time, which indexes this same list.
                QuestionBean questionBean = questionBeans.get(questionPosition);
                checkQuestionRight(questionBean);
            }
        });
        binding.rvAnswerQuestions.setAdapter(createNewExamAdapter);
    }

    // A question is right only when exactly the right options are checked
    private void checkQuestionRight(QuestionBean questionBean) {
        boolean isRight = true;
        List<QuestionOption> options = questionBean.getOptions();
        for (QuestionOption o : options) {
            // && binds tighter than ||. Example: options A (right) and B (wrong) with both checked
            // fails at B; A alone checked passes.
            if (o.isChecked() && o.getIsRightOption() != 1 ||
                    !o.isChecked() && o.getIsRightOption() == 1) {
                isRight = false;
                break;
            }
        }
        questionBean.setRight(isRight);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("安全答题");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> {
            finish();
        });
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
    public void setPresenter(CreateNewExamContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleQuestionBean(ExamListsBean bean) {
        // A missing or empty question list ends the screen once the dialog is confirmed, leaving
        // examBean null.
        if (bean == null || bean.getQuestionBeans() == null || bean.getQuestionBeans().isEmpty()) {
            showAlertConfirmTip("未获取到考试信息,请稍后重试.", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    CreateNewExamActivity.this.finish();
                }
            });
            return;
        }
        this.examBean = bean;
        questionBeans.clear();
        List<QuestionBean> exam = bean.getQuestionBeans();
        if (exam != null) {
            questionBeans.addAll(exam);
            // The submit button is made visible only on this path, once questions have loaded.
            binding.tvQuestionSubmit.setVisibility(View.VISIBLE);
        }
        createNewExamAdapter.notifyDataSetChanged();
    }

    @Override
    public void handPaperResult() {
        ToastUtils.showMessage("提交成功!");
        finish();
    }

    @Override
    public void handleQuestionBeanError() {
        showAlertConfirmTip("未获取到考试信息,请稍后重试.", new DialogListener() {
            @Override
            public void onDialogClick(View view) {
                CreateNewExamActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Cleared after recycle so the presenter is released only once.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


}
