/*
 * Binds each check row: title and content, a photo strip shown only when the item takes pictures,
 * and pass and fail buttons styled by the item's result. Photo taps go to the listener the
 * activity sets, and the tile just past the last photo counts as the add button. The fail
 * description box writes back into the item through a TextWatcher. That watcher is swapped on
 * every bind because rows reuse their views.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.saas.R;

import java.util.List;

@Deprecated
public class VehicleCheckSubmitAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    // 定义接口
    interface OnCheckItemImgClickListener {

        void onCheckItemImgClick(int position, int imgPosition);


        void onCheckItemImgAddClick(int position);
    }

    OnCheckItemImgClickListener onCheckItemImgClickListener;

    public void setOnCheckItemImgClickListener(OnCheckItemImgClickListener onCheckItemImgClickListener) {
        this.onCheckItemImgClickListener = onCheckItemImgClickListener;
    }


    public VehicleCheckSubmitAdapter( List<CheckBean> data) {
        // The list is used as it is, so the caller's later changes show up after a notify.
        super(R.layout.item_vecheck_submit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean checkBean) {
        CeItemBean itemBean = checkBean.getItemBean();
        helper.setText(R.id.title, itemBean.getTitle());
        helper.setText(R.id.content, itemBean.getContent());

        boolean hasPic = itemBean.getHasPic() == 1;
        // Captured at bind time and used by the click callbacks. Every notifyDataSetChanged
        // rebinds the rows, which refreshes it.
        int position = helper.getLayoutPosition();

        helper.setGone(R.id.ll_pics, hasPic);
        List<String> tmpLocalPics = itemBean.getTmpLocalPics();

        VecheckMultiImageView imageView = helper.getView(R.id.miv_vecheck);
        imageView.setList(tmpLocalPics);
        imageView.setOnItemClickListener(new VecheckMultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int listIndex) {
                if (onCheckItemImgClickListener == null) {
                    return;
                } else {
                    Log.d(TAG, "mivonItemClick: " + tmpLocalPics.size());
                    Log.d(TAG, "mivonItemClick: " + listIndex);
                    // An index equal to the photo count is the add tile. With 2 photos, index 2
                    // asks to add, while 0 or 1 opens the menu for that photo.
                    if (tmpLocalPics.size() == listIndex) {
                        onCheckItemImgClickListener.onCheckItemImgAddClick(position);

                    } else {
                        onCheckItemImgClickListener.onCheckItemImgClick(position, listIndex);
                    }
                }
            }
        });

        EditText etInfo = helper.getView(R.id.edit_info);
        // Views are reused across rows, so the watcher left by an earlier bind must be removed
        // first. Otherwise typing would write into another item's description.
        if (etInfo.getTag() != null && etInfo.getTag() instanceof TextWatcher) {
            etInfo.removeTextChangedListener((TextWatcher) etInfo.getTag());
        }

        // Result 0 means unanswered and 1 means pass; any other value is drawn as fail.
        int result = itemBean.getTmpResult();
        if (result == 0) {
            helper.setBackgroundRes(R.id.tv_pass, R.drawable.vecheck_item_default);
            helper.setBackgroundRes(R.id.tv_unpass, R.drawable.vecheck_item_default);
            helper.setTextColor(R.id.tv_pass, Color.parseColor("#4385ff"));
            helper.setTextColor(R.id.tv_unpass, Color.parseColor("#4385ff"));
            helper.setGone(R.id.ll_unpass_desc, false);
        } else if (result == 1) {
            helper.setBackgroundRes(R.id.tv_pass, R.drawable.vecheck_item_pass);
            helper.setBackgroundRes(R.id.tv_unpass, R.drawable.vecheck_item_default);
            helper.setTextColor(R.id.tv_pass, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_unpass, Color.parseColor("#4385ff"));
            helper.setGone(R.id.ll_unpass_desc, false);
        } else {
            helper.setBackgroundRes(R.id.tv_pass, R.drawable.vecheck_item_default);
            helper.setBackgroundRes(R.id.tv_unpass, R.drawable.vecheck_item_unpass);
            helper.setTextColor(R.id.tv_pass, Color.parseColor("#4385ff"));
            helper.setTextColor(R.id.tv_unpass, Color.parseColor("#ffffff"));
            helper.setGone(R.id.ll_unpass_desc, true);
            // The text is set before the new watcher is attached, so filling the box does not call
            // setTmpDesc.
            etInfo.setText(itemBean.getTmpDesc());
            TextWatcher textWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    itemBean.setTmpDesc(s.toString());
                }
            };
            etInfo.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind can remove it. Results 0 and 1 attach no watcher.
            etInfo.setTag(textWatcher);
        }

        // Registers both buttons for the activity's item child click listener.
        helper.addOnClickListener(R.id.tv_pass);
        helper.addOnClickListener(R.id.tv_unpass);
    }
}
