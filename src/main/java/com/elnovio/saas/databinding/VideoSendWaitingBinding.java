/*
 * Binds the video_send_waiting layout, a LinearLayout root with six children found by ID: a
 * HeadView2, two ImageViews, a LinearLayout and two TextViews. inflate creates the tree and
 * delegates to bind. bind checks each child in field order and throws a NullPointerException
 * naming the first one missing. Its IDs are a subset of those bound for video_receive_waiting,
 * lacking iv_accept, ll_accept, rl_waiting_video and tv_title.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class VideoSendWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSwitchToAudio2;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitchToAudio2;

  private VideoSendWaitingBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ivSwitchToAudio2, @NonNull ImageView ivZoomOut,
      @NonNull LinearLayout llCancel, @NonNull TextView tvName,
      @NonNull TextView tvSwitchToAudio2) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivSwitchToAudio2 = ivSwitchToAudio2;
    this.ivZoomOut = ivZoomOut;
    this.llCancel = llCancel;
    this.tvName = tvName;
    this.tvSwitchToAudio2 = tvSwitchToAudio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSendWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView. When false, the root comes back unattached.
   */
  @NonNull
  public static VideoSendWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_send_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSendWaitingBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order is headView, ivSwitchToAudio2, ivZoomOut, llCancel, tvName, tvSwitchToAudio2.
    // When several views are absent, only the first of them in this order is reported.
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivSwitchToAudio2";
      ImageView ivSwitchToAudio2 = rootView.findViewById(R.id.iv_switch_to_audio2);
      if (ivSwitchToAudio2 == null) {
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

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvSwitchToAudio2";
      TextView tvSwitchToAudio2 = rootView.findViewById(R.id.tv_switch_to_audio2);
      if (tvSwitchToAudio2 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is given a view of
      // another type.
      return new VideoSendWaitingBinding((LinearLayout) rootView, headView, ivSwitchToAudio2,
          ivZoomOut, llCancel, tvName, tvSwitchToAudio2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
