/*
 * Drives the contact label pages end to end against the test server: it befriends two fresh
 * accounts, creates a label holding one of them, adds the other and renames the label on its
 * detail page, then deletes it. Each page after the manager is reached by a click and picked up
 * with FriendUi.follow, and results between pages are handed back by hand. The manager is kept as
 * a controller so it can be paused and resumed after each child page closes, before its label row
 * is checked.
 */
package com.pelmerex.frienduikit.contactlabelmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.pelmerex.frienduikit.FriendUi;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.contactlabeldetail.ContactLabelDetailActivity;
import com.pelmerex.frienduikit.contactlabeluseradd.ContactLabelUserAddActivity;
import com.pelmerex.frienduikit.createcontactlabel.CreateContactLabelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** 通讯录标签：新建带成员的标签，改名、添加成员，删除标签；标签列表随之变化。 */
@RunWith(RobolectricTestRunner.class)
public class ContactLabelTest {

    @Before
    public void setUp() throws Exception {
        FriendUi.start();
    }

    @After
    public void tearDown() {
        FriendUi.closeAll();
    }

    @Test
    public void labelIsCreatedRenamedGivenMembersAndDeleted() throws Exception {
        // Both friends are registered before the driver logs in, because newAccount logs the SDK
        // out first and would end a session begun earlier.
        String first = FriendUi.newAccount("标签成员甲");
        String second = FriendUi.newAccount("标签成员乙");
        TestEnv.login(FriendUi.newAccount("管标签的司机"), TestEnv.PASSWORD);
        // Each Peer is a second connection logged in as one friend; try-with-resources closes both
        // even when an assertion fails.
        try (TestEnv.Peer a = new TestEnv.Peer(first, TestEnv.PASSWORD);
             TestEnv.Peer b = new TestEnv.Peer(second, TestEnv.PASSWORD)) {
            FriendUi.befriend(a);
            FriendUi.befriend(b);

            FriendRouterCons.startContactLabelManagerActivity();
            ActivityController<ContactLabelManagerActivity> manager = FriendUi.followController(ContactLabelManagerActivity.class);
            RecyclerView labels = manager.get().findViewById(R.id.rv_contact_label);

            // new label with the first friend
            manager.get().findViewById(R.id.tv_create_new_tag).performClick();
            CreateContactLabelActivity create = FriendUi.follow(CreateContactLabelActivity.class);
            ((EditText) create.findViewById(R.id.et_tag)).setText("夜班");
            RecyclerView friends = create.findViewById(R.id.rv_create_new_tag);
            // Waiting for the second friend's name makes sure the friend list has loaded before
            // indexOf looks for the first one.
            FriendUi.awaitShown(friends, "标签成员乙");
            FriendUi.row(friends, indexOf(friends, "标签成员甲")).findViewById(R.id.ll_label_create_item).performClick();
            create.findViewById(R.id.tv_confirm).performClick();
            FriendUi.awaitFinished(create);
            // Pauses and resumes the manager, as returning to it would, before its label row is
            // expected to read the label name with its member count, here 1.
            manager.pause().resume();
            FriendUi.awaitShown(labels, "夜班(1)");

            // its page: add the second friend, rename
            FriendUi.row(labels, 0).performClick();
            ContactLabelDetailActivity detail = FriendUi.follow(ContactLabelDetailActivity.class);
            RecyclerView members = detail.findViewById(R.id.rv_label_user);
            FriendUi.awaitShown(members, "标签成员甲");
            // Position 0 holds the one member, so position 1 is the row that opens the page for
            // adding members.
            FriendUi.row(members, 1).performClick();
            ContactLabelUserAddActivity add = FriendUi.follow(ContactLabelUserAddActivity.class);
            RecyclerView candidates = add.findViewById(R.id.rv_tag_user_add);
            FriendUi.awaitShown(candidates, "标签成员乙");
            // The first friend is already a member, so its selection icon is disabled on the add
            // page.
            assertEquals(false, FriendUi.row(candidates, indexOf(candidates, "标签成员甲")).findViewById(R.id.iv_select).isEnabled());
            FriendUi.row(candidates, indexOf(candidates, "标签成员乙")).findViewById(R.id.ll_container).performClick();
            add.findViewById(R.id.tv_confirm).performClick();
            ShadowActivity added = shadowOf(add);
            assertEquals(123, added.getResultCode());
            // The add page and the detail page are built separately, so the result is delivered by
            // hand; lastStarted is the intent the add page was built from, which lets the detail
            // page match it to its request.
            shadowOf(detail).receiveResult(FriendUi.lastStarted, added.getResultCode(), added.getResultIntent());
            FriendUi.awaitShown(members, "标签成员乙");
            ((EditText) detail.findViewById(R.id.et_tag)).setText("夜班车队");
            detail.findViewById(R.id.tv_confirm).performClick();
            FriendUi.awaitFinished(detail);
            manager.pause().resume();
            // After the rename and the added member, the label reads the new name with a count of
            // 2.
            FriendUi.awaitShown(labels, "夜班车队(2)");

            // delete it
            FriendUi.row(labels, 0).performClick();
            ContactLabelDetailActivity again = FriendUi.follow(ContactLabelDetailActivity.class);
            FriendUi.awaitShown(again.findViewById(R.id.rv_label_user), "标签成员乙");
            again.findViewById(R.id.tv_del_tag).performClick();
            FriendUi.clickInDialog(com.elnovio.baselib.R.id.dialog_sure_btn);
            FriendUi.awaitFinished(again);
            manager.pause().resume();
            // The label page was followed again above, so the manager is refreshed the same way;
            // the wait passes once no text on the list contains the old label name.
            TestEnv.await("no label left", () -> !FriendUi.shown(labels).contains("夜班"));
        }
    }

    /** The adapter position of the row that shows the text. */
    private static int indexOf(RecyclerView list, String text) {
        // Lays each position out in turn with FriendUi.row and reads its text; the first row
        // containing the text wins, and if none matches an AssertionError names the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = FriendUi.row(list, i);
            if (FriendUi.shown(row).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }
}
