/*
 * Gives typed access to the eleven child views of the audio_talking layout, which has a
 * LinearLayout root. inflate builds the tree and calls bind, which looks each child up by id in
 * declaration order. The binding is constructed only after the last lookup, tv_time, succeeds. The
 * loud-speaker and mute controls each come as a LinearLayout, ImageView and TextView triple, and
 * each of those views is a separate final field.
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

public final class AudioTalkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivLoudSpeaker;

  @NonNull
  public final ImageView ivMuteAudio;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLoudSpeaker;

  @NonNull
  public final LinearLayout llMuteAudio;

  @NonNull
  public final TextView tvLoudSpeaker;

  @NonNull
  public final TextView tvMuteAudio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private AudioTalkingBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ivLoudSpeaker, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivZoomOut, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llLoudSpeaker, @NonNull LinearLayout llMuteAudio,
      @NonNull TextView tvLoudSpeaker, @NonNull TextView tvMuteAudio, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivLoudSpeaker = ivLoudSpeaker;
    this.ivMuteAudio = ivMuteAudio;
    this.ivZoomOut = ivZoomOut;
    this.llCancel = llCancel;
    this.llLoudSpeaker = llLoudSpeaker;
    this.llMuteAudio = llMuteAudio;
    this.tvLoudSpeaker = tvLoudSpeaker;
    this.tvMuteAudio = tvMuteAudio;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens once, and only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTalkingBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // Any null lookup breaks out here and skips the constructor. With eleven steps the order
    // matters: if both iv_mute_audio and tv_time are missing, the third step breaks first and the
    // message names ivMuteAudio. Fixing one missing id can therefore reveal the next.
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_loud_speaker;
      missingId = "ivLoudSpeaker";
      ImageView ivLoudSpeaker = rootView.findViewById(id);
      if (ivLoudSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_mute_audio;
      missingId = "ivMuteAudio";
      ImageView ivMuteAudio = rootView.findViewById(id);
      if (ivMuteAudio == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      missingId = "ivZoomOut";
      ImageView ivZoomOut = rootView.findViewById(id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      missingId = "llCancel";
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      // The loud-speaker and mute containers are looked up separately from their icon and label,
      // so each of the three views per control must carry its own id.
      id = R.id.ll_loud_speaker;
      missingId = "llLoudSpeaker";
      LinearLayout llLoudSpeaker = rootView.findViewById(id);
      if (llLoudSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_mute_audio;
      missingId = "llMuteAudio";
      LinearLayout llMuteAudio = rootView.findViewById(id);
      if (llMuteAudio == null) {
        break missingId;
      }

      id = R.id.tv_loud_speaker;
      missingId = "tvLoudSpeaker";
      TextView tvLoudSpeaker = rootView.findViewById(id);
      if (tvLoudSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_mute_audio;
      missingId = "tvMuteAudio";
      TextView tvMuteAudio = rootView.findViewById(id);
      if (tvMuteAudio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list; the cast requires rootView to
      // be a LinearLayout.
      return new AudioTalkingBinding((LinearLayout) rootView, headView, ivLoudSpeaker, ivMuteAudio,
          ivZoomOut, llCancel, llLoudSpeaker, llMuteAudio, tvLoudSpeaker, tvMuteAudio, tvName,
          tvTime);
    }
    // missingId holds the field name of the lookup that broke out, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
