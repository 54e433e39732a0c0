/*
 * Wraps the include_pub_video_item_layout layout under a LinearLayout root, with a play
 * ImageButton, a FrameLayout and an ImageView background, each found once by id. inflate passes
 * the new tree to bind, which either returns an instance with all three fields set or throws with
 * the name of the first absent view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class IncludePubVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnPlay;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final ImageView videoBg;

  private IncludePubVideoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnPlay, @NonNull FrameLayout llContent, @NonNull ImageView videoBg) {
    this.rootView = rootView;
    this.ibtnPlay = ibtnPlay;
    this.llContent = llContent;
    this.videoBg = videoBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching, if asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pub_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "ibtnPlay";
      // If a view with this id exists but is not an ImageButton, the cast fails with
      // ClassCastException rather than the missing-view message.
      ImageButton ibtnPlay = (ImageButton) rootView.findViewById(R.id.ibtn_play);
      if (ibtnPlay == null) {
        break missingId;
      }

      missingId = "llContent";
      // The view under ll_content must be a FrameLayout, or this cast throws ClassCastException.
      FrameLayout llContent = (FrameLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "videoBg";
      ImageView videoBg = (ImageView) rootView.findViewById(R.id.video_bg);
      if (videoBg == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new IncludePubVideoItemLayoutBinding((LinearLayout) rootView, ibtnPlay, llContent,
          videoBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
