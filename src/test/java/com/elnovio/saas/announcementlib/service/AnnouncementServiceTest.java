/*
 * Logs a user in, then drives the announcement service through its callbacks: it lists page 1,
 * reads the first announcement's detail, marks it read and reads the detail again, and separately
 * checks that marking id 9999 is answered with code 11. Each list or detail request writes its
 * answer into a one-slot array that answer() polls and then empties. So requests are made one at a
 * time, and each is followed by answer().
 */
package com.elnovio.saas.announcementlib.service;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.announcementlib.constant.IAnnouncementCallback;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.announcementlib.iservice.AnnouncementManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** 公告：如 AnnouncementPresenter / AnnouncementDetailPresenter 调用，列表、详情（附件）、标记已读。 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementServiceTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void announcementIsReadAndShownAsRead() {
        // Shared by the callbacks and answer(). Success stores the result and failure stores the
        // boxed error code, so a failed request shows up as a ClassCastException where the answer
        // is assigned to its typed variable.
        final Object[] got = new Object[1];
        AnnouncementManager.getService().reqAnnouncementList(1, new IAnnouncementCallback.AnnouncementListCallback() {
            @Override
            public void callbackSucc(List<AnnouncementBean> list) {
                got[0] = list;
            }

            @Override
            public void callbackErr(int errCode) {
                got[0] = errCode;
            }
        });
        List<AnnouncementBean> list = answer(got);
        // Throws if page 1 comes back empty; the title and attachment name asserted next belong to
        // whatever the server lists first.
        AnnouncementBean first = list.get(0);
        assertEquals("关于开展冬季安全大检查的通知", first.getTitle());
        assertEquals("冬季安全检查表.xlsx", first.getAttachs().get(0).getFileName());

        AnnouncementBean detail = detail(first.getAnnouncementId(), got);
        assertEquals(0, detail.getReadStatus());
        assertEquals(2, detail.getAnnouncementContents().size());

        TestEnv.Reply read = new TestEnv.Reply();
        AnnouncementManager.getService().reqAnnouncementReaded(first.getAnnouncementId(), read);
        assertEquals(0, read.code());
        // Same slot again: answer() emptied it after the first detail, so this waits for the new
        // detail rather than returning the old one, whose status was 0.
        assertEquals(1, detail(first.getAnnouncementId(), got).getReadStatus());
    }

    @Test
    public void unknownAnnouncementIsRefused() {
        TestEnv.Reply read = new TestEnv.Reply();
        AnnouncementManager.getService().reqAnnouncementReaded(9999, read);
        assertEquals(11, read.code());
    }

    private static AnnouncementBean detail(int id, final Object[] got) {
        AnnouncementManager.getService().reqAnnouncementDetail(id, new IAnnouncementCallback.AnnouncementDetailCallback() {
            @Override
            public void callbackSucc(AnnouncementBean bean) {
                got[0] = bean;
            }

            @Override
            public void callbackErr(int errCode) {
                got[0] = errCode;
            }
        });
        return answer(got);
    }

    @SuppressWarnings("unchecked")
    private static <T> T answer(final Object[] got) {
        TestEnv.await("an answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        });
        Object value = got[0];
        // Emptying the slot is what makes the next request's wait block until its own callback has
        // run.
        got[0] = null;
        return (T) value;
    }
}
