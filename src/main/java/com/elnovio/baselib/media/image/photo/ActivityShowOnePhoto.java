/*
 * Shows one image full screen from a path passed in the launching Intent. jumpOne starts the
 * activity with the path under the "picPath" extra. onCreate removes the title bar, sets the
 * full-screen flag, inflates the layout and binds both views. initView then reads the extra and
 * hands it to the SubsamplingScaleImageView as a URI source.
 */
package com.elnovio.baselib.media.image.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;

/**
 * 单张图片
 */

public class ActivityShowOnePhoto extends BaseActivity{

    ImageButton btnBack;
    SubsamplingScaleImageView imgPicOne;
    private String picPath;


    public static void jumpOne(Context context, String picPath) {
        Intent intent = new Intent(context, ActivityShowOnePhoto.class);
        intent .putExtra("picPath", picPath);
        context.startActivity(intent );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView below, because Android rejects
        // window features requested after content has been added.
        requestWindowFeature(getWindow().FEATURE_NO_TITLE); //去掉标题栏
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_picture_one);

        btnBack = findViewById(R.id.btn_back_one);
        imgPicOne = findViewById(R.id.img_pic_one);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap anywhere on the image closes the screen, just as the back button does.
        imgPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last because it uses imgPicOne, which is only assigned by the findViewById calls
        // above.
        initView();
    }

    private void initView(){
        picPath = getIntent().getStringExtra("picPath");

        imgPicOne.setImage(ImageSource.uri(picPath));
    }
}
