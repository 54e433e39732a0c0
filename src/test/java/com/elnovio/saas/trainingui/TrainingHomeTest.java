/*
 * Robolectric tests of the training home, signed in as PHONE1. The home first lists pending tasks,
 * and tapping study_layout switches to the modules tab. After recreate, that tab's search icon
 * must still start ModuleListSearchActivity.
 */
package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.trainingui.modulelist.ModuleListSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The training home lists my pending tasks, and on its other tab the training modules. */
@RunWith(RobolectricTestRunner.class)
public class TrainingHomeTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void homeListsMyTasksThenTheModules() {
        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The task's name appearing means the task list has loaded, while a module name must not
        // be visible yet.
        Screens.awaitText(root, "2024年第四季度安全培训");
        assertTrue(Screens.texts(root).contains("去学习"));
        assertFalse(Screens.texts(root).contains("应急处置"));

        activity.findViewById(R.id.study_layout).performClick();
        // Waiting for one module name means the modules have loaded before the other labels are
        // checked.
        Screens.awaitText(root, "危险货物运输法规");
        assertTrue(Screens.texts(root).contains("应急处置"));
        assertTrue(Screens.texts(root).contains("自主学习"));
    }

    /** Recreated (as after a rotation), the home keeps its pages, and search on the self-study tab opens the module search. */
    @Test
    public void recreatedHomeStillOpensTheModuleSearch() {
        ActivityController<TrainingActivity> home = Robolectric.buildActivity(TrainingActivity.class).setup();
        Screens.awaitText(home.get().getWindow().getDecorView(), "2024年第四季度安全培训");
        // The recreated instance is tapped at once, so the tab and the search icon must work on
        // the new instance's views.
        TrainingActivity activity = home.recreate().get();
        activity.findViewById(R.id.study_layout).performClick();
        activity.findViewById(R.id.right_img_event_layout).performClick();
        // Only the class of the started screen is checked; the screen itself is not launched.
        assertEquals(ModuleListSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
