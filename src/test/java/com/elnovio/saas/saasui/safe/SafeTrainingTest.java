/*
 * Robolectric tests that drive the older training screens against the TestEnv backend, with each
 * test starting TestEnv and logging in before it builds any screen. The module list passes a
 * module id to the materials screen, and the rows on that screen start the PDF or video player. A
 * finish reported through ExamService then shows up on the completion screen for the same data id.
 * The last test destroys a PDF player while its download is still running, then advances the main
 * looper so that anything still queued for the closed page runs inside the test.
 */
package com.elnovio.saas.saasui.safe;

import static com.elnovio.saas.saasui.work.WorkRows.row;
import static com.elnovio.saas.saasui.work.WorkRows.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.exam.CompletionActivity;
import com.elnovio.saas.saasui.exam.JzPlayerActivity;
import com.elnovio.saas.saasui.exam.PdfPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/** 学习培训（旧版）：培训数据的模块与资料；确认学完后列在该资料的已完成名单里。 */
@RunWith(RobolectricTestRunner.class)
public class SafeTrainingTest {

    /** 模块列表带未学完数；点开模块列出其资料，PDF 资料打开 PDF 学习页；PDF 与视频学习页在倒计时走完前都不能确认。 */
    @Test
    public void modulesListTheirMaterials() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        SafeListActivity list = Robolectric.buildActivity(SafeListActivity.class).setup().get();
        RecyclerView modules = list.findViewById(R.id.rv);
        // The adapter fills in after the screen is set up, so row 0 can only be read once both
        // module rows are present.
        TestEnv.await("the modules", () -> rows(modules) == 2);
        assertEquals("危险货物运输法规", text(row(modules, 0), R.id.title));
        // tv_num shows the module's count of unfinished materials, which is 2 for the first
        // module.
        assertEquals("2", text(row(modules, 0), R.id.tv_num));
        row(modules, 0).performClick();
        // The click starts an activity instead of showing it, so the intent is taken from the
        // shadow. Its id extra, 11 here, is what the materials screen loads.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(11, open.getIntExtra("id", 0));

        // The materials screen is built from the same intent, so it lists module 11.
        TrainingSubjectsActivity subjects = Robolectric.buildActivity(TrainingSubjectsActivity.class, open).setup().get();
        RecyclerView materials = subjects.findViewById(R.id.rv);
        TestEnv.await("the materials", () -> rows(materials) == 2);
        assertEquals("押运员职责", text(row(materials, 1), R.id.tv_title));
        assertEquals("立即学习", text(row(materials, 1), R.id.tv_sub));
        row(materials, 1).performClick();
        Intent pdf = shadowOf(subjects).getNextStartedActivity();
        assertEquals(PdfPlayerActivity.class.getName(), pdf.getComponent().getClassName());
        // Right after setup no countdown time has passed, so the player's confirm control must
        // still be disabled.
        unconfirmed(Robolectric.buildActivity(PdfPlayerActivity.class, pdf).setup().get());
        Thread.sleep(1100); // the list takes one tap a second (NoDoubleItemClickListener, on the wall clock)
        row(materials, 0).performClick();
        // The player class is not asserted for row 0, only that its confirm control is still
        // disabled.
        unconfirmed(Robolectric.buildActivity(JzPlayerActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().get());
    }

    private static void unconfirmed(android.app.Activity player) {
        TextView confirm = player.findViewById(R.id.tv_sub);
        // The OR inside assertFalse means both views must be disabled, and either one being
        // enabled fails the test.
        assertFalse(confirm.isEnabled() || player.findViewById(R.id.more).isEnabled());
        assertEquals("确认学习", confirm.getText().toString());
    }

    /** 押运员确认学完一份资料后，该资料的完成情况把他列在“已完成”里。 */
    @Test
    public void aConfirmedMaterialListsItsLearner() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE2, TestEnv.PASSWORD);
        TestEnv.Reply done = new TestEnv.Reply();
        // Reports data 2201 as finished for the logged-in user. A reply code of 0 is required
        // before the completion screen is opened.
        ExamService.getInstance().reqDataFinish(2201, 900000, 1, done);
        assertEquals(0, done.code());

        // The completion screen is keyed by the same data id 2201 that was just reported.
        CompletionActivity completion = Robolectric.buildActivity(CompletionActivity.class,
                new Intent().putExtra("dataId", 2201)).setup().get();
        RecyclerView finished = completion.findViewById(R.id.rv);
        TestEnv.await("who finished", () -> rows(finished) == 1);
        assertEquals("李师傅", text(row(finished, 0), R.id.name));
    }

    /** PDF 资料下载未完就离开学习页：下载完成后不再为已关闭的页开始倒计时和上报。 */
    @Test
    public void pdfLeftWhileDownloadingStartsNoCountdown() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        // The file is deleted first so that a fresh download has to run, and the wait below needs
        // the file to exist again.
        File file = new File(YFileHelper.getPathByName("F20000004002.pdf"));
        file.delete();
        TrainSubjectBean pdf = new TrainSubjectBean();
        pdf.setDataId(2102);
        pdf.setFileId("F20000004002");
        pdf.setFinished("0");
        pdf.setLearningTime(60000);
        // create() followed by destroy() leaves the download in flight after its page is already
        // gone.
        Robolectric.buildActivity(PdfPlayerActivity.class, new Intent().putExtra("data", pdf)).create().destroy();
        // Both conditions must hold: the file exists, and the transfer manager no longer reports
        // that id as downloading.
        TestEnv.await("the download over", () -> file.isFile() && !YueyunClient.getInstance().getZFileTransManager().isDownloading("F20000004002", 4));
        // Eleven seconds of main-looper time run whatever was posted when the download ended.
        // There is no assertion after this line, so the test passes when none of that work throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    /**
     * Casts the found view. An id that is missing or not a TextView makes the call throw.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
