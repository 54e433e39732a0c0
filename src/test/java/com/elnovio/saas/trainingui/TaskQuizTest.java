/*
 * Robolectric tests of a task's quiz, each run signed in as PHONE3. The first test answers the
 * quiz from the task's detail with Screens.answerQuiz. It reads the score on the quiz's result
 * screen and again on the detail, which stays open underneath. The second test checks
 * MyAnswerDetailsAdapter alone in a bare FragmentActivity, fed questions built by answered.
 */
package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.trainingui.taskanswerdetail.MyAnswerDetailsAdapter;
import com.elnovio.saas.trainingui.taskanswerdetail.TaskAnswerDetailActivity;
import com.elnovio.saas.trainingui.taskdetail.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A task's quiz answered in TaskAnswerDetailActivity is scored against the right answers; the task's detail shows the score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every question with its options on one screen
public class TaskQuizTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE3, TestEnv.PASSWORD);
    }

    @Test
    public void quizIsScoredAndTheTaskShowsTheScore() {
        TaskDetailActivity detail = Screens.taskDetail(7001, "2024年第四季度安全培训").get();
        View root = detail.getWindow().getDecorView();
        Screens.awaitText(root, "去考试");

        // right answers: B, A, B; the third is answered A
        ActivityController<TaskAnswerDetailActivity> quiz = Screens.answerQuiz(detail, 1, 0, 0);
        View result = quiz.get().getWindow().getDecorView();
        Screens.awaitText(result, "共3题");
        // Choices 1, 0, 0 against the right answers 1, 0, 1 give two right and one wrong.
        assertEquals("2", ((TextView) quiz.get().findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("1", ((TextView) quiz.get().findViewById(R.id.tv_error_num)).getText().toString());
        assertTrue(Screens.texts(result).contains("答题结果"));

        // root is still the detail's decor view, so this waits for the detail to show the same
        // score.
        Screens.awaitText(root, "答对2题，答错1题。");
        assertTrue(Screens.texts(root).contains("已考试"));
    }

    /** The result rows: a question answered right shows the right icon, one answered wrong the fail icon, and a redrawn row its two options once. */
    @Test
    public void resultRowsMarkRightAndWrongAnswers() {
        // A bare host, so the adapter is tested without any app screen or server data.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(new MyAnswerDetailsAdapter(Arrays.asList(answered("A"), answered("B"))));
        host.setContentView(rows);
        // The second pass rebinds rows already bound once, and each row must still hold exactly
        // two options afterwards.
        for (int draw = 0; draw < 2; draw++) {
            rows.getAdapter().notifyDataSetChanged();
            // A fixed 1000 by 4000 pixel layout leaves room for both rows, so both get holders.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 4000);
        }
        // Row 0 answered A, the right option, so it shows the right icon; row 1 answered B and
        // shows the fail icon.
        int[] icons = {R.drawable.icon_answer_right_option, R.drawable.icon_answer_fail_option};
        for (int i = 0; i < 2; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.iv_right_option)).getDrawable()).getCreatedFromResId());
            assertEquals(2, ((ViewGroup) row.findViewById(R.id.lin)).getChildCount());
        }
    }

    /** A single-choice question whose right answer is A, answered with the tag. */
    private static QuestionBean answered(String tag) {
        // Every question built here shares its text and options, and only the chosen tag differs.
        // An option is right when its content starts with A, so A:对 gets 1 and B:错 gets 0.
        QuestionBean question = new QuestionBean();
        question.setQuestionContent("罐车卸料前应先接好静电接地");
        question.setChoseOPtion(tag);
        for (String option : new String[]{"A:对", "B:错"}) {
            QuestionOption o = new QuestionOption();
            o.setOptionContent(option);
            o.setIsRightOption(option.startsWith("A") ? 1 : 0);
            question.getOptions().add(o);
        }
        return question;
    }
}
