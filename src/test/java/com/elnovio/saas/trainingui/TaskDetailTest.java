/*
 * Robolectric tests of a training task's detail screen, each run signed in as PHONE2 after
 * TestEnv.start. The main test walks the whole task: finishing is refused while materials or the
 * quiz remain, and each of the two materials is studied in the video player for its learning time.
 * The quiz is then answered through Screens, and a reopened detail shows on its second page which
 * member has finished. Other tests recreate the detail, round-trip a task through a Parcel, and
 * leave a PDF screen while its file downloads; completion finds the completion tab's list for the
 * tests that read it.
 */
package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.elnovio.saas.trainingui.moddatadetail.TaskJzPlayerActivity;
import com.elnovio.saas.trainingui.moddatadetail.TaskPdfPlayerActivity;
import com.elnovio.saas.trainingui.taskcompletion.TaskCompletionAdapter;
import com.elnovio.saas.trainingui.taskcompletion.TaskCompletionFragment;
import com.elnovio.saas.trainingui.taskdetail.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * A task is finished only once every material has been studied for its time and its quiz
 * handed in; its completion tab then shows the driver as done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskDetailTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE2, TestEnv.PASSWORD);
    }

    @Test
    public void studyEveryMaterialAndTheQuizThenFinish() {
        final TaskDetailActivity detail = Screens.taskDetail(7001, "2024年第四季度安全培训").get();
        final View root = detail.getWindow().getDecorView();
        Screens.awaitText(root, "学习全部资料并完成测验");
        Screens.awaitText(root, "泄漏事故的现场处置");
        // With no material studied yet, finishing is refused and only a toast is shown.
        detail.findViewById(R.id.tv_task_finish).performClick();
        assertEquals("请先完成培训资料", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.rl_add_sign).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) sign.findViewById(R.id.tv_confirm)).getText().toString());
        sign.dismiss();

        // The task has two materials, both opened in the video player; each pass studies one row.
        for (int row = 0; row < 2; row++) {
            Screens.tapRow((RecyclerView) detail.findViewById(R.id.rv), row);
            ActivityController<TaskJzPlayerActivity> player = Screens.next(detail, TaskJzPlayerActivity.class);
            View submit = player.get().findViewById(R.id.tv_sub);
            assertFalse(submit.isEnabled());
            TrainingDataBean material = player.get().getIntent().getParcelableExtra("data");
            // Advancing the main looper by the material's learning time, read from the intent the
            // player got, runs the study timer's delayed work without a real wait; submit must be
            // disabled before and enabled after.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(material.getLearningTime()));
            assertTrue(submit.isEnabled());
            submit.performClick();
            // Submitting ends the player; the wait covers a reply that arrives after the click.
            TestEnv.await("the material done", () -> player.get().isFinishing());
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            player.pause().stop().destroy();
            // More than 600 ms must pass, beyond the 500 ms in which the list ignores a tap, or
            // the next row's tap would be dropped.
            final long tapped = System.currentTimeMillis();
            TestEnv.await("a moment (the list takes no tap within 500 ms of the last)", () -> System.currentTimeMillis() - tapped > 600);
        }
        // Each finished material row shows the done label and texts keeps repeats, so a count of 2
        // means both rows have turned.
        TestEnv.await("both materials shown done", () -> {
            Screens.relayout(root);
            return Collections.frequency(Screens.texts(detail.findViewById(R.id.rv)), "已完成") == 2;
        });
        detail.findViewById(R.id.tv_task_finish).performClick();
        assertEquals("请先完成培训考试", ShadowToast.getTextOfLatestToast());

        // Choices 1, 0, 1 are the right answers B, A, B, so the score awaited next has three right
        // and none wrong.
        Screens.answerQuiz(detail, 1, 0, 1);
        Screens.awaitText(root, "答对3题，答错0题。");
        detail.findViewById(R.id.tv_task_finish).performClick();
        TestEnv.await("the task finished", detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        TaskDetailActivity again = Screens.taskDetail(7001, "2024年第四季度安全培训").get();
        Screens.awaitText(again.getWindow().getDecorView(), "已完成");
        ((ViewPager) again.findViewById(R.id.vp)).setCurrentItem(1);
        TestEnv.await("the completion of every member", () -> {
            Screens.relayout(again.getWindow().getDecorView());
            // A holder at position 2 means the third row is laid out, so all three members can be
            // read.
            return completion(again) != null && completion(again).findViewHolderForAdapterPosition(2) != null;
        });
        assertEquals(3, ((TaskCompletionAdapter) completion(again).getAdapter()).getData().size());
        for (int i = 0; i < 3; i++) {
            List<String> row = Screens.texts(completion(again).findViewHolderForAdapterPosition(i).itemView);
            // A row must show the done label exactly when it holds the driver's name, so only that
            // member counts as finished; the row's texts serve as the failure message.
            assertEquals(row.toString(), row.contains("李师傅"), row.contains("已完成"));
        }
    }

    /** Recreated (as after a rotation), the task's detail still lists the task's materials and the completion of its members. */
    @Test
    public void recreatedDetailKeepsItsTask() {
        ActivityController<TaskDetailActivity> detail = Screens.taskDetail(7001, "2024年第四季度安全培训");
        Screens.awaitText(detail.get().getWindow().getDecorView(), "泄漏事故的现场处置");
        // recreate destroys the screen and builds a new one from its saved state, so the second
        // wait reads the new instance.
        final TaskDetailActivity again = detail.recreate().get();
        Screens.awaitText(again.getWindow().getDecorView(), "泄漏事故的现场处置");
        ((ViewPager) again.findViewById(R.id.vp)).setCurrentItem(1);
        TestEnv.await("the completion of every member", () -> {
            Screens.relayout(again.getWindow().getDecorView());
            return completion(again) != null && ((TaskCompletionAdapter) completion(again).getAdapter()).getData().size() == 3;
        });
    }

    /** A task with a photo among its files goes through a Parcel and keeps the photo. */
    @Test
    public void aTaskWithItsPhotoGoesThroughAParcel() {
        TrainingFile photo = new TrainingFile();
        photo.setRealFileId("P7001");
        TrainingTaskBean task = new TrainingTaskBean();
        task.getTrainingFiles().add(photo);
        Parcel parcel = Parcel.obtain();
        task.writeToParcel(parcel, 0);
        // Reading must start from position 0; without the rewind createFromParcel would begin at
        // the end of what was written.
        parcel.setDataPosition(0);
        assertEquals("P7001", TrainingTaskBean.CREATOR.createFromParcel(parcel).getTrainingFiles().get(0).getRealFileId());
    }

    /** A task's PDF left while it still downloads: the download's end starts no study timer on the gone screen. */
    @Test
    public void pdfLeftWhileDownloadingStartsNoTimer() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        // A file left by an earlier run is removed so the screen has to download again; delete
        // simply returns false when there is none.
        File file = new File(YFileHelper.getPathByName("F20000004002.pdf"));
        file.delete();
        TrainingDataBean pdf = new TrainingDataBean();
        pdf.setFileId("F20000004002");
        pdf.setDataTitle("押运员职责");
        pdf.setLearningTime(300000);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TaskPdfPlayerActivity.class).putExtra("data", pdf)
                .putExtra("dataStatus", TrainingTaskDataBean.TaskDataStatus.INIT).putExtra("taskId", 7001);
        // Created and destroyed without ever starting, so the screen is gone while its download
        // still runs.
        Robolectric.buildActivity(TaskPdfPlayerActivity.class, open).create().destroy();
        TestEnv.await("the download over", () -> file.isFile() && !YueyunClient.getInstance().getZFileTransManager().isDownloading("F20000004002", 4));
        // Running the main looper delivers whatever the download's end posted; an exception thrown
        // there fails the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first TaskCompletionFragment that has a view gives the list; the result is null until
     * the tab's fragment is created and its view inflated.
     */
    private static RecyclerView completion(TaskDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskCompletionFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }
}
