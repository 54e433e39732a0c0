/*
 * Robolectric test of the create-group screen. It searches the friends list for the peer, selects
 * the hit, confirms, and then reads the group push the peer's client receives. The shown helper
 * advances the main looper by 100 ms on each call and reports whether the list's first row is laid
 * out with a height. As a result, every await poll moves the layout forward until rows become
 * visible.
 */
package com.elnovio.saas.chat.creategroup;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCreateGroupNewBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** 发起群聊：搜索好友选中后确定，服务端建群并通知被拉入的成员。 */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupScreenTest {

    /**
     * Logs in the first account before the screen is built.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void friendPickedFromTheSearchJoinsTheNewGroup() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // Built with no intent, so the screen loads its own lists once set up.
            final CreateGroupNewActivity create = Robolectric.buildActivity(CreateGroupNewActivity.class).setup().get();
            final ActivityCreateGroupNewBinding binding = create.getBinding();
            // on the 320x470dp screen: the friends and colleagues listed, then the search over them
            TestEnv.await("the list shown", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(binding.rvFriendList);
                }
            });
            binding.etUserName.requestFocus();
            TestEnv.await("李师傅 in the search", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The text is set again on every poll, so each attempt reruns the search over
                    // whatever lists have loaded by then.
                    binding.etUserName.setText("李");
                    // >= 1: a friend who is also a colleague is listed once more when the company's list is in
                    return binding.rvSearchFriendList.getAdapter().getItemCount() >= 1 && shown(binding.rvSearchFriendList);
                }
            });
            RecyclerView found = binding.rvSearchFriendList;
            assertEquals("李师傅", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            // Clicking the row's item layout selects it, and the confirm label then counts one
            // selection.
            found.getChildAt(0).findViewById(R.id.ll_group_create_item).performClick();
            assertEquals("确定(1)", binding.tvConfirm.getText().toString());
            // a second search lists its matches too
            binding.etUserName.requestFocus();
            binding.etUserName.setText("李");
            TestEnv.await("the second search's rows", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(found);
                }
            });

            // Confirming after the second search checks that the earlier selection survived the
            // new search.
            binding.tvConfirm.performClick();
            TestEnv.await("the screen closed", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waiting for isFinishing puts the peer's read after the screen has ended its
                    // create step.
                    return create.isFinishing();
                }
            });
            // In the peer's 0x17/6 push, x is the first account's id and u lists two users, with
            // the peer second.
            JsonObject joined = JsonParser.parseString(li.push(0x17, 6).text()).getAsJsonObject();
            assertEquals(IID1, joined.get("x").getAsString());
            JsonArray users = joined.getAsJsonArray("u");
            assertEquals(2, users.size());
            assertEquals(IID2, users.get(1).getAsJsonObject().get("x").getAsString());
        }
    }

    /** The list's first row is shown with its height, once the frames (the clock's) have laid the window out. */
    private static boolean shown(RecyclerView list) {
        // Each call moves the clock 100 ms. A row with zero height still counts as not shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = list.getChildAt(0);
        return first != null && first.isShown() && first.getHeight() > 0;
    }
}
