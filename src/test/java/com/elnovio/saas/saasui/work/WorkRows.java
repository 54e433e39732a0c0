package com.elnovio.saas.saasui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.saas.R;
import com.pelmerex.circleuikit.circlephotodisplay.CirclePhotoDisplayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The rows of the screens' lists (BaseQuickAdapter) in the work screen tests. */
public final class WorkRows {

    private WorkRows() {
    }

    /** the row's view at that adapter position, once the pending layout has run */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the items the list holds (no header, footer or empty view) */
    public static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** taps a picture: the viewer it opens shows the seeded picture (96 wide) from the file server */
    public static void assertPictureOpens(View picture) throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        picture.performClick();
        Intent routed = null;
        for (int i = 0; i < 500 && routed == null; i++, Thread.sleep(10)) { // ARouter starts it on the main thread
            shadowOf(Looper.getMainLooper()).idle();
            routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(CirclePhotoDisplayActivity.class.getName(), routed.getComponent().getClassName());
        Activity display = Robolectric.buildActivity(CirclePhotoDisplayActivity.class, routed).setup().get();
        SubsamplingScaleImageView shown = display.findViewById(R.id.zoom_view);
        TestEnv.await("the picture", () -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 96);
        assertFalse(display.findViewById(R.id.tv_pic_not_exist).isShown());
    }
}
