package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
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

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * #50: a module's materials; the video player reports the time studied every 10 s, and the next
 * time the player opens it counts on from there; the PDF player opens a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleStudyTest {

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
        Screens.awaitText(list.getWindow().getDecorView(), "危险货物道路运输规则解读");
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("押运员职责"));
    }

    @Test
    public void videoReportsTheTimeStudied() {
        long before = learned(2101);
        ActivityController<TrainJzPlayerActivity> player = open(0, TrainJzPlayerActivity.class);
        TextView seconds = player.get().findViewById(R.id.tv_count_down_second);
        assertEquals(String.format("%02d", before / 1000 % 60), seconds.getText().toString());
        assertTrue(Screens.texts(player.get().getWindow().getDecorView()).contains("危险货物道路运输规则解读"));

        final long due = System.currentTimeMillis() + 10000;
        TestEnv.await("the first report, 10 s on", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > due && learned(2101) >= before + 10000;
            }
        });
        controller.pause();
        player.pause().stop().destroy();
        controller.resume();
        TestEnv.await("the list again, with the time studied", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TrainingSubjectsAdapter) rows().getAdapter()).getData().get(0).getLearnedTime() >= before + 10000;
            }
        });
        player = open(0, TrainJzPlayerActivity.class);
        seconds = player.get().findViewById(R.id.tv_count_down_second);
        assertEquals(String.format("%02d", (before + 10000) / 1000 % 60), seconds.getText().toString());
    }

    @Test
    public void pdfOpensWithoutNativePdfium() throws Exception {
        FileOutputStream out = new FileOutputStream(YFileHelper.getPathByName("F20000004002.pdf"));
        out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes("UTF-8"));
        out.close();
        ActivityController<TrainPdfPlayerActivity> player = open(1, TrainPdfPlayerActivity.class);
        assertTrue(Screens.texts(player.get().getWindow().getDecorView()).contains("押运员职责"));
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.rv);
    }

    /** Taps row n of the list and starts the player it asks for. */
    private <T extends android.app.Activity> ActivityController<T> open(int row, Class<T> player) {
        rows().findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(player.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(player, next).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c;
    }

    /** The time studied of a material of module 11, as the server has it now. */
    private static long learned(final int dataId) {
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
