/*
 * Robolectric helpers that read a screen as the texts of its visible TextViews and drive it the
 * way a user would. awaitText and tapRow call relayout first, so rows bound since the last pass
 * are placed before they are read or tapped. answerQuiz chains the rest: it taps the quiz button,
 * follows the started screen with next, and waits for the questions. It then taps one option per
 * question through tapRow and submits, leaving the quiz screen open for the caller.
 */
package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.trainingui.taskanswerdetail.TaskAnswerDetailActivity;
import com.elnovio.saas.trainingui.taskdetail.TaskDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What a training screen shows: the texts of its shown TextViews. */
final class Screens {

    private Screens() {
    }

    /**
     * Texts come in tree order, parent before child, and repeats are kept, so a label can be
     * counted with Collections.frequency.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE both end the walk here, and the whole subtree below is skipped with
        // them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the view shows the text. */
    static void awaitText(final View v, final String text) {
        TestEnv.await("\"" + text + "\" on the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                relayout(v);
                return texts(v).contains(text);
            }
        });
    }

    /**
     * Measures at the current size with EXACTLY and lays out at the current bounds, so the view
     * keeps its size while its children are placed again; a view never laid out has width and
     * height 0 and stays 0 by 0.
     */
    static void relayout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Taps row n of the list. */
    static void tapRow(RecyclerView rows, int n) {
        // A view holder exists only for a row laid out on screen, so the root is laid out first; a
        // row n that falls outside the screen has no holder.
        relayout(rows.getRootView());
        rows.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Starts the screen the activity asked for last, which must be of the class. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // The shadow hands over the most recent intent the activity started and removes it from
        // its record; if nothing was started the result is null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, so the screen is ready to be read.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** A task's detail as its list row opens it (TrainingCons.startTaskDetailActivity's extras). */
    static ActivityController<TaskDetailActivity> taskDetail(int taskId, String taskName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("taskId", taskId).putExtra("taskName", taskName);
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup();
    }

    /** In a task's detail, taps 去考试, ticks option choices[i] of question i and hands the quiz in. */
    static ActivityController<TaskAnswerDetailActivity> answerQuiz(Activity detail, final int... choices) {
        // choices are zero-based option positions, one per question in order: choices 1, 0, 1 tick
        // the second option of question 0, the first of question 1 and the second of question 2.
        detail.findViewById(R.id.tv_task_answer).performClick();
        ActivityController<TaskAnswerDetailActivity> quiz = next(detail, TaskAnswerDetailActivity.class);
        final RecyclerView questions = quiz.get().findViewById(R.id.rv_questions);
        TestEnv.await("the questions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                relayout(questions.getRootView());
                // The number of choices must equal the quiz's question count, otherwise this
                // condition never holds.
                return questions.getAdapter().getItemCount() == choices.length;
            }
        });
        for (int i = 0; i < choices.length; i++) {
            // Each question row holds its own option list, so the tap goes to that nested
            // RecyclerView rather than to the question list.
            tapRow((RecyclerView) questions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rv_question_options), choices[i]);
        }
        quiz.get().findViewById(R.id.tv_submit).performClick();
        return quiz;
    }
}
