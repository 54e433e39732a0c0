/*
 * Robolectric tests of a training module's material list and of its video and PDF players. Each
 * test first opens the list for module 11 and waits for its two material titles. A row is tapped,
 * and the player named in the recorded intent is built from that intent. Study time is read
 * straight from the server through TrainingManager, so the video player's report can be checked
 * without any screen. The list's controller is paused and resumed to make the list reload, and the
 * PDF tests mark external storage as mounted before downloading.
 */
package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;
import com.elnovio.saas.trainingui.moddatadetail.TrainJzPlayerActivity;
import com.elnovio.saas.trainingui.moddatadetail.TrainPdfPlayerActivity;
import com.elnovio.saas.trainingui.moduledatalist.TrainingSubjectsActivity;
import com.elnovio.saas.trainingui.moduledatalist.TrainingSubjectsAdapter;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A module's materials; the video player reports the time studied every 10 s, and the next
 * time the player opens it counts on from there; the PDF player downloads its PDF and starts its study timer.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleStudyTest {

    /**
     * The controller is kept so tests can pause and resume the list, which makes it request its
     * first page again.
     */
    private ActivityController<TrainingSubjectsActivity> controller;
    private TrainingSubjectsActivity list;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingSubjectsActivity.class)
                .putExtra("moduleId", 11).putExtra("moduleName", "危险货物运输法规");
        controller = Robolectric.buildActivity(TrainingSubjectsActivity.class, intent).setup();
        list = controller.get();
        // The first title marks the list as loaded, and the second material's title must then be
        // present as well.
        Screens.awaitText(list.getWindow().getDecorView(), "危险货物道路运输规则解读");
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("押运员职责"));
    }

    @Test
    public void videoReportsTheTimeStudied() {
        // The server's current study time is read first, because earlier tests may have added to
        // it.
        long before = learned(2101);
        ActivityController<TrainJzPlayerActivity> player = open(0, TrainJzPlayerActivity.class);
        TextView seconds = player.get().findViewById(R.id.tv_count_down_second);
        // The seconds field shows the seconds part of the stored study time as two digits, e.g.
        // 65000 ms gives 65 % 60, shown as 05.
        assertEquals(String.format("%02d", before / 1000 % 60), seconds.getText().toString());
        assertTrue(Screens.texts(player.get().getWindow().getDecorView()).contains("危险货物道路运输规则解读"));

        // The wait checks both the real clock and the server value: the report is due after 10 s
        // of wall time, and the wait ends only once the server holds at least 10000 ms more.
        final long due = System.currentTimeMillis() + 10000;
        TestEnv.await("the first report, 10 s on", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > due && learned(2101) >= before + 10000;
            }
        });
        controller.pause();
        // The list is paused while the player is torn down and then resumed, which triggers a
        // reload carrying the new study time.
        player.pause().stop().destroy();
        controller.resume();
        TestEnv.await("the list again, with the time studied", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first row's learned time is read from the reloaded adapter data.
                return ((TrainingSubjectsAdapter) rows().getAdapter()).getData().get(0).getLearnedTime() >= before + 10000;
            }
        });
        player = open(0, TrainJzPlayerActivity.class);
        seconds = player.get().findViewById(R.id.tv_count_down_second);
        // The reopened player continues from the reported time: e.g. starting from 65000 ms, the
        // value becomes 75000 ms and shows 15.
        assertEquals(String.format("%02d", (before + 10000) / 1000 % 60), seconds.getText().toString());
    }

    @Test
    public void pdfIsDownloadedAndItsTimerRuns() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        ActivityController<TrainPdfPlayerActivity> player = open(1, TrainPdfPlayerActivity.class);
        assertTrue(Screens.texts(player.get().getWindow().getDecorView()).contains("押运员职责"));
        // The download lands at YFileHelper's path for that file name.
        final File pdf = new File(YFileHelper.getPathByName("F20000004002.pdf"));
        TestEnv.await("the PDF downloaded", () -> pdf.isFile() && pdf.length() > 0);
        // ISO-8859-1 maps each byte to one char, so the header bytes can be compared directly with
        // the text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        final TextView seconds = player.get().findViewById(R.id.tv_count_down_second);
        TestEnv.await("the study timer started", () -> seconds.getText().length() > 0);
        String started = seconds.getText().toString();
        // Advancing the main looper clock by two seconds runs two timer ticks. The seconds wrap at
        // 60, e.g. 59 becomes 01.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(String.format("%02d", (Integer.parseInt(started) + 2) % 60), seconds.getText().toString());
    }

    /** The PDF left while it still downloads: the download's end starts no study timer on the gone screen. */
    @Test
    public void pdfLeftWhileDownloadingStartsNoTimer() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        final File pdf = new File(YFileHelper.getPathByName("F20000004002.pdf"));
        // Deleting the file first forces a fresh download, so the screen can be gone while the
        // download runs.
        pdf.delete();
        rows().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The player is only created and then destroyed, so the download completes after its
        // screen is gone.
        Robolectric.buildActivity(TrainPdfPlayerActivity.class, shadowOf(list).getNextStartedActivity()).create().destroy();
        // The wait ends once the file exists and the transfer manager no longer reports the
        // download as running.
        TestEnv.await("the download over", () -> pdf.isFile() && !YueyunClient.getInstance().getZFileTransManager().isDownloading("F20000004002", 4));
        // Running all pending main-thread work lets any completion callback posted for the
        // destroyed screen execute, and a throw there would fail the test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The list left and resumed twice at once, so two first pages are in flight: each material is listed once. */
    @Test
    public void twoFirstPagesInFlightListEachMaterialOnce() {
        // Each resume requests the first page, so the replies to the two requests overlap.
        controller.pause().resume().pause().resume();
        final long sent = System.currentTimeMillis();
        // There is no marker for the second reply, so the test waits one second of real time.
        TestEnv.await("both replies", () -> System.currentTimeMillis() - sent > 1000);
        // The seeded module has two materials, so duplicates from the overlapping pages would
        // raise this count.
        assertEquals(2, ((TrainingSubjectsAdapter) rows().getAdapter()).getData().size());
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.rv);
    }

    /** Taps row n of the list and starts the player it asks for. */
    private <T extends android.app.Activity> ActivityController<T> open(int row, Class<T> player) {
        // The row's view holder must already be laid out, because findViewHolderForAdapterPosition
        // returns null otherwise.
        rows().findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(player.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(player, next).setup();
        // Idling after setup runs the work the player posted while starting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c;
    }

    /** The time studied of a material of module 11, as the server has it now. */
    private static long learned(final int dataId) {
        // A value of -1 means no reply yet, and an error stores the negated error code. A reply
        // that lacks the material also leaves -1, so the wait below would time out.
        final long[] ms = {-1};
        TrainingManager.getService().reqTrainingDatas(11, 1, new ITrainingCallback.TrainingDatasCallback() {
            @Override
            public void callbackSucc(List<TrainingDataBean> beans) {
                for (TrainingDataBean b : beans) {
                    if (b.getDataId() == dataId) {
                        ms[0] = b.getLearnedTime();
                    }
                }
            }

            @Override
            public void callbackErr(int errCode) {
                ms[0] = -errCode;
            }
        });
        TestEnv.await("the materials of module 11", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ms[0] != -1;
            }
        });
        return ms[0];
    }
}
