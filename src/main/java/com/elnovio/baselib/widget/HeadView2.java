package com.elnovio.baselib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.HeadLayoutBinding;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.UIUtils;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;

/**
 * The head picture of a user or group (head_layout). A user's head file id comes from the SDK;
 * the thumbnail is taken from the local files when it is there, else from the file server.
 */
public class HeadView2 extends FrameLayout {

    private final HeadLayoutBinding binding;

    public HeadView2(Context context) {
        this(context, null);
    }

    public HeadView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HeadLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvHead.setVisibility(GONE);
        binding.imgHead.setCornerRadius(UIUtils.dp2px(4));
    }

    /**
     * The head picture of the user, from the local file of its head when there is one.
     */
    public void displayHead(String userId) {
        String fileId = headFileId(userId);
        String path = fileId == null ? null : YFileHelper.getExistPathById(fileId);
        if (path != null && new File(path).exists()) {
            YImageLoader.getInstance().displayImageByPath(path, binding.imgHead);
        } else {
            displayThumbHttp(userId);
        }
    }

    /**
     * The thumbnail of the user's head: the local one, or the file server's.
     */
    public void displayThumbHead(String userId) {
        String fileId = headFileId(userId);
        if (fileId != null && YFileHelper.isThumbExist(fileId)) {
            YImageLoader.getInstance().displayThumbImage(fileId, binding.imgHead);
        } else {
            displayThumbHttp(userId);
        }
    }

    /**
     * The thumbnail of the user's head from the file server.
     */
    public void displayThumbHttp(String userId) {
        String fileId = headFileId(userId);
        YImageLoader.setTag(binding.imgHead, "http:" + fileId);
        if (fileId == null) {
            Glide.clear(binding.imgHead);
            binding.imgHead.setImageResource(R.drawable.auv_head);
            return;
        }
        Glide.with(getContext())
                .load(FileHttpUtil.getHeadUrl(fileId))
                .placeholder(R.drawable.auv_head_placeholder)
                .error(R.drawable.auv_head)
                .into(binding.imgHead);
    }

    /**
     * The group's head, combined from its members' heads into "group-" + groupId (HeadUtils).
     */
    public void displayGroupHead(String groupId) {
        String path = YFileHelper.getPicPath("group-" + groupId);
        if (path != null && new File(path).exists()) {
            YImageLoader.getInstance().displayImageByPath(path, binding.imgHead);
        } else {
            YImageLoader.getInstance().displayImageRes(R.drawable.auv_head, binding.imgHead);
        }
    }

    /**
     * A picture of the app's own, e.g. the add and remove tiles of a member grid.
     */
    public void displayImageRes(int resId) {
        YImageLoader.getInstance().displayImageRes(resId, binding.imgHead);
    }

    private static String headFileId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String fileId = SdkManager.getInstance().getHeadFileId(userId);
        return TextUtils.isEmpty(fileId) ? null : fileId;
    }
}
