/*
 * Gives typed access to the views of the audio_send_waiting layout, which has a LinearLayout root.
 * inflate produces the tree and bind resolves five children by id, building the binding only if
 * none is missing. The child set matches AudioReceiveWaitingBinding without llAccept.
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

public final class AudioSendWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private AudioSendWaitingBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ivZoomOut, @NonNull LinearLayout llCancel, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivZoomOut = ivZoomOut;
    this.llCancel = llCancel;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSendWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSendWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation leaves addView as the only place the root is attached; a true
    // flag needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.audio_send_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSendWaitingBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // Each step sets the name before its lookup so a break reports it. With head_view and
    // iv_zoom_out present but ll_cancel absent, the message is "Missing required view with ID:
    // llCancel".
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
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

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the cast requires rootView to be a LinearLayout.
      return new AudioSendWaitingBinding((LinearLayout) rootView, headView, ivZoomOut, llCancel,
          tvName, tvTitle);
    }
    // Only a break from the block reaches this throw, with missingId naming the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
