/*
 * Binds message rows for both third-party screens. Each row is styled as outgoing or incoming by
 * comparing its sender id with the local user's id. Rows are recycled, so each branch sets
 * gravity, background and both text colors, leaving nothing from a row's earlier use.
 */
package com.elnovio.saas.minetab.thirdparty;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

import java.util.List;

public class ThirdPartyAdapter extends BaseQuickAdapter<ThirdPartyEntity, BaseViewHolder> {

    public ThirdPartyAdapter(List<ThirdPartyEntity> data) {
        super(R.layout.item_third_party, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyEntity item) {
        helper.setText(R.id.tv_content, item.getCustomContent());
        TextView tvMessage = (TextView) helper.getView(R.id.tv_content);
        // A fresh params object is built on every bind. Its initial RIGHT gravity is always
        // replaced by one of the branches below.
        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.RIGHT;
        // Rows created in onClick carry the self id, so they go right with white text. A push from
        // another user goes left with black text.
        if(item.getSenderId().equals(YueyunClient.getInstance().getSelfId())){
            tvParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            tvMessage.setBackgroundResource(R.drawable.chat_layout_bg);
            tvMessage.setLinkTextColor(Color.WHITE);
            tvMessage.setTextColor(Color.WHITE);
        } else {
            tvParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            tvMessage.setBackgroundResource(R.drawable.chat_layout_bg_other);
            tvMessage.setTextColor(Color.BLACK);
            tvMessage.setLinkTextColor(mContext.getResources().getColor(R.color.title_module_color));
        }
        tvMessage.setLayoutParams(tvParams);

    }
}
