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
        screen.findViewById(R.id.tv_send).performClick();
        RecyclerView rows = screen.findViewById(R.id.rv_third_party);
        TestEnv.await("the order's row laid out", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = rows.getChildAt(0);
            return row != null && row.getHeight() > 0;
        });
        assertEquals("明早八点装货", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        TestEnv.await("sent", () -> "发送成功.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
