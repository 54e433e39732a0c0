/*
 * Gives typed access to the views of the audio_receive_waiting layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and delegate to bind, which looks up six
 * children by id in a fixed order and constructs the binding only when all are present. It binds
 * the same children as AudioSendWaitingBinding plus llAccept.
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

public final class AudioReceiveWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private AudioReceiveWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull ImageView ivZoomOut, @NonNull LinearLayout llAccept,
      @NonNull LinearLayout llCancel, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivZoomOut = ivZoomOut;
    this.llAccept = llAccept;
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
  public static AudioReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params; the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_receive_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioReceiveWaitingBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // Lookups run in declaration order and stop at the first null, so the reported name is the
    // earliest missing one: a layout lacking both ll_accept and tv_name reports llAccept.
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

      id = R.id.ll_accept;
      missingId = "llAccept";
      LinearLayout llAccept = rootView.findViewById(id);
      if (llAccept == null) {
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

      // Reached only after all six lookups succeed; rootView must be a LinearLayout for the cast
      // to pass.
      return new AudioReceiveWaitingBinding((LinearLayout) rootView, headView, ivZoomOut, llAccept,
          llCancel, tvName, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
