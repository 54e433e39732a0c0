/*
 * Runs the picker on top of the parent photo grid. Before the parent starts, the ImagePicker
 * settings are written into the launching intent, and the title gets a camera icon when showCamera
 * is on. procChoose either sends one picture to ClipImageActivity for cropping or returns the
 * selected paths as ImageItems. A camera photo replaces the selection and re-enters procChoose,
 * and a finished crop returns only the cropped file.
 */
package com.elnovio.baselib.media.image.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.clip.ClipImageActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.photochooser.MultiPhotoSelectActivity;
import com.elnovio.baselib.widget.TitleModule;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker screen set up by ImagePicker: the grid of all pictures of MultiPhotoSelectActivity,
 * one picture or up to selectLimit, a camera icon in the title when showCamera, and a crop of a
 * single picture when crop. The chosen pictures go back with ImagePicker.RESULT_CODE_ITEMS as
 * ImageItems under ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends MultiPhotoSelectActivity {

    /**
     * Request codes that let onActivityResult tell a camera result from a crop result.
     */
    private static final int REQ_CODE_CAMERA = 1001;
    private static final int REQ_CODE_CROP = 1002;

    private ImagePicker imagePicker;
    /**
     * Destination of the pending crop, kept here because the crop result is read from this field,
     * not from the returned intent.
     */
    private String cropPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        imagePicker = ImagePicker.getInstance();
        // Written before super.onCreate so the extras are already on the intent when the parent
        // sets itself up; single mode is the inverse of multiMode.
        getIntent().putExtra("IS_SINGLE", !imagePicker.isMultiMode());
        getIntent().putExtra("max_size_limit", imagePicker.getSelectLimit());
        super.onCreate(savedInstanceState);
        if (imagePicker.isShowCamera()) {
            new TitleModule(findViewById(R.id.title_container)).setActionRightIcon(android.R.drawable.ic_menu_camera);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_img_event_layout && imagePicker.isShowCamera()) {
            startActivityForResult(new Intent(this, CameraActivity.class), REQ_CODE_CAMERA);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void procChoose(boolean done) {
        // A choice that is not done only records RESULT_CANCELED and returns without building
        // items.
        if (!done) {
            setResult(RESULT_CANCELED);
            return;
        }
        // An empty selection finishes without setting an item result.
        if (selectedItems.isEmpty()) {
            finish();
            return;
        }
        if (imagePicker.isCrop() && !imagePicker.isMultiMode()) {
            // A new file in the cache directory for each crop, named by the current time in
            // milliseconds.
            cropPath = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            Intent intent = new Intent(this, ClipImageActivity.class);
            intent.putExtra("path", selectedItems.get(0));
            intent.putExtra("desPath", cropPath);
            // Height over width as a double so integer division cannot truncate it, e.g. 280 by
            // 280 gives 1.0 and 300 by 400 gives 0.75 rather than 0.
            intent.putExtra("scale", (double) imagePicker.getFocusHeight() / imagePicker.getFocusWidth());
            startActivityForResult(intent, REQ_CODE_CROP);
            return;
        }
        finishWithItems(selectedItems);
    }

    private void finishWithItems(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new ImageItem(path));
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera photo replaces the whole selection and goes through procChoose again, so in
        // single mode with crop on, it is cropped too.
        if (requestCode == REQ_CODE_CAMERA && resultCode == CameraActivity.RESULT_PHOTO && data != null) {
            selectedItems.clear();
            selectedItems.add(data.getStringExtra("picPath"));
            procChoose(true);
        } else if (requestCode == REQ_CODE_CROP) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> cropped = new ArrayList<>();
                cropped.add(cropPath);
                finishWithItems(cropped);
            } else {
                // A cancelled or failed crop drops the selection and leaves the grid open with no
                // item result.
                selectedItems.clear();
            }
        }
    }
}
