/*
 * Tests of the address book screens, logged in as the first phone account. One test opens a
 * department, then a team, then that team's staff; each screen is built from the intent the
 * previous screen recorded when its row was clicked. The other test opens the friend list and has
 * the third account send a friend request through a peer. It then opens the requests screen and
 * deletes the request with a long click and the dialog's confirm button. The helpers item, shown
 * and name add the adapter's header count, so index 0 always means the first data item.
 */
package com.elnovio.saas.saasui.addressbook;

import static com.elnovio.saas.saasui.work.WorkRows.row;
import static com.elnovio.saas.saasui.work.WorkRows.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.module.friend.dao.FriendDataRepository;
import com.elnovio.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Frame;

/** 通讯录：部门逐级打开到员工；好友列表；新的好友申请显示并可删除。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AddressBookScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void departmentsOpenDownToTheirStaff() {
        AddressbookActivity book = Robolectric.buildActivity(AddressbookActivity.class).setup().get();
        RecyclerView top = book.findViewById(R.id.rv_address_book);
        TestEnv.await("the departments", () -> rows(top) == 3);
        // Data index 1 is the second department, reached past any header rows through the item
        // helper.
        assertEquals("运输部", name(top, 1, R.id.addressbook_dep_name));
        item(top, 1).performClick();

        // getNextStartedActivity removes the intent it returns, so the next call returns only an
        // activity started after this one.
        AddrDepartmentActivity transport = Robolectric.buildActivity(AddrDepartmentActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        RecyclerView lower = transport.findViewById(R.id.rv_addr_dept_list);
        TestEnv.await("the teams of 运输部", () -> rows(lower) == 2);
        assertEquals("一车队", name(lower, 0, R.id.addressbook_dep_name));
        item(lower, 0).performClick();

        AddrDepartmentActivity team = Robolectric.buildActivity(AddrDepartmentActivity.class,
                shadowOf(transport).getNextStartedActivity()).setup().get();
        RecyclerView staff = team.findViewById(R.id.rv_addr_dept_list);
        // the staff come first, the (here no) teams after them; then the list is shown
        TestEnv.await("the staff of 一车队", () -> "李师傅".equals(shown(staff, 1, R.id.name)));
        assertEquals("张师傅", name(staff, 0, R.id.name));
        // The count label reflects the two staff above.
        assertEquals("共 2 人", ((TextView) team.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void friendsAndNewFriendRequestsAreListed() throws Exception {
        AddressbookActivity book = Robolectric.buildActivity(AddressbookActivity.class).setup().get();
        book.findViewById(R.id.ll_friend_list).performClick();
        AddrFriendListActivity friends = Robolectric.buildActivity(AddrFriendListActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_friend_list);
        // the friends come first, their names when the users' details are in
        TestEnv.await("the friends", () -> "李师傅".equals(shown(list, 0, R.id.friend_list_name)));

        // the dispatcher asks to be the driver's friend
        try (TestEnv.Peer dispatcher = new TestEnv.Peer(TestEnv.PHONE3, TestEnv.PASSWORD)) {
            // errcode 0 means the server accepted the request; it is checked while the peer is
            // still open.
            Frame f = dispatcher.request(0x13, 2, TestEnv.IID1, "{\"d\":\"我是王调度\"}");
            assertEquals(0, f.errcode);
        }
        // The requests screen is built only after the pushed invite is stored, because the screen
        // reads that store when it is created.
        TestEnv.await("the request pushed", () -> FriendDataRepository.getInstance().queryInvites() != null);
        AddrAddFriendActivity requests = Robolectric.buildActivity(AddrAddFriendActivity.class).setup().get();
        RecyclerView invites = requests.findViewById(R.id.rv_notify_list);
        TestEnv.await("the request", () -> rows(invites) == 1);
        assertEquals("王调度", name(invites, 0, R.id.name));
        // A pending request's status view shows the accept label.
        assertEquals("同意", name(invites, 0, R.id.tv_status));
        // The long click on the row's content view opens a confirmation dialog; its sure button
        // performs the delete.
        item(invites, 0).findViewById(R.id.ll_content).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        // the request leaves the screen at once, and the store the list is read from
        assertEquals(0, rows(invites));
        TestEnv.await("the request deleted", () -> FriendDataRepository.getInstance().queryInvites() == null);
    }

    /** the row of data item i (after the list's header) */
    private static View item(RecyclerView list, int i) {
        // For example, with one header, item(list, 0) is adapter position 1.
        return row(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + i);
    }

    /** the text of that view of row i as the list shows it now, or null */
    private static String shown(RecyclerView list, int i, int id) {
        // Running the looper's pending tasks first makes the view holder reflect the adapter's
        // latest data.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // helper returns null instead of throwing and can be polled inside await.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + i);
        TextView text = row == null ? null : row.itemView.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Unlike shown, this throws if the row or view is missing, so it is called only after an await
     * has seen the list filled.
     */
    private static String name(RecyclerView list, int i, int id) {
        return ((TextView) item(list, i).findViewById(id)).getText().toString();
    }
}
