/*
 * Builds the article header view with the title, publisher logo and name, a timestamp view and a
 * subscribe label. The subscribe label forwards clicks to onOrgSubClick, while the logo and the
 * name share one listener that forwards to onOrgDetailClick. Each listener checks for null when
 * clicked, so taps made before setOnArticleDetailHeaderClickListener do nothing.
 */
package com.elnovio.saas.saasui.article;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovio.saas.databinding.ArticleDetailHeaderBinding;

import support.background.extension.ExtendTextView;

public class ArticleDetailHeader {
    private final Context mContext;
    private View view;
    ImageView ivLogo;
    ExtendTextView tvSub;
    TextView tvPubName,tvTitle;
    TextView tvTimestamp;
    private ArticleDetailHeaderBinding binding;

    public void setOnArticleDetailHeaderClickListener(OnArticleDetailHeaderClickListener listener) {
        onArticleDetailHeaderClickListener = listener;
    }

    interface OnArticleDetailHeaderClickListener {
        void onOrgSubClick();

        void onOrgDetailClick();
    }

    /**
     * Read only when a click happens, so it can be set or replaced after construction.
     */
    OnArticleDetailHeaderClickListener onArticleDetailHeaderClickListener;

    public ArticleDetailHeader(Context context) {
        this.mContext = context;
        binding = ArticleDetailHeaderBinding.inflate(LayoutInflater.from(mContext));
        tvTitle = binding.tvTitle;
        ivLogo = binding.ivLogo;
        tvPubName = binding.tvPubName;
        tvTimestamp = binding.tvTimestamp;
        tvSub =binding.tvSub;
        view = binding.getRoot();
        tvSub.setOnClickListener(v -> {
            if (onArticleDetailHeaderClickListener != null) onArticleDetailHeaderClickListener.onOrgSubClick();
        });
        // One listener is shared by the logo and the name so that both lead to the same
        // organisation-detail action.
        View.OnClickListener orgDetailClick = v -> {
            if (onArticleDetailHeaderClickListener != null) onArticleDetailHeaderClickListener.onOrgDetailClick();
        };
        ivLogo.setOnClickListener(orgDetailClick);
        tvPubName.setOnClickListener(orgDetailClick);
    }

    public View getView() {
        return view;
    }

    public void updateContentData(String title, long timestamp, String orgName) {
        tvTitle.setText(title);
        // A null or empty organisation name shows the placeholder "- -".
        tvPubName.setText(TextUtils.isEmpty(orgName)?"- -":orgName);
    }

    public void updateOrgIsSubed(boolean isSubed) {
        // Shows one of two fixed labels depending on the flag.
        tvSub.setText(isSubed?"已关注":"关注");
    }

    public void onDestroy() {

    }
}
