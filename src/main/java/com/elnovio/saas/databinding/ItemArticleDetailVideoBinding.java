/*
 * Wraps the inflated item_article_detail_video layout, exposing its RelativeLayout root and one
 * ImageView as ivVideoContent. Both inflate overloads inflate the layout and pass the root to
 * bind, which resolves the image view and builds the binding only when it is present.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemArticleDetailVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoContent;

  private ItemArticleDetailVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoContent) {
    this.rootView = rootView;
    this.ivVideoContent = ivVideoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without attaching it; addView below does the attaching on request.
    View root = inflater.inflate(R.layout.item_article_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "ivVideoContent";
      // The cast is unchecked, so a non-ImageView under iv_video_content throws ClassCastException
      // before the null test.
      ImageView ivVideoContent = (ImageView) rootView.findViewById(R.id.iv_video_content);
      if (ivVideoContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type fails with
      // ClassCastException.
      return new ItemArticleDetailVideoBinding((RelativeLayout) rootView, ivVideoContent);
    }
    // Reached only when iv_video_content is missing; the message names "ivVideoContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
