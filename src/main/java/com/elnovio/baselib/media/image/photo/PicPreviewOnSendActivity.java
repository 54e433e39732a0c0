/*
 * Shows one picture before it is sent. On creation it takes the path in the "file_path" extra,
 * compresses it with Luban into the user directory under the source file's own name, and on
 * success shows the output in a PhotoDisplayFragment. A progress dialog covers the compression,
 * and a failure shows a tip and leaves the preview area empty. An icon toggles whether the
 * original picture is wanted. Send returns that flag with RESULT_OK; back finishes with no result
 * set.
 */
package com.elnovio.baselib.media.image.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.widget.TitleModule;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;

public class PicPreviewOnSendActivity extends BaseActivity {

    /**
     * Stays null until compression succeeds, because handlePicSuccess is the only place that
     * assigns it.
     */
    protected PhotoDisplayFragment picPreviewFragment;

    private TitleModule titleModule;
    protected ImageView ivSelectOriginalPic;
    /**
     * Starts false, is flipped by the icon, and is read only when send is pressed.
     */
    private boolean isOriginalPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview_on_send);
        initView();
    }

    private void initView() {
        titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(getString(R.string.preview));
        titleModule.setActionRightText(getString(R.string.send));
        // The result intent carries only the original-picture flag and no file path, so send works
        // whether or not compression has finished.
        titleModule.setRightEvent(v -> {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_IS_ORIGINAL_PIC", isOriginalPic);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // Back finishes without calling setResult, so the caller gets Android's default
        // RESULT_CANCELED.
        titleModule.setLeftEvent(v -> finish());


        ivSelectOriginalPic = findViewById(R.id.iv_select_original_pic);
        ivSelectOriginalPic.setOnClickListener(v -> {
            isOriginalPic = !isOriginalPic;
            ivSelectOriginalPic.setBackgroundResource(isOriginalPic ? R.drawable.icon_choosed : R.drawable.icon_choose_default);
        });

        String filepath = getIntent().getStringExtra("file_path");

        compressPic(filepath);
    }


    /**
     * Runs asynchronously: the listener's onStart, onSuccess and onError callbacks drive the
     * progress dialog and the preview, so initView returns before any result exists.
     */
    private void compressPic(final String filePath) {
        Luban.with(this)
                .load(filePath)
                .ignoreBy(80)
                .setTargetDir(YFileHelper.getUserDir() + "/")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for an empty path and for any path ending in .gif in any
                        // letter case, so "A.GIF" is excluded too.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String name) {
                        // The name Luban proposes is only logged; the returned name ignores it.
                        Log.d(TAG, "onTakepicComplete last name :" + name);
                        // keep the original file name of the source picture
                        return YFileHelper.getFileNameByPath(filePath);
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.d(TAG, "OnCompressListener onStart");
                        showProgress("处理中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The progress dialog is dismissed first on both the success and error
                        // paths, so it never stays open after a callback.
                        dismissProgress();

                        Log.d(TAG, "onTakepicComplete file path:" + file.getAbsolutePath());
                        handlePicSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        e.printStackTrace();
                        showTip("处理图片失败.");
                    }
                }).launch();
    }


    private void handlePicSuccess(File file) {
        // The file id is derived from the output file's name, and the rename listener made that
        // the source file's name.
        picPreviewFragment = PhotoDisplayFragment.newInstanceTcps(YFileHelper.getFileIdByName(file.getName()), "11", false);
        // replace rather than add, so another success swaps the preview instead of stacking a
        // second fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.pic_preview_fragment_container, picPreviewFragment).commit();
    }


}
