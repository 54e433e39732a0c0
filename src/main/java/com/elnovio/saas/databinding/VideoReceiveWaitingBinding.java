/*
 * Binds the video_receive_waiting layout: a LinearLayout root and ten child views, namely a
 * HeadView2, three ImageViews, two LinearLayouts, a RelativeLayout and three TextViews. The
 * inflate overloads produce the tree and pass it to bind. bind finds each child by ID in field
 * order and builds the binding only when every one is present. It shares head_view,
 * iv_switch_to_audio2, iv_zoom_out, ll_cancel, tv_name and tv_switch_to_audio2 with the
 * video_send_waiting binding, and adds iv_accept, ll_accept, rl_waiting_video and tv_title.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class VideoReceiveWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivSwitchToAudio2;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RelativeLayout rlWaitingVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitchToAudio2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind is the only caller and passes views it has already checked for null, in this
   * parameter order.
   */
  private VideoReceiveWaitingBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ivAccept, @NonNull ImageView ivSwitchToAudio2,
      @NonNull ImageView ivZoomOut, @NonNull LinearLayout llAccept, @NonNull LinearLayout llCancel,
      @NonNull RelativeLayout rlWaitingVideo, @NonNull TextView tvName,
      @NonNull TextView tvSwitchToAudio2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAccept = ivAccept;
    this.ivSwitchToAudio2 = ivSwitchToAudio2;
    this.ivZoomOut = ivZoomOut;
    this.llAccept = llAccept;
    this.llCancel = llCancel;
    this.rlWaitingVideo = rlWaitingVideo;
    this.tvName = tvName;
    this.tvSwitchToAudio2 = tvSwitchToAudio2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then calls parent.addView only when
   * attachToParent is true, which makes a non-null parent a precondition of that case.
   */
  @NonNull
  public static VideoReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_receive_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in lookup order, or
   * ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static VideoReceiveWaitingBinding bind(@NonNull View rootView) {
    String missingId;
    // Setting missingId before each lookup means a break carries the name of the view just
    // searched. For instance, if head_view exists but iv_accept does not, the block exits at the
    // second check with "ivAccept".
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivAccept";
      ImageView ivAccept = rootView.findViewById(R.id.iv_accept);
      if (ivAccept == null) {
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

      missingId = "llAccept";
      LinearLayout llAccept = rootView.findViewById(R.id.ll_accept);
      if (llAccept == null) {
        break missingId;
      }

      missingId = "llCancel";
      LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
      if (llCancel == null) {
        break missingId;
      }

      missingId = "rlWaitingVideo";
      RelativeLayout rlWaitingVideo = rootView.findViewById(R.id.rl_waiting_video);
      if (rlWaitingVideo == null) {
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

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new VideoReceiveWaitingBinding((LinearLayout) rootView, headView, ivAccept,
          ivSwitchToAudio2, ivZoomOut, llAccept, llCancel, rlWaitingVideo, tvName, tvSwitchToAudio2,
          tvTitle);
    }
    // Runs only after a break out of the labeled block, never after the successful return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
