/*
 * Runs a timed quiz. Questions arrive from the presenter, each becomes a QuestionFragment page in
 * a ViewPager, and a single next button walks the pages and finally submits. Intent extras decide
 * between a repeat exam identified by poundExamId and a fresh question list for dangerId. On
 * submit, answers are split into right and wrong lists and sent. The presenter's result then
 * triggers a second submission carrying the elapsed time, followed by a pass or fail popup; the
 * fail path opens FailsExamActivity with the wrong answers. Clicks on the next button go through
 * SingleClickAspect before processNextClick runs.
 */
package com.elnovio.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.adapter.AdapterViewPager;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.exam.contract.ExamContract;
import com.elnovio.exam.databinding.ActivityExamBinding;
import com.elnovio.exam.presenter.ExamPresenter;
import com.elnovio.exam.utils.widget.PopUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExamActivity extends BaseActivity implements ExamContract.View, View.OnClickListener {
    // Cached @SingleClick annotation of onClick, handed to the aspect
    private static Annotation singleClickAnnotation;
    /**
     * Static description of onClick's execution. It is built once in the static block and used to
     * make a join point on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private ActivityExamBinding binding;
    private int dangerId;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Every question loaded for this exam, in page order. doData grades this list on submit.
     */
    List<QuestionBean> questionBeans = new ArrayList<>();
    private AdapterViewPager adapter;
    /**
     * Index of the page last selected. It stays 0 until the user changes page, matching the
     * initial page.
     */
    private int currentPosition;
    private int examId;
    private DriverResultBean bean;
    private String poundExamId;
    private ExamContract.Presenter presenter;
    private TitleModule titlemodule;
    private long startTime;
    private int waybillId;
    private int carExamId;
    private List<QuestionBean> rightLists = new ArrayList<>();
    private ArrayList<QuestionBean> failLists = new ArrayList<>();

    static {
        // This must run at class load, before any onClick, because onClick reads
        // onClickStaticPart.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExamActivity.java", ExamActivity.class);
        // Describes onClick as a method of ExamActivity taking one View named view and returning
        // void, for the aspect's use.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.elnovio.exam.ExamActivity", "android.view.View", "view", "",
                        "void"), 261);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset every time the activity becomes visible. The elapsed time sent in handPaperResult
        // therefore counts only from the latest onStart.
        startTime = DateUtils.currentTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // presenter is only assigned through setPresenter. It has to be set by the time initData
        // runs, since initData dereferences it.
        new ExamPresenter(this);
        getIntentData();
        initTitle();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void getIntentData() {
        // Missing int extras fall back to 0; bean and poundExamId stay null when absent.
        dangerId = getIntent().getIntExtra("dangerId", 0);
        bean = getIntent().getParcelableExtra("bean");
        poundExamId = getIntent().getStringExtra("poundExamId");
        waybillId = getIntent().getIntExtra("waybillId", 0);
        carExamId = getIntent().getIntExtra("carExamId", 0);
    }

    private void initData() {
        binding.tvNext.setOnClickListener(this);
        // A non-empty poundExamId requests a repeat exam and must parse as an integer, otherwise
        // parseInt throws NumberFormatException. Without it, questions are requested for dangerId.
        if (!TextUtils.isEmpty(poundExamId)) {
            presenter.reqRepeatList(Integer.parseInt(poundExamId));
        } else {
            presenter.reqQuestionList(dangerId);
        }
    }


    private void initView() {
        restoreFragment();
        // Keeps every page beyond the current one alive. With a single question the value is 0,
        // which ViewPager treats as its minimum of 1.
        binding.vpOption.setOffscreenPageLimit(fragments.size() - 1);
        adapter = new AdapterViewPager(getSupportFragmentManager(), fragments);
        binding.vpOption.setAdapter(adapter);
        binding.vpOption.setCurrentItem(0);
        // The listener is registered after setCurrentItem(0), so it never runs for the first page.
        // handleQuestionList labels that case instead.
        binding.vpOption.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments.size() == 0) {
                    return;
                }
                currentPosition = position;
                // Every page change starts with the next button disabled and faded. It stays that
                // way until setNext(true) is called.
                binding.tvNext.setEnabled(false);
                binding.tvNext.setAlpha(0.3f);
                // The last page shows the submit label, every other page the next label. For
                // example, with 5 fragments, position 4 reads "完成答题".
                binding.tvNext.setText(position == fragments.size() - 1 ? "完成答题" : "下一项");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hides any progress indicator once the pages exist.
        dismissProgress();
    }

    /**
     * Handles a next-button click once SingleClickAspect lets it through, reached via
     * OnClickClosure. On the last page it asks for confirmation, and on confirm it shows progress
     * and grades and submits via doData. On any other page it moves forward one page. Clicks from
     * other views do nothing.
     */
    static final void processNextClick(final ExamActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_next) {
            if (activity.currentPosition == activity.fragments.size() - 1) {
                activity.showAlertTip("是否确认提交答卷?", new DialogListener() {
                    @Override
                    public void onDialogClick(View view) {
                        activity.showProgress("提交试卷中...");
                        activity.doData(activity.questionBeans);
                    }
                }, new DialogListener() {
                    @Override
                    public void onDialogClick(View view) {
                        // Cancelling only hides progress, leaving the user on the last page with
                        // nothing submitted.
                        activity.dismissProgress();
                    }
                },false);
            } else {
                activity.dismissProgress();
                activity.binding.vpOption.setCurrentItem(activity.currentPosition + 1);
            }
        }
    }

    // Routes the click through SingleClickAspect, which decides whether processNextClick runs
    @Override
    @SingleClick
    public void onClick(View view) {
        // Each click builds a fresh join point, then a closure holding this activity, the view and
        // that join point. The aspect can then invoke processNextClick with exactly those values.
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new OnClickClosure(state).linkClosureAndJoinPoint(69648);
            // The @SingleClick annotation is found by reflection on the first click and cached in
            // the static field for later clicks.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = ExamActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows anything from the aspect or the handler unchanged, checked exceptions
            // included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Enables the next button at full opacity, or disables it at 0.3 alpha. onPageSelected
     * disables it on every page change, so the button must be enabled again here before the user
     * can move on.
     */
    public void setNext(boolean enable) {
        if (enable) {
            binding.tvNext.setAlpha(1.0f);
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setAlpha(0.3f);
            binding.tvNext.setEnabled(false);
        }
    }


    /**
     * Creates one QuestionFragment per loaded question, labelled with its 1-based position over
     * the total. For example, the third of 8 questions gets "3/8".
     */
    private void restoreFragment() {
        for (int i = 0; i < questionBeans.size(); i++) {
            QuestionBean bean = questionBeans.get(i);
            QuestionFragment fragment = QuestionFragment.getInstance(bean, (i + 1) + "/" + questionBeans.size());
            fragments.add(fragment);
        }
    }

    private void initTitle() {
        // This needs the content view set first, because it looks up title_container in the
        // inflated layout.
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitleColor(Color.parseColor("#ffffff"));
        titlemodule.setActionTitle("每日答题");
        titlemodule.setActionLeftIcon(R.drawable.icon_back);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void handleQuestionList(ExamListsBean bean) {
        if (bean == null) {
            return;
        }
        List<QuestionBean> beans = bean.getQuestionBeans();
        // examId is stored before the emptiness check, so even a list with no questions records it
        // for later submission.
        examId = bean.getExamId();
        // A one-question exam starts on its last page. Because onPageSelected never fires for page
        // 0, the submit label is set here.
        if (beans != null && beans.size() == 1) {
            binding.tvNext.setText("完成答题");
        }
        if (beans != null && beans.size() > 0) {
            // New questions are appended, and initView builds pages from the whole list.
            questionBeans.addAll(beans);
            initView();
        }
    }

    @Override
    public void handPaperResult(ExamResult1 it) {
        if (it == null) {
            return;
        }
        // Without a passed bean, one is built from the extras, with the repeat's poundExamId or
        // else examId from the question list. A passed bean only gets examId from the question list.
        if (bean == null) {
            bean = new DriverResultBean();
            bean.setExamId(TextUtils.isEmpty(poundExamId) ? examId : Integer.parseInt(poundExamId));
            bean.setWaybillId(waybillId);
            bean.setCarExamId(carExamId);
        } else {
            bean.setExamId(examId);
        }
        // The pass and can-out values from the first submission are copied onto the bean. The bean
        // is then sent again together with the time spent since onStart.
        bean.setExamResult(it.getPass());
        bean.setCanOutCar(it.getCanOut());
        presenter.reqHandPaper2(DateUtils.currentTime() - startTime, bean);
        // A pass value of exactly 1 shows the success popup, whose button returns result 1008 with
        // isExamFinished set to true. Any other value shows the failure popup.
        if (it.getPass() == 1) {
            PopUtils.getInstance().init(this, R.layout.pop_result_suc_layout);
            PopUtils.getInstance().showPop(this);
            PopUtils.getInstance().setOnClickListener(R.id.btn_start, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("isExamFinished",true);
                    setResult(1008,intent);
                    finish();
                }
            });
        } else {
            PopUtils.getInstance().init(this, R.layout.pop_result_fail_layout);
            // failLists was filled by doData during submission, so the title shows the number of
            // wrong answers; for example, 3 wrong shows "3".
            PopUtils.getInstance().setText(R.id.title, failLists.size() + "");
            PopUtils.getInstance().showPop(this);
            PopUtils.getInstance().setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            PopUtils.getInstance().setOnClickListener(R.id.btn_start, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExamActivity.this, FailsExamActivity.class);
                    // Hands the wrong questions to the review screen as a parcelable list, then
                    // closes the popup after launching it.
                    intent.putParcelableArrayListExtra("datas", failLists);
                    startActivityForResult(intent, 10086);
                    PopUtils.getInstance().dismiss();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes the exam as well when the review screen opened with 10086 ends with result
        // 10010. Any other result leaves the exam open.
        if (requestCode == 10086 && resultCode == 10010) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Hides the progress indicator, including the one shown while the paper is being
        // submitted.
        dismissProgress();
    }

    @Override
    public void setPresenter(ExamContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Grades locally using each question's isRight flag. Both lists are cleared first, so a
     * repeated submit does not accumulate old answers. For example, 10 questions with 7 right send
     * 3 fails and 7 rights; an empty list sends two empty lists.
     */
    final void doData(List<QuestionBean> dates) {
        failLists.clear();
        rightLists.clear();
        for (QuestionBean bean : dates) {
            if (bean.isRight()) {
                rightLists.add(bean);
            } else {
                failLists.add(bean);
            }
        }
        presenter.reqHandPaper(examId, failLists, rightLists);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
