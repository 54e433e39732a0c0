/*
 * Binds a single-image post's picture after the shared row fields. If the original is stored
 * locally, it is shown through its local thumbnail, which is created first when absent. Otherwise
 * a scaled image URL built from the server file id is loaded with Glide. viewType 1 pairs with the
 * adapter stub that inflates stub_circle_item_img, which holds iv_single_img_thumb.
 */
package com.pelmerex.circleuikit.circlemain.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.CircleContract;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;

public class ImgItemProvider extends CircleBaseItemProvider {
    public static final String TAG = ImgItemProvider.class.getSimpleName();

    public ImgItemProvider(CircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    public ImgItemProvider(CircleContract.Presenter presenter) {
        super(presenter);
    }


    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy data, int position) {
        super.convert(helper, data, position);
        ImageView singleImg = helper.getView(R.id.iv_single_img_thumb);
        // Assumes at least one attachment; get(0) throws on an empty list.
        CircleFile circleFile = data.getAttaths().get(0);
        String fullPath = circleFile.getLocalPath();
        // The local path is used only when it is non-empty and the file still exists on disk.
        if (!TextUtils.isEmpty(fullPath) && YFileUtils.isFileExist(fullPath)) {

            String fileId = circleFile.getLocalFileId();
            boolean exist = YFileHelper.isThumbExist(fileId);
            String thumbPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(fileId));

            if (exist) {
                YImageLoader.getInstance().displayThumbImage(fileId, singleImg);
            } else {
                // The thumbnail is written to thumbPath before display is requested, so
                // displayThumbImage can find it under fileId.
                ThunbnailUtils.generateThumbByPath(fullPath, thumbPath);
                YImageLoader.getInstance().displayThumbImage(fileId, singleImg);
            }

        } else {
            String imgurl = FileHttpUtil.getZoomPicUrl(circleFile.getRealFileId(), "2");
            YImageLoader.setTag(singleImg, imgurl);

            Log.d(TAG, "showImageThumbWithGlide: " + imgurl);
            // Shows auv_head_placeholder while loading and icon_photo_placeholder if the load
            // fails.
            Glide.with(mContext).load(imgurl)
                    .asBitmap()
                    .placeholder(R.drawable.auv_head_placeholder)
                    .error(R.drawable.icon_photo_placeholder)
                    .into(singleImg);
        }
        helper.addOnClickListener(R.id.iv_single_img_thumb);
    }

    @Override
    public int viewType() {
        return 1;
    }
}
