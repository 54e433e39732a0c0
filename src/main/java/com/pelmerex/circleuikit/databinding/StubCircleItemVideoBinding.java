/*
 * Binds the stub_circle_item_video layout, a LinearLayout root holding a FrameLayout body and two
 * ImageViews for the thumbnail and play icon, to typed fields. Both inflate overloads end in bind,
 * which looks up the three children in a fixed order and throws on the first one absent, so a
 * returned binding has every field set.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class StubCircleItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoBody;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  @NonNull
  public final ImageView ivVideoThumb;

  private StubCircleItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoBody, @NonNull ImageView ivVideoPlayIcon,
      @NonNull ImageView ivVideoThumb) {
    this.rootView = rootView;
    this.flVideoBody = flVideoBody;
    this.ivVideoPlayIcon = ivVideoPlayIcon;
    this.ivVideoThumb = ivVideoThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCircleItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCircleItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the new view rather than the parent;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.stub_circle_item_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCircleItemVideoBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // missingId is set before each lookup so that, on a break, the message names the field whose
      // lookup failed: a layout lacking iv_video_play_icon reports "ivVideoPlayIcon", since
      // flVideoBody was found first.
      missingId = "flVideoBody";
      FrameLayout flVideoBody = rootView.findViewById(R.id.fl_video_body);
      if (flVideoBody == null) {
        break missingView;
      }

      missingId = "ivVideoPlayIcon";
      ImageView ivVideoPlayIcon = rootView.findViewById(R.id.iv_video_play_icon);
      if (ivVideoPlayIcon == null) {
        break missingView;
      }

      missingId = "ivVideoThumb";
      ImageView ivVideoThumb = rootView.findViewById(R.id.iv_video_thumb);
      if (ivVideoThumb == null) {
        break missingView;
      }

      // Root must be a LinearLayout; another root type fails this cast with ClassCastException.
      return new StubCircleItemVideoBinding((LinearLayout) rootView, flVideoBody, ivVideoPlayIcon,
          ivVideoThumb);
    }
    // Reached only through a break, so missingId holds the first missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
