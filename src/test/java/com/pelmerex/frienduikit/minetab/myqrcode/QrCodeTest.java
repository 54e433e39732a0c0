/*
 * Checks the personal QR code end to end under Robolectric. A fresh account opens its info screen
 * and follows the tap to its QR screen. The test reads the drawn bitmap back and decodes it with
 * ZXing, expecting userId= plus the account's own id. A second fresh account then logs in, and the
 * decoded Result is handed to the scanner screen through its completion callback. That must start
 * the friend detail screen for the first account, with source 2 and an add-friend button.
 */
package com.pelmerex.frienduikit.minetab.myqrcode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.elnovio.baselib.scan.ScannerActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.pelmerex.frienduikit.FriendUi;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.frienddetail.FriendDetailActivity;
import com.pelmerex.frienduikit.minetab.myinfo.ActivityMyInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 二维码：我的二维码里是 userId=我的id；另一个用户扫到它（扫描视图是替身，不会自己扫，
 * 这里把识别结果按扫描视图的回调交给扫码页）就打开我的资料页，来源为扫一扫。
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from a prepared environment, and tearDown's closeAll ends whatever it
        // opened so nothing carries into the next test.
        FriendUi.start();
    }

    @After
    public void tearDown() {
        FriendUi.closeAll();
    }

    @Test
    public void scanningMyCodeOpensMyProfile() throws Exception {
        TestEnv.login(FriendUi.newAccount("亮码的司机"), TestEnv.PASSWORD);
        String owner = YueyunClient.getInstance().getSelfId();
        ActivityMyInfo2 info = FriendUi.open(ActivityMyInfo2.class);
        info.findViewById(R.id.rl_my_qrcode).performClick();
        MyQrcodeActivity mine = FriendUi.follow(MyQrcodeActivity.class);
        FriendUi.awaitShown(mine.findViewById(R.id.tv_nick), "亮码的司机");
        final ImageView qr = mine.findViewById(R.id.iv_qrcode);
        // The image is set after the screen appears, so the cast below is attempted only once the
        // drawable is a BitmapDrawable.
        TestEnv.await("the QR code drawn", () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // ARGB pixels row by row with a stride equal to the width, the layout RGBLuminanceSource
        // reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Result code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
        assertEquals("userId=" + owner, code.getText());

        // A second account logs in so the scan comes from someone other than the code's owner,
        // which is why the detail screen is expected to offer adding a friend.
        TestEnv.login(FriendUi.newAccount("扫码的司机"), TestEnv.PASSWORD);
        ScannerActivity scanner = FriendUi.open(ScannerActivity.class);
        scanner.onScannerCompletion(code, ResultParser.parseResult(code), bitmap);
        FriendDetailActivity detail = FriendUi.follow(FriendDetailActivity.class);
        assertEquals(owner, FriendUi.lastStarted.getStringExtra("USER_ID"));
        assertEquals(2, FriendUi.lastStarted.getIntExtra("SOURCE", -1));
        FriendUi.awaitShown(detail.findViewById(android.R.id.content), "亮码的司机");
        FriendUi.awaitVisible(detail.findViewById(R.id.tv_add_friend));
    }
}
