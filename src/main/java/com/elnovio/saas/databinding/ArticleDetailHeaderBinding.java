/*
 * Gives typed access to the views of the article_detail_header layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind finds
 * six child views by id and only then calls the private constructor, so every field of a returned
 * binding is set. The fields are final, so a binding keeps the views it was built with.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

public final class ArticleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout llOrgDetail;

  @NonNull
  public final TextView tvPubName;

  @NonNull
  public final ExtendTextView tvSub;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  private ArticleDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout llOrgDetail,
      @NonNull TextView tvPubName, @NonNull ExtendTextView tvSub, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llOrgDetail = llOrgDetail;
    this.tvPubName = tvPubName;
    this.tvSub = tvSub;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, while attaching is left to the flag below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailHeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // A null lookup breaks out of this block past the constructor. For example, if tv_pub_name is
    // absent, ivLogo and llOrgDetail are found, the third step breaks, and the message ends in
    // tvPubName.
    missingId: {
      id = R.id.iv_logo;
      missingId = "ivLogo";
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_org_detail;
      missingId = "llOrgDetail";
      LinearLayout llOrgDetail = rootView.findViewById(id);
      if (llOrgDetail == null) {
        break missingId;
      }

      id = R.id.tv_pub_name;
      missingId = "tvPubName";
      TextView tvPubName = rootView.findViewById(id);
      if (tvPubName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      missingId = "tvSub";
      ExtendTextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      missingId = "tvTimestamp";
      TextView tvTimestamp = rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means rootView must be a LinearLayout, or a ClassCastException is thrown.
      return new ArticleDetailHeaderBinding((LinearLayout) rootView, ivLogo, llOrgDetail,
          tvPubName, tvSub, tvTimestamp, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
