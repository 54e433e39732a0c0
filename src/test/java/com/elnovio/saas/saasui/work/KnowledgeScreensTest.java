/*
 * Robolectric tests of the knowledge screens, run against the shared test environment after it is
 * started and logged into before each test. Each entry on the home screen is tapped, and the
 * search screen it starts is built from the recorded intent. A name is typed into that screen, the
 * single matching row is tapped, and the page address that row hands on is read. The expert screen
 * is checked only for its title.
 */
package com.elnovio.saas.saasui.work;

import static com.elnovio.saas.saasui.work.WorkRows.row;
import static com.elnovio.saas.saasui.work.WorkRows.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 知识库：按名称搜索 MSDS、安全知识和应急处置，打开所选条目的网页；专家在线页。 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void knowledgeIsFoundByNameAndOpensItsPage() throws Exception {
        MSDSActivity home = Robolectric.buildActivity(MSDSActivity.class).setup().get();
        // The entry is a ViewGroup whose first child holds its label, so the label is read through
        // getChildAt(0).
        assertEquals("安全知识卡", ((TextView) ((android.view.ViewGroup) home.findViewById(R.id.aqzsk)).getChildAt(0)).getText().toString());
        assertEquals("http://127.0.0.1/msds/11", open(home, R.id.msds, "汽油"));
        assertEquals("http://127.0.0.1/safe/21", open(home, R.id.aqzsk, "运输安全"));
        assertEquals("http://127.0.0.1/emergency/31", open(home, R.id.aqzy, "泄漏"));

        SafeSystemActivity expert = Robolectric.buildActivity(SafeSystemActivity.class).setup().get();
        assertEquals("专家在线", ((TextView) expert.findViewById(R.id.txt_title)).getText().toString());
    }

    /** the search screen behind the entry, the name typed, the page the first one found opens */
    private static String open(MSDSActivity home, int entry, String name) throws Exception {
        // The click records the started intent without launching anything. The activity class is
        // loaded by name from that intent, so each entry's own search screen is built with its
        // extras.
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText(name);
        RecyclerView found = search.findViewById(R.id.rv);
        // Typing triggers an asynchronous search, so the test waits until the adapter holds
        // exactly one item. A name matching several items would time out here.
        TestEnv.await(name + " found", () -> rows(found) == 1);
        row(found, 0).performClick();
        // The address is the protocolUrl extra of the intent that the tapped row starts.
        return shadowOf(search).getNextStartedActivity().getStringExtra("protocolUrl");
    }
}
