/*
 * Wraps the inflated item_announcement_detail_img layout and exposes its single RatioImageView
 * through a final field. Both inflate overloads end in bind, which looks the image view up once
 * and constructs the binding only after it is found, so ivImgContent is never null in an instance.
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

public final class ItemAnnouncementDetailImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivImgContent;

  private ItemAnnouncementDetailImgBinding(@NonNull LinearLayout rootView,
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
  public static ItemAnnouncementDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater derive layout params
    // from the parent without adding the view; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.item_announcement_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementDetailImgBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "ivImgContent";
      RatioImageView ivImgContent = (RatioImageView) rootView.findViewById(R.id.iv_img_content);
      if (ivImgContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemAnnouncementDetailImgBinding((LinearLayout) rootView, ivImgContent);
    }
    // Thrown only when iv_img_content is absent, with the message "Missing required view with ID:
    // ivImgContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
