/*
 * Shows a list of users as one line of comma-separated names in a text view, where each name can
 * be tapped on its own. setDatas stores the list and rebuilds the text through
 * notifyDataSetChanged. Callers may also call notifyDataSetChanged directly after changing the
 * list in place. A tap on a name reaches the listener with that name's index in the list.
 */
package com.pelmerex.circleuikit.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

/**
 * 点赞列表:以", "分隔显示点赞人名字,每个名字可点击
 */
public class PraiseListView extends AppCompatTextView {

    /**
     * Held by reference, not copied, so the text matches this list only as of the last
     * notifyDataSetChanged call.
     */
    private List<IUserBasicBean> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod is what lets taps on the text reach the spans set in
        // notifyDataSetChanged; without it the names would show but not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<IUserBasicBean> getDatas() {
        return datas;
    }

    public void setDatas(List<IUserBasicBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole text from datas each time. For names A and Bo the text is "A, Bo", with
     * spans over [0,1) and [3,5), so a tap on a ", " separator hits no span. A null list gives
     * empty text.
     */
    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                // Each anonymous span needs its own effectively final copy of the index to report.
                final int position = i;
                int start = builder.length();
                // String.valueOf turns a null user name into the text "null" instead of failing.
                builder.append(String.valueOf(datas.get(i).getUserName()));
                builder.setSpan(new SpannableClickable() {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read at click time, so one set after the text was built
                        // still gets clicks; with none set, taps do nothing.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
