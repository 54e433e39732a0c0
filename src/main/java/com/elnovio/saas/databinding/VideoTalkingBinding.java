/*
 * Binds the video_talking layout: a FrameLayout root with ten children located by ID, namely three
 * ImageViews, four LinearLayouts and three TextViews. inflate builds the tree and passes it to
 * bind. bind looks up each child in field order and stops at the first one absent with a
 * NullPointerException naming it. It uses iv_switch_to_audio and tv_switch_to_audio rather than
 * the ...2 IDs of the waiting layouts, and shares only iv_zoom_out and ll_cancel with those.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class VideoTalkingBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, the same view passed to bind, not a child looked up by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchToAudio;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final LinearLayout llSwitchToAudio;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvSwitchToAudio;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming that each of the ten child views was found.
   */
  private VideoTalkingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivSwitchToAudio, @NonNull ImageView ivZoomOut,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llSwitchCamera, @NonNull LinearLayout llSwitchToAudio,
      @NonNull TextView tvSwitchCamera, @NonNull TextView tvSwitchToAudio,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchToAudio = ivSwitchToAudio;
    this.ivZoomOut = ivZoomOut;
    this.llCancel = llCancel;
    this.llControl = llControl;
    this.llSwitchCamera = llSwitchCamera;
    this.llSwitchToAudio = llSwitchToAudio;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvSwitchToAudio = tvSwitchToAudio;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. Attaching happens through parent.addView only when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static VideoTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTalkingBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten just before each lookup. When ll_control is absent but the first
    // four views exist, the break leaves "llControl", and the throw below reports it.
    missingId: {
      missingId = "ivSwitchCamera";
      ImageView ivSwitchCamera = rootView.findViewById(R.id.iv_switch_camera);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      missingId = "ivSwitchToAudio";
      ImageView ivSwitchToAudio = rootView.findViewById(R.id.iv_switch_to_audio);
      if (ivSwitchToAudio == null) {
        break missingId;
      }

      missingId = "ivZoomOut";
      ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
      if (ivZoomOut == null) {
        break missingId;
      }

      missingId = "llCancel";
      LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
      if (llCancel == null) {
        break missingId;
      }

      missingId = "llControl";
      LinearLayout llControl = rootView.findViewById(R.id.ll_control);
      if (llControl == null) {
        break missingId;
      }

      missingId = "llSwitchCamera";
      LinearLayout llSwitchCamera = rootView.findViewById(R.id.ll_switch_camera);
      if (llSwitchCamera == null) {
        break missingId;
      }

      missingId = "llSwitchToAudio";
      LinearLayout llSwitchToAudio = rootView.findViewById(R.id.ll_switch_to_audio);
      if (llSwitchToAudio == null) {
        break missingId;
      }

      missingId = "tvSwitchCamera";
      TextView tvSwitchCamera = rootView.findViewById(R.id.tv_switch_camera);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      missingId = "tvSwitchToAudio";
      TextView tvSwitchToAudio = rootView.findViewById(R.id.tv_switch_to_audio);
      if (tvSwitchToAudio == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException when bind was given a root of another
      // type.
      return new VideoTalkingBinding((FrameLayout) rootView, ivSwitchCamera, ivSwitchToAudio,
          ivZoomOut, llCancel, llControl, llSwitchCamera, llSwitchToAudio, tvSwitchCamera,
          tvSwitchToAudio, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
