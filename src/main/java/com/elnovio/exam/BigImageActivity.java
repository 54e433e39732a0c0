/*
 * Shows one image on a black background, identified by the "fileId" extra; showBigActivity starts
 * the screen with that extra set. A button closes the screen with result code 10010 for the caller
 * to inspect.
 */
package com.elnovio.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.exam.databinding.ActivityShowBigImageLayoutBinding;

public class BigImageActivity extends BaseActivity {

    private ActivityShowBigImageLayoutBinding binding;
    private String imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowBigImageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The id must be read before initView runs. If it is null or empty, initView returns
        // before loading the image and before wiring the button, so the button gets no listener.
        initGetIncoming();
        initView();
    }

    private void initGetIncoming(){
        imageId = getIntent().getStringExtra("fileId");
    }

    public static void showBigActivity(Context context,String imageId){
        Intent intent = new Intent(context,BigImageActivity.class);
        intent.putExtra("fileId",imageId);
        context.startActivity(intent);
    }

    private void initView(){
        if (TextUtils.isEmpty(imageId)){
            return;
        }
        binding.iv.setBackgroundColor(Color.parseColor("#000000"));

        // The image is loaded through YImageLoader's thumbnail call into the single image view.
        YImageLoader.getInstance().displayThumbImage(imageId,binding.iv);


        binding.btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(10010);
                finish();
            }
        });
    }

}
