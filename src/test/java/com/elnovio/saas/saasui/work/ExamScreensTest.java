/*
 * Robolectric tests of the exam screens against TestEnv, on a tall screen unless a test sets its
 * own qualifiers. The daily-exam test answers a five-question paper through the answer helper,
 * with some questions wrong. It then reads the result in MyAnswerActivity, the history list and
 * AnswerDetailsActivity, retakes the exam to pass, and taps another day in the week strip. A
 * second test feeds MyAnswerDetailsAdapter two hand-built questions and checks the icon for a
 * right and a wrong pick. The waybill test goes from the current waybills to the timeline and
 * takes the exam in ExamActivity's pager. It then checks the score popup, the result kept on the
 * timeline, and the review screen reached through a parcelled intent.
 */
package com.elnovio.saas.saasui.work;

import static com.elnovio.saas.saasui.work.WorkRows.row;
import static com.elnovio.saas.saasui.work.WorkRows.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.exam.ExamActivity;
import com.elnovio.exam.FailQuestionFragment;
import com.elnovio.exam.FailsExamActivity;
import com.elnovio.exam.QuestionFragment;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.driver.CurrentDriverWaybillActivity;
import com.elnovio.saas.saasui.driver.DriverCurrentWayBillListFragment;
import com.elnovio.saas.saasui.driver.PoundInfoListActivity2;
import com.elnovio.saas.saasui.driver.Screens;
import com.elnovio.saas.saasui.work.adapter.MyAnswerDetailsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 每日答题：从答题记录开始新答题，作答提交，由服务器判分，当天的记录里能看到结果和按试卷顺序的答案，不及格可重考并交卷；运单答题不及格时回顾错题。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ExamScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the launcher's screen: the paper scrolls, so each question can be answered
    public void theDailyExamIsTakenScoredAndShownWithItsAnswers() {
        ExamHistoryActivity history = Robolectric.buildActivity(ExamHistoryActivity.class).setup().get();
        // The click starts the new exam, and answer() builds that screen from history's next
        // started intent.
        history.findViewById(R.id.ll_new_answer).performClick();
        // the last two questions get a wrong option, the others their right ones: 3 of 5 fails
        List<QuestionBean> paper = answer(history, 3);
        // 我的答题 opens the failed exam's answers too
        MyAnswerActivity mine = Robolectric.buildActivity(MyAnswerActivity.class).setup().get();
        RecyclerView logs = mine.findViewById(R.id.rv);
        TestEnv.await("my exams", () -> rows(logs) > 0);
        row(logs, 0).performClick();
        // Opens the first of my exams from mine's next started intent.
        RecyclerView failed = Robolectric.buildActivity(AnswerDetailsActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get().findViewById(R.id.rv);
        // All five answers of the failed exam must be listed.
        TestEnv.await("the failed exam's answers", () -> rows(failed) == 5);

        ExamHistoryActivity again = Robolectric.buildActivity(ExamHistoryActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_answer_list);
        TestEnv.await("the exams of today", () -> rows(list) > 0);
        View newest = row(list, 0);
        // Three correct answers out of five do not pass.
        assertEquals("正确: 3", ((TextView) newest.findViewById(R.id.tv_answer_correct_times)).getText().toString());
        assertEquals("不通过", ((TextView) newest.findViewById(R.id.tv_answer_status)).getText().toString());
        newest.performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        AnswerDetailsActivity answers = Robolectric.buildActivity(AnswerDetailsActivity.class, open).setup().get();
        RecyclerView given = answers.findViewById(R.id.rv);
        TestEnv.await("the answers", () -> rows(given) == 5);
        assertEquals("答对3题", ((TextView) answers.findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("答错2题", ((TextView) answers.findViewById(R.id.tv_error_num)).getText().toString());
        // the answers in the paper's order; a failed exam may be taken again
        List<QuestionBean> shown = ((BaseQuickAdapter<QuestionBean, ?>) given.getAdapter()).getData();
        // The answers are compared by question id, position by position, over the paper's five
        // questions.
        for (int i = 0; i < paper.size(); i++) {
            assertEquals(paper.get(i).getQuestionId(), shown.get(i).getQuestionId());
        }
        assertEquals(View.VISIBLE, answers.findViewById(R.id.repeat_exam).getVisibility());
        answers.findViewById(R.id.repeat_exam).performClick();
        // With wrongFrom set to 5, no index reaches it, so every question gets its right option.
        answer(answers, 5);
        // The list belongs to the history screen built earlier, and the wait holds until its top
        // row reads as passed.
        TestEnv.await("the exam passed", () -> rows(list) > 0
                && "通过".equals(((TextView) row(list, 0).findViewById(R.id.tv_answer_status)).getText().toString()));

        // another day of the week lists none of today's exams
        ViewGroup week = (ViewGroup) ((ViewGroup) ((ViewGroup) again.findViewById(R.id.miui10Calendar)).getChildAt(0)).getChildAt(0);
        // Today's day of the month, as the week cells show it.
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        // Taps cell 1 when cell 0 shows today's day, otherwise cell 0, so a day other than today
        // is chosen.
        week.getChildAt(today.equals(((TextView) week.getChildAt(0)).getText().toString()) ? 1 : 0).performClick();
        TestEnv.await("no exams that day", () -> rows(list) == 0);
    }

    /** 答题详情：答对的题显示绿色的“对”图标，答错的显示红色的“错”图标。 */
    @Test
    public void answerDetailsShowTheRightIconForARightAnswer() {
        List<QuestionBean> answered = new ArrayList<>();
        // Builds two identical questions that differ only in the letter chosen, A or B.
        for (String chosen : new String[]{"A", "B"}) {
            QuestionOption a = new QuestionOption();
            a.setOptionContent("A:第3类 易燃液体");
            // Only option A is marked right, so choosing A is a right answer and choosing B a
            // wrong one.
            a.setIsRightOption(1);
            QuestionOption b = new QuestionOption();
            b.setOptionContent("B:第8类 腐蚀性物质");
            QuestionBean q = new QuestionBean();
            q.setQuestionContent("汽油属于哪一类危险货物？");
            q.setContentType(QuestionBean.ContentType.SINGLE);
            q.setOptions(new ArrayList<>(Arrays.asList(a, b)));
            q.setChoseOPtion(chosen);
            answered.add(q);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new MyAnswerDetailsAdapter(answered));
        // The expected icons follow the order of the answered list: right first, then wrong.
        int[] icons = {R.drawable.icon_answer_right_option, R.drawable.icon_answer_fail_option};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = Screens.row(list, i).findViewById(R.id.iv_right_option);
            // getCreatedFromResId gives the resource the drawable was loaded from, which is
            // compared with the expected icon.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** Answers the paper the next screen started shows, its questions from wrongFrom on wrongly, and hands it in. */
    private static List<QuestionBean> answer(android.app.Activity from, int wrongFrom) {
        // The caller must have just started the exam screen, because the exam is built from that
        // pending intent.
        CreateNewExamActivity exam = Robolectric.buildActivity(CreateNewExamActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView questions = exam.findViewById(R.id.rv_answer_questions);
        TestEnv.await("the questions", () -> rows(questions) == 5);
        List<QuestionBean> paper = ((BaseQuickAdapter<QuestionBean, ?>) questions.getAdapter()).getData();
        for (int i = 0; i < paper.size(); i++) {
            RecyclerView options = row(questions, i).findViewById(R.id.rv_question_options);
            List<QuestionOption> given = paper.get(i).getOptions();
            for (int o = 0; o < given.size(); o++) {
                // Below wrongFrom, every right option is clicked. From wrongFrom on, the first
                // option that is not right is clicked and the loop stops. For example, with
                // wrongFrom 3, question 3 with A right and B wrong skips A and clicks B.
                if ((given.get(o).getIsRightOption() == 1) != (i >= wrongFrom)) {
                    row(options, o).performClick();
                    if (i >= wrongFrom) {
                        break;
                    }
                }
            }
        }
        // Submitting finishes the exam screen, which is what the wait below watches for.
        exam.findViewById(R.id.tv_question_submit).performClick();
        TestEnv.await("the paper handed in", exam::isFinishing);
        return paper;
    }

    /**
     * 运单 9004 的出车前答题：当前运单列表取来它的答题结果再打开详情，时间线上的运输预案一步显示“答题”；
     * 作答交卷，不及格时回顾错题，每题下显示正确答案的选项字母。
     */
    @Test
    public void aFailedWaybillExamShowsItsWrongQuestionsForReview() {
        CurrentDriverWaybillActivity bills = Robolectric.buildActivity(CurrentDriverWaybillActivity.class).setup().get();
        RecyclerView current = Screens.fragment(bills, DriverCurrentWayBillListFragment.class).getView().findViewById(R.id.rv);
        TestEnv.await("the current waybills", () -> Screens.ids(Screens.data(current)).contains(9004));
        // The row position is offset by one from the data index.
        Screens.row(current, 1 + Screens.ids(Screens.data(current)).indexOf(9004)).performClick();
        Intent[] open = new Intent[1];
        // The detail may start only after a fetch, so the next started intent is polled. It is
        // stored in an array because a lambda cannot assign a local variable.
        TestEnv.await("the waybill's detail", () -> (open[0] = shadowOf(bills).getNextStartedActivity()) != null);
        ActivityController<PoundInfoListActivity2> waybill = Robolectric.buildActivity(PoundInfoListActivity2.class, open[0]).setup();
        PoundInfoListActivity2 detail = waybill.get();
        RecyclerView steps = detail.findViewById(R.id.view).findViewById(R.id.rv);
        // Waits for both the timeline rows and this waybill's number to be shown.
        TestEnv.await("the waybill and its timeline", () -> !Screens.data(steps).isEmpty()
                && "YD202204190004".equals(((TextView) detail.findViewById(R.id.txt_bill_content)).getText().toString()));
        List<WaybillTimeLine> lines = Screens.data(steps);
        // Takes the last timeline entry whose lines value is 2. If none matches, plan stays -1 and
        // reading that row fails.
        int plan = -1;
        for (int i = 0; i < lines.size(); i++) {
            plan = lines.get(i).getLines() == 2 ? i : plan;
        }
        TextView offered = Screens.row(steps, plan).findViewById(R.id.tv_status);
        assertTrue(offered.isShown() && "答题".equals(offered.getText().toString()));
        Screens.row(steps, plan).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
        // The waybill screen is paused before the exam screen is built, as a device would pause it
        // when another activity starts.
        waybill.pause();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        ViewPager pages = exam.findViewById(R.id.vp_option);
        TestEnv.await("the questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5);
        // Idling the looper lets the pager create its question fragments before they are
        // collected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Fragment> questions = new ArrayList<>();
        // Questions are collected in the fragment manager's order and are used below as pages 0 to
        // 4.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment) {
                questions.add(f);
            }
        }
        // question 1, as the others, offers 下一项 only once answered
        TextView next = exam.findViewById(R.id.tv_next);
        assertTrue(!next.isEnabled() && "下一项".equals(next.getText().toString()));
        // the first two questions get a wrong option, the other three their right ones
        for (int i = 0; i < 5; i++) {
            View page = questions.get(i).getView();
            RecyclerView options = page.findViewById(R.id.rv_question);
            TestEnv.await("the options of question " + (i + 1), () -> options.getAdapter() != null && rows(options) > 0);
            List<QuestionOption> given = ((BaseQuickAdapter<QuestionOption, ?>) options.getAdapter()).getData();
            // Only question 1 first gets its right option, so the wrong pick below changes an
            // existing answer.
            for (int o = 0; i == 0 && o < given.size(); o++) {
                // question 1 is first answered rightly, then changed to a wrong option below
                if (given.get(o).getIsRightOption() == 1) {
                    row(options, o + 1).findViewById(R.id.ll_option).performClick();
                }
            }
            for (int o = 0; o < given.size(); o++) {
                // Questions 1 and 2 get their first wrong option. Questions 3 to 5 get every right
                // option.
                if ((given.get(o).getIsRightOption() == 1) == (i >= 2)) {
                    // row 0 is the question itself (the header)
                    row(options, o + 1).findViewById(R.id.ll_option).performClick();
                    if (i < 2) {
                        break;
                    }
                }
            }
            assertTrue(exam.findViewById(R.id.tv_next).isEnabled());
            // a second tap on the same view within a second is dropped (@SingleClick)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            exam.findViewById(R.id.tv_next).performClick();
        }
        // The last next tap opens a confirm dialog, and its sure button hands the paper in.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        TestEnv.await("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View failed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup title shows 2, the same value the timeline's line result starts with below.
        assertEquals("2", ((TextView) failed.findViewById(R.id.title)).getText().toString());
        // the waybill's timeline keeps the failed result (2) of this exam
        PoundInfoListActivity2 again = Robolectric.buildActivity(PoundInfoListActivity2.class, new Intent().putExtra("truckId", 9004)).setup().get();
        RecyclerView stepsAgain = again.findViewById(R.id.view).findViewById(R.id.rv);
        // plan is copied into a final local so the lambda can use it.
        final int at = plan;
        // The size check guards the get at index at.
        TestEnv.await("the exam's result", () -> Screens.data(stepsAgain).size() > at
                && Screens.<WaybillTimeLine>data(stepsAgain).get(at).getLineResult().startsWith("2,"));
        // The popup's start button starts the review screen for a result from the exam screen.
        failed.findViewById(R.id.btn_start).performClick();
        Intent review = shadowOf(exam).getNextStartedActivityForResult().intent;
        assertEquals(FailsExamActivity.class.getName(), review.getComponent().getClassName());
        // the questions reach the review screen through a parcel, as between a device's activities
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back, after resetting the position to 0,
        // checks that the questions survive parcelling.
        review.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FailsExamActivity fails = Robolectric.buildActivity(FailsExamActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // Two pages are expected, one for each question answered wrongly.
        assertEquals(2, ((ViewPager) fails.findViewById(R.id.vp_option)).getAdapter().getCount());
        assertEquals("下一项", ((TextView) fails.findViewById(R.id.tv_next)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView first = null;
        for (Fragment f : fails.getSupportFragmentManager().getFragments()) {
            // Keeps the option list of the first FailQuestionFragment found.
            first = first == null && f instanceof FailQuestionFragment ? f.getView().findViewById(R.id.rv_question) : first;
        }
        // 汽油属于哪一类危险货物？ B:第3类 易燃液体 (the footer after the question and its three options)
        assertEquals("正确答案：B", ((TextView) row(first, 4).findViewById(R.id.tv)).getText().toString());
    }
}
