/*
 * Robolectric tests of the third-party screen. Each test starts the test environment, logs in as
 * the first phone account and opens ThirdPartyActivity. One test types an order and sends it. The
 * other has the second account send an order from a peer connection. Both read the list's first
 * row through firstRow, which keeps advancing the main looper until that row has been laid out.
 */
package com.elnovio.saas.minetab.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 第三方：发出的单子作为一行气泡显示在列表里，并送到服务器。 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyScreenTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void aSentOrderShowsAsARow() {
        ThirdPartyActivity screen = Robolectric.buildActivity(ThirdPartyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("明早八点装货");
        // The row is checked before the toast is awaited, so this assertion does not wait on the
        // server's confirmation message.
        screen.findViewById(R.id.tv_send).performClick();
        assertEquals("明早八点装货", firstRow(screen));
        TestEnv.await("sent", () -> "发送成功.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 李师傅发出的单子（推送给其他账号）显示在本机打开的第三方界面上。 */
    @Test
    public void anOrderAnotherSentShowsAsARow() throws Exception {
        ThirdPartyActivity screen = Robolectric.buildActivity(ThirdPartyActivity.class).setup().get();
        // The peer is closed as soon as its request returns; firstRow's polling then covers the
        // time the pushed order takes to reach this screen.
        try (TestEnv.Peer li = new TestEnv.Peer(TestEnv.PHONE2, TestEnv.PASSWORD)) {
            // The payload's m field holds the order text; the assertion below expects the row to
            // show exactly that text.
            li.request(0x40, 17, "", "{\"p\":1,\"m\":\"下午两点卸货\"}");
        }
        assertEquals("下午两点卸货", firstRow(screen));
    }

    /** the text of the list's first row, once it is laid out */
    private static String firstRow(ThirdPartyActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.rv_third_party);
        TestEnv.await("the order's row laid out", () -> {
            // Under Robolectric's paused main looper, posted adapter and layout work runs only
            // when the looper is advanced; each poll moves it 100 ms forward, and without this
            // step the row would never appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = rows.getChildAt(0);
            // A child with zero height exists but has not been laid out yet, so its text may not
            // be bound.
            return row != null && row.getHeight() > 0;
        });
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
    }
}
