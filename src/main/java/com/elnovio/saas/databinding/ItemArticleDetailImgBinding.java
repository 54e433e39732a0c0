/*
 * Wraps the inflated item_article_detail_img layout and exposes its single RatioImageView as
 * ivImgContent. Both inflate overloads end in bind, which finds the image view once and constructs
 * the binding only when it exists, so an instance never holds a null field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.RatioImageView;
import com.elnovio.saas.R;

public final class ItemArticleDetailImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivImgContent;

  private ItemArticleDetailImgBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivImgContent) {
    this.rootView = rootView;
    this.ivImgContent = ivImgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; the view is attached by
    // the explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailImgBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "ivImgContent";
      RatioImageView ivImgContent = (RatioImageView) rootView.findViewById(R.id.iv_img_content);
      if (ivImgContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemArticleDetailImgBinding((LinearLayout) rootView, ivImgContent);
    }
    // Thrown only when iv_img_content is not found, with the message "Missing required view with
    // ID: ivImgContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
