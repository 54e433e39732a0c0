/*
 * Drives the single-chat screen through each way of sending media and checks the result on the
 * wire or on screen. Most tests open the chat, tap a panel button and take the activity the chat
 * started for a result. They build that screen with Robolectric from the same intent, operate it,
 * and hand its result code and intent back to the chat. awaitSent then yields the outgoing
 * message, and push waits for the peer account to receive it. Voice and video are recorded with
 * raw touch events, advancing the main looper's clock between press and release; a peer opened in
 * try-with-resources is closed when its test ends.
 */
package com.elnovio.saas.chat.chatcompat;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.awaitSent;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.json;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.open;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.push;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.media.MediaStoreFixture;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.util.ImFileHttpUtil;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.LocationMapActivity;
import com.elnovio.saas.chat.forward.ForwardChoseActivity;
import com.elnovio.saas.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.saas.chat.photodisplay.ChatPhotoDisplayFragment;
import com.elnovio.saas.chat.choseposi.ChatChosePositionActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import me.rosuh.filepicker.FilePickerActivity;
import stubserver.Frame;

/** 单聊界面发图片、语音、相机录的视频、位置、文件：经各自的选择界面，消息到达线上的对方。 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaScreenTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
        // Mounted external storage and the granted permissions make the storage and permission
        // checks inside the album, file picker, recorder, camera and location code report success.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so screens opened by one test do not carry
        // into the next.
        TestEnv.closeScreens();
    }

    @Test
    public void pictureFromTheAlbumReachesThePeer() throws Exception {
        // A 64 by 48 picture in a Camera album of the shadow media store; the path returned here
        // is what the sent message must report as its send file path.
        String picture = new MediaStoreFixture().addPicture("Camera", "load.jpg", 64, 48);
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            SingleChatActivity chat = open();
            chat.binding.chatBar.btnMore.performClick();
            chat.binding.panelMore.photoLayout.performClick();

            // The album the chat just started for a result. Keeping the whole IntentForResult
            // keeps the intent that receiveResult uses to find the request code and route the
            // answer back to the chat.
            ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
            // setup() takes the album through create, start, resume and visible, as if the chat
            // had launched it.
            ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, album.intent).setup().get();
            final GridView pictures = grid.findViewById(R.id.gridview);
            // The grid fills in later; waiting for a count of exactly 1 assumes the fixture
            // picture is the only one in the store.
            TestEnv.await("the album", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return pictures.getAdapter() != null && pictures.getAdapter().getCount() == 1;
                }
            });
            // Clicks the image in a row the adapter builds fresh for position 0, rather than in a
            // child of the grid itself.
            pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.imageView1).performClick();
            // Confirms the choice; the grid then holds the result code and intent that are handed
            // to the chat next.
            grid.findViewById(R.id.right_txt_event_layout).performClick();
            shadowOf(chat).receiveResult(album.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

            IImMessage sent = awaitSent(chat);
            assertEquals(IImMessage.TYPE_PICTURE, sent.getMsgType());
            assertEquals(picture, sent.getSendFilePath());
            // The frame the peer receives must contain the uploaded file's id, so the picture
            // reaches the peer as an upload and not only as a local path.
            Frame push = push(li, 7, sent.getMsgIdFullBytes());
            assertTrue(push.text().contains(sent.getRealUploadFileId()));
        }
    }

    @Test
    public void heldRecordButtonSendsTheVoiceOnRelease() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            SingleChatActivity chat = open();
            chat.binding.chatBar.btnVoice.performClick();
            View record = chat.binding.panelVoice.ibtnAudioRecord;
            // The voice panel is driven by touch, not by click: a press at time 0, then 3.1 s of
            // main-looper time for any timers the recorder posts, then a release at 3100 ms.
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            record.dispatchTouchEvent(MotionEvent.obtain(0, 3100, MotionEvent.ACTION_UP, 10, 10, 0));

            IImMessage sent = awaitSent(chat);
            assertEquals(IImMessage.TYPE_AUDIO, sent.getMsgType());
            // A hold of 3100 ms is reported as a duration of 3.
            assertEquals(3, sent.getDuration());
            Frame push = push(li, 8, sent.getMsgIdFullBytes());
            assertTrue(push.text().contains(sent.getRealUploadFileId()));
        }
    }

    @Test
    public void aHoldTheSystemCancelsSendsNoVoice() throws Exception {
        SingleChatActivity chat = open();
        chat.binding.chatBar.btnVoice.performClick();
        View record = chat.binding.panelVoice.ibtnAudioRecord;
        // Press, then 1.1 s of looper time, then a cancel instead of a release; the message count
        // is taken just before the cancel, so only a message created by the cancel or later would
        // change it.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int messages = chat.mData.size();
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // 31 s of looper time lets any delayed task posted for the recording run. The real
        // one-second sleep gives background threads time to post back, and the last idle runs what
        // they posted; the count must still be unchanged after all this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages, chat.mData.size());
    }

    /** 相机画面按住拍摄键录像（按住被认出后录起），确定后视频消息到达对方，对方按文件 id 下载到的正是所录的文件。 */
    @Test
    public void heldCaptureButtonRecordsAVideoThePeerGets() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            SingleChatActivity chat = open();
            chat.binding.chatBar.btnMore.performClick();
            chat.binding.panelMore.cameraLayout.performClick();
            ShadowActivity.IntentForResult take = shadowOf(chat).getNextStartedActivityForResult();
            // The camera screen is built from the chat's own intent, just as the album is in the
            // picture test.
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, take.intent).setup().get();
            ViewGroup buttons = camera.findViewById(R.id.capture_layout);
            // Child 0 of capture_layout is pressed as the capture button and child 3 is clicked as
            // confirm, so both indices depend on the order of that layout's children.
            View capture = buttons.getChildAt(0);
            capture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // A 3.5 s hold, which the later assertion reports as a duration of 3.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            capture.dispatchTouchEvent(MotionEvent.obtain(0, 3500, MotionEvent.ACTION_UP, 10, 10, 0));
            buttons.getChildAt(3).performClick(); // confirm
            assertEquals(CameraActivity.RESULT_VIDEO, shadowOf(camera).getResultCode());
            // Hands RESULT_VIDEO back as the result code, the same value just asserted on the
            // camera.
            shadowOf(chat).receiveResult(take.intent, CameraActivity.RESULT_VIDEO, shadowOf(camera).getResultIntent());

            IImMessage sent = awaitSent(chat);
            assertEquals(IImMessage.TYPE_VIDEO, sent.getMsgType());
            assertEquals(3, sent.getDuration());
            assertTrue(push(li, 9, sent.getMsgIdFullBytes()).text().contains(sent.getRealUploadFileId()));
            File got = new File(RuntimeEnvironment.getApplication().getCacheDir(), "got.mp4");
            // createMsgFileHttpUrl turns the sent message into its download URL; the bytes fetched
            // from it are compared with the local send file.
            try (InputStream in = new URL(ImFileHttpUtil.createMsgFileHttpUrl(sent, false)).openStream()) {
                // Files.copy without options throws if got.mp4 already exists.
                Files.copy(in, got.toPath());
            }
            assertTrue(Arrays.equals(Files.readAllBytes(new File(sent.getSendFilePath()).toPath()), Files.readAllBytes(got.toPath())));
        }
    }

    @Test
    public void pickedFileReachesThePeer() throws Exception {
        // A small file in the external storage root, under the name the picker list is searched
        // for; only its presence and name matter.
        File file = new File(Environment.getExternalStorageDirectory(), "运单.pdf");
        Files.write(file.toPath(), "%PDF-1.4 运单".getBytes("UTF-8"));
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            SingleChatActivity chat = open();
            chat.binding.chatBar.btnMore.performClick();
            chat.binding.panelMore.sendFileLayout.performClick();

            ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
            FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
            // The picker's list is taken to be the first child of its content view.
            ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            int position = 0;
            // The search has no bound and compares each item with the file name, so the adapter's
            // items must be plain name strings and the file must be listed.
            while (!files.getItemAtPosition(position).equals("运单.pdf")) {
                position++;
            }
            // Clicks the found row with no view, using its position as the item id too; the
            // picker's result code and intent then go back to the chat.
            files.performItemClick(null, position, position);
            shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            IImMessage sent = awaitSent(chat);
            assertEquals(IImMessage.TYPE_FILE, sent.getMsgType());
            assertEquals("运单.pdf", sent.getSendFileName());
            Frame push = push(li, 10, sent.getMsgIdFullBytes());
            assertTrue(push.text().contains(sent.getRealUploadFileId()));
        }
    }

    @Test
    public void chosenPositionReachesThePeerAndItsRowOpensTheMap() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            SingleChatActivity chat = open();
            chat.binding.chatBar.btnMore.performClick();
            chat.binding.panelMore.locationLayout.performClick();
            ShadowActivity.IntentForResult chose = shadowOf(chat).getNextStartedActivityForResult();
            // Only checks which screen the chat launched; the position screen itself is never
            // built.
            assertEquals(ChatChosePositionActivity.class.getName(), chose.intent.getComponent().getClassName());
            // A hand-made result with address, latitude and longitude extras, delivered under
            // result code 7455.
            Intent position = new Intent().putExtra("address", "李家庄货场")
                    .putExtra("latitude", 31.25).putExtra("longitude", 121.5);
            shadowOf(chat).receiveResult(chose.intent, 7455, position);

            IImMessage sent = awaitSent(chat);
            assertEquals(IImMessage.TYPE_LOCATION, sent.getMsgType());
            assertTrue(push(li, 11, sent.getMsgIdFullBytes()).text().contains("李家庄货场"));

            RecyclerView list = chat.binding.rvChatList;
            // Measuring and laying out at 480 by 4000 px makes the list create row views; the last
            // child is then taken as the newest message.
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rl_location_content).performClick();
            Intent map = shadowOf(chat).getNextStartedActivity();
            assertEquals(LocationMapActivity.class.getName(), map.getComponent().getClassName());
            // A delta of 0 means the map must get exactly the coordinates that were sent, 31.25
            // and 121.5.
            assertEquals(31.25, map.getDoubleExtra("latitude", 0), 0);
            assertEquals(121.5, map.getDoubleExtra("longitude", 0), 0);
        }
    }

    @Test
    public void pictureRowOpensThePicturesOfTheChatAtThatPicture() throws Exception {
        final SingleChatActivity chat = open();
        // Two 40 by 30 PNG files are written to the cache and passed to onPreviewBack one after
        // the other, which sends them without any picker.
        for (String name : new String[]{"装货前.png", "装货后.png"}) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            chat.onPreviewBack(picture.getPath(), false);
        }
        TestEnv.await("both pictures sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int sent = 0;
                for (IImMessage m : chat.mData) {
                    // Counts picture messages whose status is 1; the wait ends only when both have
                    // reached it.
                    sent += m.getMsgType() == IImMessage.TYPE_PICTURE && m.getStatus() == 1 ? 1 : 0;
                }
                return sent == 2;
            }
        });
        RecyclerView list = chat.binding.rvChatList;
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The last laid-out row is taken as the second picture, so the display must open at index
        // 2 of 2.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.picture_content).performClick();
        Intent shown = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatPhotoDisplayActivity.class.getName(), shown.getComponent().getClassName());

        ChatPhotoDisplayActivity display = Robolectric.buildActivity(ChatPhotoDisplayActivity.class, shown).setup().get();
        assertEquals("2/2", ((TextView) display.findViewById(R.id.tv_index)).getText().toString());
        int pages = 0;
        // Counts the pager's display fragments. Each must find its picture, so tv_pic_not_exist
        // stays hidden on both.
        for (Fragment page : display.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChatPhotoDisplayFragment) {
                pages++;
                assertTrue(!page.getView().findViewById(R.id.tv_pic_not_exist).isShown()); // both pictures are there
            }
        }
        assertEquals(2, pages);
        // The back button must finish the display screen.
        display.findViewById(R.id.btn_back).performClick();
        assertTrue(display.isFinishing());
    }

    /** 在别的应用里分享一张图片到本应用：选择转发界面接下它，选定李师傅后图片发给他，打开与他的聊天。 */
    @Test
    public void pictureSharedFromAnotherAppReachesTheChosenFriend() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A share intent of the kind another app would send: JPEG type and a file URI in
        // EXTRA_STREAM.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        // Resolves the intent through the package manager. The match must be the forward screen,
        // and it must be exported, since otherwise other apps could not start it.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0);
        assertEquals(ForwardChoseActivity.class.getName(), target.activityInfo.name);
        assertTrue(target.activityInfo.exported);
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The peer first messages IID1, giving the logged-in account a chat with the peer for
            // the forward list to show.
            li.request(0x15, 6, IID1, "{\"m\":\"发张图来\"}");
            ForwardChoseActivity forward = Robolectric.buildActivity(ForwardChoseActivity.class,
                    share.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name)).setup().get();
            RecyclerView chats = forward.findViewById(R.id.rv_forward_list);
            TestEnv.await("李师傅 in the chats", () -> texts(chats, R.id.title).contains("李师傅"));
            // The row is picked by the index of its title among the child titles, which assumes
            // the children follow list order.
            chats.getChildAt(texts(chats, R.id.title).indexOf("李师傅")).performClick();
            // Confirms in the dialog the row click opened; the forward screen must then be
            // finishing.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
            assertTrue(forward.isFinishing());

            // The chat is not started by any screen the test holds, so its intent is read from the
            // application's shadow.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SingleChatActivity chat = TestEnv.screen(Robolectric.buildActivity(SingleChatActivity.class, opened));
            // the picture, sent (李师傅's message may come after it)
            IImMessage[] sent = new IImMessage[1];
            TestEnv.await("the picture sent", () -> {
                for (IImMessage m : chat.mData) {
                    sent[0] = picture.getPath().equals(m.getSendFilePath()) && m.getStatus() == 1 ? m : sent[0];
                }
                return sent[0] != null;
            });
            assertEquals(IImMessage.TYPE_PICTURE, sent[0].getMsgType());
            // Returns only once the peer has received the picture's frame; the frame itself is not
            // checked further.
            push(li, 7, sent[0].getMsgIdFullBytes());
        }
    }
}
