/*
 * Binds the group_video_receive_waiting layout, whose LinearLayout root holds a HeadView2, an
 * ImageView, two LinearLayouts and a TextView. inflate creates the tree and passes its root to
 * bind. bind looks up the five views in field order and returns the binding only when each is
 * present. Otherwise it throws a NullPointerException naming the first field that is missing.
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

public final class GroupVideoReceiveWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the HeadView2 widget from com.elnovio.baselib. The view under head_view must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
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

  private GroupVideoReceiveWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull ImageView ivZoomOut, @NonNull LinearLayout llAccept,
      @NonNull LinearLayout llCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivZoomOut = ivZoomOut;
    this.llAccept = llAccept;
    this.llCancel = llCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root is therefore inflated without parent-derived
   * layout parameters and is left detached.
   */
  @NonNull
  public static GroupVideoReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupVideoReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. Attaching separately
    // keeps that root as the argument to bind.
    View root = inflater.inflate(R.layout.group_video_receive_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupVideoReceiveWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "headView";
      // Checked first, so a missing head_view is reported as headView before any other view is
      // looked up.
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivZoomOut";
      ImageView ivZoomOut = (ImageView) rootView.findViewById(R.id.iv_zoom_out);
      if (ivZoomOut == null) {
        break missingId;
      }

      missingId = "llAccept";
      LinearLayout llAccept = (LinearLayout) rootView.findViewById(R.id.ll_accept);
      if (llAccept == null) {
        break missingId;
      }

      missingId = "llCancel";
      LinearLayout llCancel = (LinearLayout) rootView.findViewById(R.id.ll_cancel);
      if (llCancel == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root cast to LinearLayout is the last
      // check.
      return new GroupVideoReceiveWaitingBinding((LinearLayout) rootView, headView, ivZoomOut,
          llAccept, llCancel, tvName);
    }
    // The message carries the field name recorded just before the failed lookup, for example
    // "tvName" when tv_name is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
