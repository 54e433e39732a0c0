/*
 * Binds announcement rows, each with a type tag drawn in front of its title. convert fills the
 * static text right away. The title is set later, in calculateTag2, once the tag has a measured
 * width.
 */
package com.elnovio.saas.saasui.announcement;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imagepicker.util.Utils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;

import java.util.List;

public class AnnouncementAdapter extends BaseQuickAdapter<AnnouncementBean, BaseViewHolder> {
    public AnnouncementAdapter(List<AnnouncementBean> data) {
        super(R.layout.item_announcement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnouncementBean item) {
        // TAG comes from the base adapter class.
        Log.d(TAG, "AnnouncementAdapter convert: " + item);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Type 2 gets the work-notice label, and every other type is labelled as an announcement.
        tvTag.setText(item.getAnnouncementType() == 2 ? "工作通知" : "公告");
        calculateTag2(tvTag, tvTitle, item.getTitle());
        // In this adapter library, setGone shows the view when the flag is true and removes it
        // otherwise, so the attachment icon appears only for items with attachments.
        helper.setGone(R.id.iv_attach_icon, item.isHasAttaches());
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        helper.setText(R.id.tv_pub_time_and_user, DateUtils.formatYMD(item.getPubTimestamp()) + " " + item.getPubUserName());
    }

    // Indents the title's first line by the tag's width so the tag sits in front of it
    public static void calculateTag2(TextView tag, TextView title, String text) {
        // The tag's width is known only just before drawing, so the title text is built in a
        // pre-draw callback.
        tag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannableString = new SpannableString(text);
                // Only the first line is indented, by the tag width plus 10dp; a 120px tag with
                // 10dp as 30px gives a 150px indent, and later lines get none.
                spannableString.setSpan(new LeadingMarginSpan.Standard(tag.getWidth() + Utils.dp2px(tag.getContext(), 10), 0), 0,
                        spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(spannableString);

                tag.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener removes itself so it runs once per bind, and returning false
                // cancels this frame so it is drawn again with the new title.
                return false;
            }
        });

    }

}
