/*
 * Shows CheckResBean items as picture cells. Each cell aligns its content by column, shows a
 * thumbnail once the item's circle file has a local id, and otherwise shows an add area. Taps on
 * the image go to the OnImgClickListener set on the adapter. Taps on the delete icon are
 * registered as child clicks, so they reach the adapter's item-child click listener instead.
 * Binding also marks an item selected as soon as its file has a local id.
 */
package com.elnovio.exam.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.busi.entities.CheckResBean;
import com.elnovio.exam.R;

import java.util.List;

public class DailyListAdapter extends BaseQuickAdapter<CheckResBean, BaseViewHolder> {

    private static final String TAG = DailyListAdapter.class.getSimpleName();
    private OnImgClickListener onImgClickListener;

    /**
     * selectMode is accepted but not stored.
     */
    public DailyListAdapter(List<CheckResBean> datas, int selectMode) {
        super(R.layout.item_daily_list, datas);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckResBean item) {
        RelativeLayout re = helper.getView(R.id.rl_content);
        // Layout position modulo 3 picks the alignment, so cells cycle through start, center and
        // end; position 4 gives 1 and is centered.
        int position = helper.getLayoutPosition() % 3;
        if (position == 0) {
            re.setGravity(Gravity.START);
        } else if (position == 1) {
            re.setGravity(Gravity.CENTER);
        } else if (position == 2) {
            re.setGravity(Gravity.END);
        }
        if (item.isSelected()) {
            helper.setGone(R.id.select, false);
        } else {
            helper.setGone(R.id.select, true);
        }
        helper.setText(R.id.pic_title, item.getTitle());
        helper.setText(R.id.pic_title2, item.getTitle());
        // A non-null local file id counts as a present picture. The item is marked selected on the
        // model itself, so the flag lasts beyond this bind. The two branches set the gone flags of
        // the same four views in opposite ways.
        if (item.getCircleFile().getLocalFileId() != null) {
            item.setSelected(true);
            helper.setGone(R.id.select, false);
            helper.setGone(R.id.img, true);
            helper.setGone(R.id.re_add, false);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.pic_title2, true);
        } else {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.re_add, true);
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.pic_title2, false);
        }
        // Only file type 1 loads a thumbnail, and it loads it from the local file id.
        if (item.getCircleFile().getFileType() == 1) {
            YImageLoader.getInstance().displayThumbImage(item.getCircleFile().getLocalFileId(), helper.<ImageView>getView(R.id.img));
        }
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        helper.setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(item);
                }
            }
        });
        // Registers the delete icon as a child view whose clicks go to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }

    public interface OnImgClickListener {
        void onImgClick(CheckResBean item);
    }
}
