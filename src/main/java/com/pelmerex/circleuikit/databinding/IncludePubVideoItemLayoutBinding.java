/*
 * Binds the include_pub_video_item_layout layout: a LinearLayout root holding a play ImageButton,
 * a FrameLayout and a background ImageView. Besides standalone inflation, ActivityCirclePubBinding
 * passes its video_item subtree to bind. bind therefore works on a view already inside a larger
 * tree, and searches only under the view it is given.
 */
package com.pelmerex.circleuikit.databinding;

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

import com.pelmerex.circleuikit.R;

public final class IncludePubVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnPlay;

  /**
   * bind casts the view with the ll_content id to FrameLayout, so the layout must use a
   * FrameLayout there.
   */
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
    // Inflates detached, then adds the root to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pub_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePubVideoItemLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // Lookups run ibtn_play, ll_content, video_bg; a subtree missing only video_bg resolves the
    // first two, then throws with a message ending in videoBg.
    missingId: {
      id = R.id.ibtn_play;
      missingId = "ibtnPlay";
      ImageButton ibtnPlay = rootView.findViewById(id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      FrameLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.video_bg;
      missingId = "videoBg";
      ImageView videoBg = rootView.findViewById(id);
      if (videoBg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; when reached from ActivityCirclePubBinding, the view with
      // the video_item id must itself be a LinearLayout.
      return new IncludePubVideoItemLayoutBinding((LinearLayout) rootView, ibtnPlay, llContent,
          videoBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
