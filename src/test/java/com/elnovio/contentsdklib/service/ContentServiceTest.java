/*
 * Starts the environment and logs in as the first phone, then walks the article flow: the managed
 * list of article bases, the details for those bases, and one article with its attachments. A
 * second test checks that an unknown content id is refused. Each callback writes into a
 * single-slot array; answer() polls until the slot is filled, takes the value and clears the slot,
 * so the same array carries the next request's answer. await() adds that an Integer, which the
 * error callbacks store, fails the test.
 */
package com.elnovio.contentsdklib.service;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.iservice.ContentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** 文章：如 ArticleListPresenter / ArticleDetailPresenter 调用，列表取 id（0x20），再取摘要与详情（0x19）。 */
@RunWith(RobolectricTestRunner.class)
public class ContentServiceTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void articleOfTheListOpensWithItsAttachments() {
        final Object[] got = new Object[1];
        ArticleManager.getService().reqSaasArticleList(1, new IArticleCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleBase> list) {
                got[0] = list;
            }

            @Override
            public void callbackErr(int errCode) {
                got[0] = errCode;
            }
        });
        List<ArticleBase> bases = await(got);
        // The first base is expected to be pinned (TOP), and that type must survive into the
        // details fetched next.
        assertEquals(ArticleBase.ArticleType.TOP, bases.get(0).getType());

        ContentManager.getService().reqArticleList(bases, new IContentCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleDetail> list) {
                got[0] = list;
            }

            @Override
            public void callbackErr(int errCode) {
                got[0] = errCode;
            }
        });
        List<ArticleDetail> details = await(got);
        // The detail list must match the base list in size, and its first entry carries the title
        // and the type of the first base.
        assertEquals(bases.size(), details.size());
        assertEquals("冬季危化品运输安全要点", details.get(0).getTitle());
        assertEquals(ArticleBase.ArticleType.TOP, details.get(0).getType());

        ContentManager.getService().reqArticleWithAttachs(details.get(0).getContentId(),
                new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
                    @Override
                    public void callbackSucc(ArticleDetailWithAttach detail) {
                        got[0] = detail;
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        got[0] = errCode;
                    }
                });
        ArticleDetailWithAttach article = await(got);
        // Four attachments are expected; the second carries file id P20000001002 and width 1080,
        // and the fourth carries a video thumbnail id.
        assertEquals(4, article.getmAttachs().size());
        assertEquals("P20000001002", article.getmAttachs().get(1).getFileId());
        assertEquals(1080, article.getmAttachs().get(1).getWidth());
        assertEquals("P20000001004", article.getmAttachs().get(3).getVideoThumbId());
    }

    @Test
    public void unknownArticleIsRefused() {
        final Object[] got = new Object[1];
        ContentManager.getService().reqArticleWithAttachs("C9999", new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
            @Override
            public void callbackSucc(ArticleDetailWithAttach detail) {
                got[0] = detail;
            }

            @Override
            public void callbackErr(int errCode) {
                got[0] = errCode;
            }
        });
        // Unlike await(), answer() returns the error code as it is, so the test can check that the
        // unknown id C9999 is refused with 11.
        assertEquals(11, answer(got));
    }

    /** waits for the callback, then takes its answer for the next request */
    private static Object answer(final Object[] got) {
        TestEnv.await("an answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        });
        Object value = got[0];
        // Clearing the slot makes the next poll wait for a new answer instead of seeing the
        // previous one at once.
        got[0] = null;
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(final Object[] got) {
        Object value = answer(got);
        // Error callbacks store the Integer code, so any Integer here means the request failed.
        // The unchecked cast below relies on the caller naming the type that the success callback
        // stored.
        assertTrue("answered with " + value, !(value instanceof Integer));
        return (T) value;
    }
}
