/*
 * Binds each comment row: the author's avatar and nickname, a relative time, and the text. Replies
 * get a clickable recipient name that opens that user's share list. Expand/collapse state is
 * stored on the item, so it survives row recycling.
 */
package com.pelmerex.circleuikit.circledetail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.proxy.IShareCommentProxy;
import com.pelmerex.circleuikit.widgets.ExpandTextView;
import com.pelmerex.circleuikit.widgets.TextLinkHelper;

import java.util.List;

public class CircleDetailCommentAdapter extends BaseQuickAdapter<IShareCommentProxy, BaseViewHolder> {

    /**
     * The list is kept by the adapter rather than copied here; the detail screen passes its mData
     * and changes it in place.
     */
    public CircleDetailCommentAdapter(@Nullable List<IShareCommentProxy> data) {
        super(R.layout.item_comment_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IShareCommentProxy item) {
        HeadView2 icon_photo = helper.getView(R.id.icon_photo);
        TextView txt_name = helper.getView(R.id.txt_name);
        TextView txt_time = helper.getView(R.id.txt_time);
        ExpandTextView txt_content = helper.getView(R.id.txt_content);
        String userId = item.getPubUser().getUserId();
        // The nickname is looked up through the friend service on every bind, so it reflects the
        // current local name for that user id.
        String name = YueyunClient.getInstance().getFriendService().queryUserNick(userId);
        icon_photo.displayThumbHead(userId);
        txt_name.setText(name);

        txt_time.setText(DateUtils.getCommonTime(item.getTimestamp(), mContext.getResources()));
        String addition = item.getAddtion();
        // Without a recipient the text is the content plus any addition, run through
        // TextLinkHelper; with one, obtainContent builds the reply text and clickable span.
        if (item.getToUser() == null) {
            txt_content.setText(TextLinkHelper.obtainShowText(item.getContent() + (TextUtils.isEmpty(addition) ? "" : addition)));
        } else {
            // layout position counts header views, the span needs the data index
            txt_content.setText(obtainContent(item, helper.getLayoutPosition() - getHeaderLayoutCount()));
        }

        // Restores the saved state first, then writes every later toggle back to the item, so a
        // recycled view shows the right state.
        txt_content.setExpand(item.isExpand());
        txt_content.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                item.setExpand(isExpand);
            }
        });
        // Sends avatar taps to the item-child click listener, which the detail screen uses to open
        // the author's share list.
        helper.addOnClickListener(R.id.icon_photo);
    }


    /**
     * The span runs from just after the first space to just before the first colon of the
     * formatted text. For "X Tom: hi" that gives start 2 and end 5, covering "Tom".
     */
    private SpannableString obtainContent(IShareCommentProxy commentProxy, int position) {

        String rawContent = mContext.getResources().getString(R.string.str_reply_to,
                commentProxy.getToUser().getUserName(), commentProxy.getContent() + (TextUtils.isEmpty(commentProxy.getAddtion()) ? "" : commentProxy.getAddtion()));

        int start = rawContent.indexOf(" ") + 1;
        int end = rawContent.indexOf(":");
        EventSpan eventSpan = new EventSpan(position);
        SpannableString spannableString = TextLinkHelper.obtainShowText(rawContent);
        spannableString.setSpan(eventSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Stores the data index, not the item, and looks up the item only at click time.
     */
    class EventSpan extends ClickableSpan {

        int pos;

        public EventSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(@NonNull View widget) {
            CircleRouterCons.launchShareListActivity(getItem(pos).getToUser().getUserId());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the recipient name in the theme color without an underline, so it looks like a
            // name rather than a link.
            ds.setColor(mContext.getResources().getColor(R.color.color_schoolcalenweek_bg));
            ds.setUnderlineText(false);
        }
    }
}
