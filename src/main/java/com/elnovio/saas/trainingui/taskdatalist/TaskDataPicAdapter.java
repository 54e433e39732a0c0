/*
 * Binds each TrainingFile in the list to the image view of its row, loading it with Glide either
 * from a server URL or from a local path.
 */
package com.elnovio.saas.trainingui.taskdatalist;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingui.R;
import com.dravivan.sdklib.utils.FileHttpUtil;

import java.util.List;

public class TaskDataPicAdapter extends BaseQuickAdapter<TrainingFile, BaseViewHolder> {

    public static final String TAG = "TaskDataPicAdapter";

    public TaskDataPicAdapter(List<TrainingFile> data) {
        super(R.layout.item_task_data_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainingFile bean) {
        Log.d(TAG, "convert: " + bean);
        // A non-empty real file id is resolved to a URL through FileHttpUtil. A null or empty id
        // means no server file is referenced, so the local path is loaded instead.
        if(!TextUtils.isEmpty(bean.getRealFileId())) {
            String fileUrl = FileHttpUtil.getPicUrl(bean.getRealFileId(), "2");
            Glide.with(mContext).load(fileUrl).into(((ImageView) holder.getView(R.id.iv)));
        }else {
            Glide.with(mContext).load(bean.getLocalPath()).into(((ImageView) holder.getView(R.id.iv)));
        }
    }
}
