/*
 * Gives typed access to the ten child views of the group_video_send_waiting layout, so callers
 * read fields instead of calling findViewById themselves. Both inflate overloads end in bind,
 * which finds every child under the root and only then builds an instance through the private
 * constructor. bind also serves a view that was inflated elsewhere. The fields are final, so a
 * binding keeps the views it was built with, and getRoot hands back the FrameLayout that bind
 * received.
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

public final class GroupVideoSendWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddMember;

  @NonNull
  public final ImageView ivLoudSpeaker;

  @NonNull
  public final ImageView ivMuteAudio;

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
  public final TextView tvLoudSpeaker;

  @NonNull
  public final TextView tvMuteAudio;

  /**
   * Private, so bind is the only caller; it stores the references without checking them and relies
   * on bind to have found every view first.
   */
  private GroupVideoSendWaitingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddMember,
      @NonNull ImageView ivLoudSpeaker, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivZoomOut, @NonNull LinearLayout llCancel, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llLoudSpeaker, @NonNull LinearLayout llMuteAudio,
      @NonNull TextView tvLoudSpeaker, @NonNull TextView tvMuteAudio) {
    this.rootView = rootView;
    this.ivAddMember = ivAddMember;
    this.ivLoudSpeaker = ivLoudSpeaker;
    this.ivMuteAudio = ivMuteAudio;
    this.ivZoomOut = ivZoomOut;
    this.llCancel = llCancel;
    this.llControl = llControl;
    this.llLoudSpeaker = llLoudSpeaker;
    this.llMuteAudio = llMuteAudio;
    this.tvLoudSpeaker = tvLoudSpeaker;
    this.tvMuteAudio = tvMuteAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupVideoSendWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupVideoSendWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and addView
    // below does the attaching. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.group_video_send_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupVideoSendWaitingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report the first missing view.
    String missingId;
    // A failed lookup breaks to the throw below; when every view is found the block returns, so
    // the throw is reached only on a miss. Example: with iv_add_member present and iv_loud_speaker
    // absent, the error names ivLoudSpeaker and the remaining eight IDs are never searched.
    missingId: {
      missingId = "ivAddMember";
      // The cast throws ClassCastException if a view carries this ID but is not an ImageView.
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

      // Casting the root means a layout whose top view is not a FrameLayout fails here, even after
      // every child was found.
      return new GroupVideoSendWaitingBinding((FrameLayout) rootView, ivAddMember, ivLoudSpeaker,
          ivMuteAudio, ivZoomOut, llCancel, llControl, llLoudSpeaker, llMuteAudio, tvLoudSpeaker,
          tvMuteAudio);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
