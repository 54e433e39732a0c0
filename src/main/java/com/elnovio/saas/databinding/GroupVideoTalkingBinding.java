/*
 * Binds the group_video_talking layout and exposes its sixteen child views as final fields on one
 * holder: six ImageViews, six LinearLayouts and four TextViews. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each child in field order, stops at the
 * first one it cannot find, and otherwise calls the private constructor. Once built, a binding
 * keeps the same view references for its lifetime, and getRoot returns the root FrameLayout.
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

public final class GroupVideoTalkingBinding implements ViewBinding {
  /**
   * Not public like the child fields; callers reach it through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddMember;

  @NonNull
  public final ImageView ivLoudSpeaker;

  @NonNull
  public final ImageView ivMuteAudio;

  @NonNull
  public final ImageView ivOpenCamera;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llLoudSpeaker;

  @NonNull
  public final LinearLayout llMuteAudio;

  @NonNull
  public final LinearLayout llOpenCamera;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final TextView tvLoudSpeaker;

  @NonNull
  public final TextView tvMuteAudio;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and it trusts its arguments, so adding a child view means adding a
   * parameter here, a field and a matching lookup in bind.
   */
  private GroupVideoTalkingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddMember,
      @NonNull ImageView ivLoudSpeaker, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivOpenCamera, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivZoomOut, @NonNull LinearLayout llCancel, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llLoudSpeaker, @NonNull LinearLayout llMuteAudio,
      @NonNull LinearLayout llOpenCamera, @NonNull LinearLayout llSwitchCamera,
      @NonNull TextView tvLoudSpeaker, @NonNull TextView tvMuteAudio,
      @NonNull TextView tvSwitchCamera, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAddMember = ivAddMember;
    this.ivLoudSpeaker = ivLoudSpeaker;
    this.ivMuteAudio = ivMuteAudio;
    this.ivOpenCamera = ivOpenCamera;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivZoomOut = ivZoomOut;
    this.llCancel = llCancel;
    this.llControl = llControl;
    this.llLoudSpeaker = llLoudSpeaker;
    this.llMuteAudio = llMuteAudio;
    this.llOpenCamera = llOpenCamera;
    this.llSwitchCamera = llSwitchCamera;
    this.tvLoudSpeaker = tvLoudSpeaker;
    this.tvMuteAudio = tvMuteAudio;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupVideoTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupVideoTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that addView below can do the attach step; when a parent is
    // given, the inflater still uses it to build layout params for the root. A true flag requires
    // a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.group_video_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupVideoTalkingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report the first missing view.
    String missingId;
    // Breaking out of this labelled block skips the return and lands on the throw, so one exit
    // handles every missing view. Lookups run in field order, so if both iv_open_camera and
    // tv_time are absent, only ivOpenCamera is reported.
    missingId: {
      missingId = "ivAddMember";
      // findViewById matches the root itself as well as all its descendants; if the view with this
      // ID is not an ImageView, the cast throws ClassCastException.
      ImageView ivAddMember = (ImageView) rootView.findViewById(R.id.iv_add_member);
      if (ivAddMember == null) {
        break missingId;
      }

      missingId = "ivLoudSpeaker";
      ImageView ivLoudSpeaker = (ImageView) rootView.findViewById(R.id.iv_loud_speaker);
      if (ivLoudSpeaker == null) {
        break missingId;
      }

      missingId = "ivMuteAudio";
      ImageView ivMuteAudio = (ImageView) rootView.findViewById(R.id.iv_mute_audio);
      if (ivMuteAudio == null) {
        break missingId;
      }

      missingId = "ivOpenCamera";
      ImageView ivOpenCamera = (ImageView) rootView.findViewById(R.id.iv_open_camera);
      if (ivOpenCamera == null) {
        break missingId;
      }

      missingId = "ivSwitchCamera";
      ImageView ivSwitchCamera = (ImageView) rootView.findViewById(R.id.iv_switch_camera);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      missingId = "ivZoomOut";
      ImageView ivZoomOut = (ImageView) rootView.findViewById(R.id.iv_zoom_out);
      if (ivZoomOut == null) {
        break missingId;
      }

      missingId = "llCancel";
      LinearLayout llCancel = (LinearLayout) rootView.findViewById(R.id.ll_cancel);
      if (llCancel == null) {
        break missingId;
      }

      missingId = "llControl";
      LinearLayout llControl = (LinearLayout) rootView.findViewById(R.id.ll_control);
      if (llControl == null) {
        break missingId;
      }

      missingId = "llLoudSpeaker";
      LinearLayout llLoudSpeaker = (LinearLayout) rootView.findViewById(R.id.ll_loud_speaker);
      if (llLoudSpeaker == null) {
        break missingId;
      }

      missingId = "llMuteAudio";
      LinearLayout llMuteAudio = (LinearLayout) rootView.findViewById(R.id.ll_mute_audio);
      if (llMuteAudio == null) {
        break missingId;
      }

      missingId = "llOpenCamera";
      LinearLayout llOpenCamera = (LinearLayout) rootView.findViewById(R.id.ll_open_camera);
      if (llOpenCamera == null) {
        break missingId;
      }

      missingId = "llSwitchCamera";
      LinearLayout llSwitchCamera = (LinearLayout) rootView.findViewById(R.id.ll_switch_camera);
      if (llSwitchCamera == null) {
        break missingId;
      }

      missingId = "tvLoudSpeaker";
      TextView tvLoudSpeaker = (TextView) rootView.findViewById(R.id.tv_loud_speaker);
      if (tvLoudSpeaker == null) {
        break missingId;
      }

      missingId = "tvMuteAudio";
      TextView tvMuteAudio = (TextView) rootView.findViewById(R.id.tv_mute_audio);
      if (tvMuteAudio == null) {
        break missingId;
      }

      missingId = "tvSwitchCamera";
      TextView tvSwitchCamera = (TextView) rootView.findViewById(R.id.tv_switch_camera);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      missingId = "tvTime";
      // Last lookup: a layout missing only tv_time fails after fifteen successful finds, and each
      // of those views is discarded.
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast on the root throws ClassCastException if the layout's top view is not a
      // FrameLayout.
      return new GroupVideoTalkingBinding((FrameLayout) rootView, ivAddMember, ivLoudSpeaker,
          ivMuteAudio, ivOpenCamera, ivSwitchCamera, ivZoomOut, llCancel, llControl, llLoudSpeaker,
          llMuteAudio, llOpenCamera, llSwitchCamera, tvLoudSpeaker, tvMuteAudio, tvSwitchCamera,
          tvTime);
    }
    // The message names the Java field, for example tvSwitchCamera, not the resource ID
    // tv_switch_camera.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
