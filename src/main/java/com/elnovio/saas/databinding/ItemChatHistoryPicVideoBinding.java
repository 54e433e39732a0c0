/*
 * Binds the item_chat_history_pic_video layout, whose root is a RatioFrameLayout holding an
 * AppCompatImageView, a LinearLayout and an AppCompatTextView. The inflate overloads create the
 * views from the resource and pass the root to bind. bind looks up ivPic, llVideoInfo and
 * tvVideoTime once each and returns an immutable holder, or throws naming the first one missing.
 * The binding sets no content; callers fill the image and text and decide whether llVideoInfo is
 * shown.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.RatioFrameLayout;
import com.elnovio.saas.R;

public final class ItemChatHistoryPicVideoBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  /**
   * Private, so instances come only from bind with all three children resolved.
   */
  private ItemChatHistoryPicVideoBinding(@NonNull RatioFrameLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull LinearLayout llVideoInfo,
      @NonNull AppCompatTextView tvVideoTime) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llVideoInfo = llVideoInfo;
    this.tvVideoTime = tvVideoTime;
  }

  /**
   * Returns the RatioFrameLayout root typed as such, so callers can reach its own API without a
   * cast.
   */
  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params but does not attach. The attach below runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_history_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RatioFrameLayout, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemChatHistoryPicVideoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in a fixed order, and a break jumps to the throw with missingId naming the
    // failed view.
    missingId:
    {
      id = R.id.iv_pic;
      missingId = "ivPic";
      AppCompatImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_video_info;
      missingId = "llVideoInfo";
      LinearLayout llVideoInfo = rootView.findViewById(id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      missingId = "tvVideoTime";
      AppCompatTextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemChatHistoryPicVideoBinding((RatioFrameLayout) rootView, ivPic, llVideoInfo,
          tvVideoTime);
    }
    // Example: if iv_pic is found but ll_video_info is not, the message is "Missing required view
    // with ID: llVideoInfo", and tv_video_time is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
