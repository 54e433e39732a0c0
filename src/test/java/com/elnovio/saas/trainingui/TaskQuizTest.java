package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.trainingui.taskanswerdetail.TaskAnswerDetailActivity;
import com.elnovio.saas.trainingui.taskdetail.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** #52: a task's quiz answered in TaskAnswerDetailActivity is scored against the right answers; the task's detail shows the score. */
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
        assertEquals("2", ((TextView) quiz.get().findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("1", ((TextView) quiz.get().findViewById(R.id.tv_error_num)).getText().toString());
        assertTrue(Screens.texts(result).contains("答题结果"));

        Screens.awaitText(root, "答对2题，答错1题。");
        assertTrue(Screens.texts(root).contains("已考试"));
    }
}
