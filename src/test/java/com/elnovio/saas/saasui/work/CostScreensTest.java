package com.elnovio.saas.saasui.work;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 费用：待结算/已结算、车辆账单、记一笔账、发票信息。 */
@RunWith(RobolectricTestRunner.class)
public class CostScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    /** 发票信息显示司机所在企业的开票资料。 */
    @Test
    public void invoiceShowsTheEnterprisesDetails() {
        FapiaoActivity activity = Robolectric.buildActivity(FapiaoActivity.class).setup().get();
        TextView taxNo = activity.findViewById(R.id.shuihao);
        TestEnv.await("the invoice", () -> "91310000MA1K000001".equals(taxNo.getText().toString()));
        assertEquals("华东危运物流有限公司", ((TextView) activity.findViewById(R.id.comp_name)).getText().toString());
        assertEquals("1001200300400500600", ((TextView) activity.findViewById(R.id.yhzh)).getText().toString());
    }
}
