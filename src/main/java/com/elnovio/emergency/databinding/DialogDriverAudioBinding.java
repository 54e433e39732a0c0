/*
 * Holds typed references to the views of the dialog_driver_audio layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass it to bind. bind looks up eleven
 * child views by resource id and builds the binding through the private constructor, so every
 * public field is set once and is not null. getRoot hands back the root view.
 */
package com.elnovio.emergency.databinding;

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

import com.elnovio.emergency.R;

public final class DialogDriverAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgAudioPlaying;

  @NonNull
  public final ImageView imgAudioStart;

  @NonNull
  public final ImageView imgAudioStop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  private DialogDriverAudioBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flAudio, @NonNull ImageView imgAudioPlay,
      @NonNull ImageView imgAudioPlaying, @NonNull ImageView imgAudioStart,
      @NonNull ImageView imgAudioStop, @NonNull LinearLayout llBottom,
      @NonNull TextView tvConfirm, @NonNull TextView tvRestart, @NonNull TextView tvStart,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.flAudio = flAudio;
    this.imgAudioPlay = imgAudioPlay;
    this.imgAudioPlaying = imgAudioPlaying;
    this.imgAudioStart = imgAudioStart;
    this.imgAudioStop = imgAudioStop;
    this.llBottom = llBottom;
    this.tvConfirm = tvConfirm;
    this.tvRestart = tvRestart;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind runs on the layout root itself. Attaching
    // is done by hand below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_driver_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverAudioBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Child views are checked in a fixed order, and each field's name is written into id just
    // before its lookup. The first null lookup breaks out of this labelled block, which skips the
    // constructor.
    missingId: {
      id = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The stored name is the Java field name, not the resource name; a missing R.id.fl_audio is
      // reported as flAudio.
      id = "flAudio";
      FrameLayout flAudio = rootView.findViewById(R.id.fl_audio);
      if (flAudio == null) {
        break missingId;
      }

      id = "imgAudioPlay";
      ImageView imgAudioPlay = rootView.findViewById(R.id.img_audio_play);
      if (imgAudioPlay == null) {
        break missingId;
      }

      id = "imgAudioPlaying";
      ImageView imgAudioPlaying = rootView.findViewById(R.id.img_audio_playing);
      if (imgAudioPlaying == null) {
        break missingId;
      }

      id = "imgAudioStart";
      ImageView imgAudioStart = rootView.findViewById(R.id.img_audio_start);
      if (imgAudioStart == null) {
        break missingId;
      }

      id = "imgAudioStop";
      ImageView imgAudioStop = rootView.findViewById(R.id.img_audio_stop);
      if (imgAudioStop == null) {
        break missingId;
      }

      id = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = "tvRestart";
      TextView tvRestart = rootView.findViewById(R.id.tv_restart);
      if (tvRestart == null) {
        break missingId;
      }

      id = "tvStart";
      TextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      id = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new DialogDriverAudioBinding((LinearLayout) rootView, divider, flAudio,
          imgAudioPlay, imgAudioPlaying, imgAudioStart, imgAudioStop, llBottom, tvConfirm,
          tvRestart, tvStart, tvTime);
    }
    // For example, with img_audio_stop absent the message ends in imgAudioStop, and the views
    // after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
