/*
 * Builds the picker, camera, crop, preview and player screens with Robolectric, fills a
 * MediaStoreFixture with generated JPEGs and drives clicks as a user would. When a screen starts
 * another for a result, the test takes the started intent from the shadow, builds the child with
 * it and hands the child's result back with receiveResult, so both sides of each exchange are
 * checked. Screens that load in the background are waited on with await, which idles the main
 * looper between checks. Previews are judged by the size of the bitmap they end up showing.
 */
package com.elnovio.baselib.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.CircleVideoPreviewActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.LocalPictureDisplayActivity;
import com.elnovio.baselib.media.image.LocalPictureDisplayFragment;
import com.elnovio.baselib.media.image.PictureDisplayActivity;
import com.elnovio.baselib.media.image.PictureDisplayFragment;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.clip.ClipImageActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.media.image.photo.PhotoDisplayActivity;
import com.elnovio.baselib.media.image.photo.PhotoDisplayFragment;
import com.elnovio.baselib.media.image.photochooser.Album;
import com.elnovio.baselib.media.image.photochooser.AlbumActivity;
import com.elnovio.baselib.media.image.photochooser.MultiPhotoSelectActivity;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.baselib.media.video.VideoPlayActivity;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.component.filetrans.ZFileTransManager;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

