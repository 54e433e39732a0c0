/*
 * Robolectric tests of the module search and of a module's material search, each signed in as
 * PHONE1. Setting text in et_search is all a test does to search. Results are awaited as visible
 * texts, and a non-matching name must be absent. Two tests set two words back to back and read the
 * adapter's data, waiting until its last entry belongs to the second word and then requiring
 * exactly one entry.
 */
package com.elnovio.saas.trainingui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingui.moduledatalist.ModuleDataListSearchActivity;
import com.elnovio.saas.trainingui.modulelist.ModuleListSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Typing into the searches lists the modules, and a module's materials, whose names hold the words. */
@RunWith(RobolectricTestRunner.class)
public class TrainingSearchTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void moduleSearchListsTheMatchingModules() {
        ModuleListSearchActivity activity = Robolectric.buildActivity(ModuleListSearchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.et_search)).setText("应急");
        Screens.awaitText(root, "应急处置");
        // Once the match is shown, a module without the word must not be among the visible texts.
        assertFalse(Screens.texts(root).contains("危险货物运输法规"));
    }

    @Test
    public void materialSearchListsTheMatchingMaterialsOfTheModule() {
        // The material search works within one module, given by the moduleId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleDataListSearchActivity.class).putExtra("moduleId", 11);
        ModuleDataListSearchActivity activity = Robolectric.buildActivity(ModuleDataListSearchActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.et_search)).setText("押运");
        Screens.awaitText(root, "押运员职责");
        assertFalse(Screens.texts(root).contains("危险货物道路运输规则解读"));
    }

    /** Two words typed quickly, so two first pages are in flight: only the last word's modules are listed. */
    @Test
    public void twoModuleWordsTypedQuicklyListOnlyTheLastWordsModules() {
        ModuleListSearchActivity activity = Robolectric.buildActivity(ModuleListSearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        // Setting both words with no wait in between leaves the first word's request in flight
        // when the second is made.
        search.setText("法规");
        search.setText("应急");
        RecyclerView found = activity.findViewById(R.id.rv);
        List<TrainingModuleBean> shown = ((BaseQuickAdapter<TrainingModuleBean, ?>) found.getAdapter()).getData();
        // The wait ends when the list's last entry is the second word's module; the size check
        // then rules out any entry left from the first word.
        TestEnv.await("the modules of 应急", () -> !shown.isEmpty() && "应急处置".equals(shown.get(shown.size() - 1).getModuleName()));
        // One entry is expected because only one module matches 应急, as the single-word search
        // above also shows.
        assertEquals(1, shown.size());
    }

    /** Two words typed quickly, so two first pages are in flight: only the last word's materials are listed. */
    @Test
    public void twoMaterialWordsTypedQuicklyListOnlyTheLastWordsMaterials() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleDataListSearchActivity.class).putExtra("moduleId", 11);
        ModuleDataListSearchActivity activity = Robolectric.buildActivity(ModuleDataListSearchActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("解读");
        search.setText("押运");
        RecyclerView found = activity.findViewById(R.id.rv);
        List<TrainingDataBean> shown = ((BaseQuickAdapter<TrainingDataBean, ?>) found.getAdapter()).getData();
        // As with modules, the last entry must be the second word's material and nothing from the
        // first word may remain.
        TestEnv.await("the materials of 押运", () -> !shown.isEmpty() && "押运员职责".equals(shown.get(shown.size() - 1).getDataTitle()));
        assertEquals(1, shown.size());
    }
}
