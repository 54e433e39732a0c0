/*
 * Binds each check item into a list row. The row shows a pass/fail status with its colour, an
 * optional remark and the title. When the item has file ids, it also shows a strip of images. A
 * tap on one of those images goes to the optional listener as the row position plus the image
 * index.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.Arrays;
import java.util.List;

public class VecheckResultAdapter extends BaseQuickAdapter<CheckFailedBean, BaseViewHolder> {

    public void setOnCheckItemImgClickListener(OnCheckItemImgClickListener onCheckItemImgClickListener) {
        this.onCheckItemImgClickListener = onCheckItemImgClickListener;
    }

    /**
     * Null until setOnCheckItemImgClickListener is called; image taps are ignored while it is
     * null.
     */
    OnCheckItemImgClickListener onCheckItemImgClickListener;
    interface OnCheckItemImgClickListener{
        void onCheckItemImgClick(int pos,int imgPos);
    }

    public VecheckResultAdapter(List<CheckFailedBean> list) {
        super(R.layout.item_vecheck_result, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckFailedBean item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        // Only isPass equal to 1 counts as passed, shown in semi-transparent black; any other
        // value, including 0, gets the fail label in red.
        helper.setText(R.id.tv_status, item.getIsPass() == 1 ? "合格" : "不合格");
        helper.setTextColor(R.id.tv_status, Color.parseColor(item.getIsPass() == 1 ? "#80000000" : "#FA5151"));
        // BaseViewHolder.setGone(id, true) makes the view visible, so the remark row is shown only
        // when remarks are non-empty.
        helper.setGone(R.id.re_remark, !TextUtils.isEmpty(item.getRemarks()));
        helper.setText(R.id.remark, item.getRemarks());
        helper.setText(R.id.title, item.getTitle());

        // Captured once at bind time; the image click callback reports this value, not a position
        // looked up at tap time.
        final int pos = helper.getLayoutPosition();
        if(TextUtils.isEmpty(item.getFileId())){
            helper.setGone(R.id.ll_imgs, false);
        }else{
            helper.setGone(R.id.ll_imgs, true);
            VecheckMultiImageView2 multiImageVIew = helper.getView(R.id.miv_vecheck);
            // fileId is a comma-separated list, so "x,y" yields two images and the tapped one's
            // index (0 or 1) becomes imgPos.
            multiImageVIew.setList(Arrays.asList(item.getFileId().split(",")));
            multiImageVIew.setOnItemClickListener(new VecheckMultiImageView2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int imgPos) {
                    if(onCheckItemImgClickListener != null){
                        onCheckItemImgClickListener.onCheckItemImgClick(pos, imgPos);
                    }
                }
            });
        }
    }
}