/** 相册选图、拍照、裁剪、预览图片与视频：各界面按应用清单启动，显示选中或预览的文件。 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /**
     * A new fixture per test, created after TestEnv.start; it holds the pictures the album screens
     * list.
     */
    private MediaStoreFixture media;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        media = new MediaStoreFixture();
    }

    @Test
    public void picksOnePictureFromTheAlbum() throws Exception {
        media.addPicture("Camera", "a.jpg", 64, 48);
        // This picture is added last, and clicking grid position 0 returns it, so the grid lists
        // the most recent first.
        String newest = media.addPicture("Camera", "b.jpg", 64, 48);
        ImagePicker picker = ImagePicker.getInstance();
        // ImagePicker is a shared instance, so each test sets the mode, crop and camera options
        // itself instead of inheriting them from an earlier test.
        picker.setMultiMode(false);
        picker.setCrop(false);
        picker.setShowCamera(false);

        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        clickPicture(grid, 0);

        ShadowActivity shadow = shadowOf(grid);
        // In single mode without crop, one click ends the grid with RESULT_CODE_ITEMS and exactly
        // one item.
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadow.getResultCode());
        ArrayList<ImageItem> items = items(shadow.getResultIntent());
        assertEquals(1, items.size());
        assertEquals(newest, items.get(0).path);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void picksSeveralPicturesOfOneAlbum() throws Exception {
        String a = media.addPicture("Camera", "a.jpg", 64, 48);
        String b = media.addPicture("Camera", "b.jpg", 64, 48);
        // A picture in a second folder makes two albums.
        media.addPicture("Screenshots", "s.jpg", 32, 32);

        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("max_size_limit", 9)).setup().get();
        final GridView albumGrid = albums.findViewById(R.id.gridview);
        // Albums load in the background, so the grid is awaited until both show; their order is
        // not relied on, and the Camera album's position is found by name.
        await(() -> albumGrid.getAdapter() != null && albumGrid.getAdapter().getCount() == 2);
        int camera = ((Album) albumGrid.getAdapter().getItem(0)).getName().equals("Camera") ? 0 : 1;
        albumGrid.performItemClick(null, camera, camera);

        // The album click starts the picture screen for a result; that intent is reused to build
        // the screen here.
        Intent open = shadowOf(albums).getNextStartedActivityForResult().intent;
        MultiPhotoSelectActivity pictures = Robolectric.buildActivity(MultiPhotoSelectActivity.class, open).setup().get();
        // Position 1 is picked before position 0, and the confirmed "photos" list still comes back
        // as a then b.
        clickPicture(pictures, 1);
        clickPicture(pictures, 0);
        pictures.findViewById(R.id.right_txt_event_layout).performClick();
        assertTrue(pictures.isFinishing());

        // Handing the picture screen's result back is what lets the album screen finish with
        // RESULT_OK.
        shadowOf(albums).receiveResult(open, Activity.RESULT_OK, shadowOf(pictures).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        assertEquals(Arrays.asList(a, b), shadowOf(albums).getResultIntent().getStringArrayListExtra("photos"));
        assertTrue(albums.isFinishing());
    }

    @Test
    public void takesAPhotoWithTheCameraOfThePicker() throws Exception {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(false);
        picker.setCrop(false);
        picker.setShowCamera(true);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        grid.findViewById(R.id.right_img_event_layout).performClick();

        // The right-hand button of the grid opens CameraActivity for a result.
        Intent open = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        ViewGroup buttons = camera.findViewById(R.id.capture_layout);
        buttons.getChildAt(0).performClick(); // capture
        buttons.getChildAt(3).performClick(); // confirm
        assertEquals(CameraActivity.RESULT_PHOTO, shadowOf(camera).getResultCode());
        String photo = shadowOf(camera).getResultIntent().getStringExtra("picPath");
        // The confirmed photo path must name a file that is not empty.
        assertTrue(new File(photo).length() > 0);

        // Once the camera result reaches it, the grid returns that photo as its single item.
        shadowOf(grid).receiveResult(open, CameraActivity.RESULT_PHOTO, shadowOf(camera).getResultIntent());
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(grid).getResultCode());
        assertEquals(photo, items(shadowOf(grid).getResultIntent()).get(0).path);
    }

    @Test
    public void cropsThePickedPictureBeforeHandingItBack() throws Exception {
        String picked = media.addPicture("Camera", "big.jpg", 400, 300);
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(false);
        picker.setCrop(true);
        picker.setShowCamera(false);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        clickPicture(grid, 0);

        // With crop on, the click opens ClipImageActivity with the picked path and a desPath for
        // the output.
        Intent open = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(picked, open.getStringExtra("path"));
        // visible() attaches the window, so the clip screen's views are laid out before the crop
        // is confirmed.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, open).setup().visible().get();
        clip.findViewById(R.id.right_txt_event_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        File cropped = new File(open.getStringExtra("desPath"));
        // The crop is written to the desPath the grid chose, not back over the picked file.
        assertTrue(cropped.length() > 0);

        shadowOf(grid).receiveResult(open, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(grid).getResultCode());
        // The grid hands back the cropped file in place of the picked one.
        assertEquals(cropped.getAbsolutePath(), items(shadowOf(grid).getResultIntent()).get(0).path);
    }

    @Test
    public void previewsLocalPicturesFromTheChosenOne() throws Exception {
        String first = media.addPicture("Camera", "a.jpg", 32, 32);
        String second = media.addPicture("Camera", "b.jpg", 64, 48);
        // INDEX 1 opens the preview on the second of the two paths.
        Intent intent = new Intent().putStringArrayListExtra("FILE_PATHS", new ArrayList<>(Arrays.asList(first, second)))
                .putExtra("INDEX", 1);
        LocalPictureDisplayActivity preview = Robolectric.buildActivity(LocalPictureDisplayActivity.class, intent)
                .setup().visible().get();
        // Idling runs the work the pager posted, so its pages exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The label counts from 1, so position 1 of 2 shows "2/2".
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.pager_picture);
        assertEquals(1, pager.getCurrentItem());
        // The page is found by its path because the pager also keeps the neighbouring page; 64x48
        // is the second picture's size.
        assertShows(pageShowing(preview, second), 64, 48);
        assertTrue(!((View) pageShowing(preview, second).getParent()).findViewById(R.id.tv_pic_not_exist).isShown());
    }

    @Test
    public void previewsAPictureKeptUnderItsFileId() throws Exception {
        // nanoTime keeps the file id unique, so no file from an earlier run sits under the same
        // name.
        String fileId = "P2" + System.nanoTime();
        // The JPEG is written where YFileHelper names the picture for this id, so the preview
        // finds it locally.
        MediaStoreFixture.writeJpeg(YFileHelper.newFileByName(YFileHelper.makePicName(fileId)), 40, 30);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoDisplayActivity.jumpTcp(caller, 0, new ArrayList<>(Collections.singletonList(fileId)), "21");
        // jumpTcp only starts the screen from the caller; its intent is taken from the caller's
        // shadow and built here.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PhotoDisplayActivity preview = Robolectric.buildActivity(PhotoDisplayActivity.class, intent).setup().visible().get();

        SubsamplingScaleImageView page = zoomView(page(preview, PhotoDisplayFragment.class));
        // The picture loads in the background, so the view is polled until it has a drawable.
        await(() -> page.getDrawable() != null);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
        assertShows(page, 40, 30);
    }

    @Test
    public void previewsAnUploadedPictureFromTheFileServer() throws Exception {
        // The upload goes through a logged-in session.
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pound.jpg");
        MediaStoreFixture.writeJpeg(picture, 50, 20);
        final FileTransferParam[] uploaded = new FileTransferParam[1];
        // Only onSuccess is overridden, so a failed upload ends in the await timing out.
        ZFileTransManager.getInstance().upload("local" + System.nanoTime(), FileHttpUtil.DATA_FILE_PURPOSE, 1,
                picture.getPath(), new FTransObserver() {
                    @Override
                    public void onSuccess(FileTransferParam param, int code) {
                        uploaded[0] = param;
                    }
                });
        TestEnv.await("the upload", () -> uploaded[0] != null);

        // The preview gets the id the server assigned to the upload, so the picture has to come
        // from the file server.
        Intent intent = new Intent().putStringArrayListExtra("FILE_IDS",
                new ArrayList<>(Collections.singletonList(uploaded[0].getRealUploadfileId())));
        PictureDisplayActivity preview = Robolectric.buildActivity(PictureDisplayActivity.class, intent).setup().visible().get();
        SubsamplingScaleImageView page = zoomView(page(preview, PictureDisplayFragment.class));
        await(() -> page.getDrawable() != null);
        assertShows(page, 50, 20);
        assertTrue(!((View) page.getParent()).findViewById(R.id.tv_pic_not_exist).isShown()); // the picture is there
    }

    @Test
    public void playsAVideoFullScreen() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // An empty file is enough, since only the path the VideoView receives is checked.
        new FileOutputStream(video).close();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.actionLuanch(caller, video.getPath(), true);

        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // The VideoView is found by a search of the whole view tree rather than by id.
        VideoView view = findView(player.getWindow().getDecorView(), VideoView.class);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
    }

    @Test
    public void previewsARecordedVideoOnceItsSurfaceExists() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.mp4");
        new FileOutputStream(video).close();
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // registers a 3000 ms duration for the file's path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        final MediaPlayer[] created = new MediaPlayer[1];
        // Captures the MediaPlayer the screen creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        CircleVideoPreviewActivity preview = Robolectric.buildActivity(CircleVideoPreviewActivity.class,
                new Intent().putExtra("path", video.getPath())).setup().get();
        SurfaceView surface = preview.findViewById(R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Robolectric never creates the surface, so the test calls surfaceCreated on each
        // registered callback, going over a copy in case a callback changes the list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }

        // The player is created only once the surface exists; it must be set to the file and
        // prepared.
        assertNotNull(created[0]);
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(created[0]).getDataSource());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(created[0]).getState());
    }

    /**
     * Returns the zoom view of the local preview page whose FILE_PATH argument equals path, and
     * fails if there is none.
     */
    private static SubsamplingScaleImageView pageShowing(LocalPictureDisplayActivity preview, String path) {
        for (Fragment page : preview.getSupportFragmentManager().getFragments()) {
            if (page instanceof LocalPictureDisplayFragment && path.equals(page.getArguments().getString("FILE_PATH"))) {
                return zoomView(page);
            }
        }
        throw new AssertionError("no page for " + path);
    }

    /**
     * Returns the first fragment of the given type, or fails.
     */
    private static Fragment page(FragmentActivity preview, Class<? extends Fragment> type) {
        for (Fragment page : preview.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Requires the fragment's view to exist already.
     */
    private static SubsamplingScaleImageView zoomView(Fragment page) {
        return page.getView().findViewById(R.id.zoom_view);
    }

    /**
     * Expects a BitmapDrawable and compares the decoded bitmap's size; any other drawable type
     * fails the cast.
     */
    private static void assertShows(ImageView view, int width, int height) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    /**
     * Depth-first, root included; returns the first match, or null if the tree has none.
     */
    private static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the adapter holds more than position items before building that cell.
     */
    private static void clickPicture(Activity activity, int position) throws Exception {
        final GridView grid = activity.findViewById(R.id.gridview);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        ListAdapter adapter = grid.getAdapter();
        // The cell comes straight from getView, so the click goes through the handling it set up
        // without the grid laying out its children.
        View cell = adapter.getView(position, null, grid);
        cell.findViewById(R.id.imageView1).performClick();
    }

    /**
     * The result extra is read back as the list of ImageItem the picker put in it.
     */
    @SuppressWarnings("unchecked")
    private static ArrayList<ImageItem> items(Intent result) {
        return (ArrayList<ImageItem>) result.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
    }

    /** Runs the main looper until the screen's loader (a background task) has delivered. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Gives up after 5 s; the condition is checked after each idle and before the deadline,
        // and the sleep lets background loaders make progress.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
