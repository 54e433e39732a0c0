/*
 * Binds the item_group_video layout, whose MyFrameLayout root holds an RtcView, a HeadView2, a
 * user-name text view, a FrameLayout and an AVLoadingIndicatorView. Inflate builds the tree and
 * passes its root to bind. Bind resolves the five child IDs in order and throws
 * NullPointerException naming the first missing field. Because bind casts the root to
 * MyFrameLayout, it accepts only views whose top-level type is MyFrameLayout or a subclass.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.MyFrameLayout;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.AVLoadingIndicatorView;
import com.welvavia.rtc.api.RtcView;

public final class ItemGroupVideoBinding implements ViewBinding {
  @NonNull
  private final MyFrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final RtcView rtcView;

  @NonNull
  public final TextView userName;

  private ItemGroupVideoBinding(@NonNull MyFrameLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull FrameLayout flWaiting,
      @NonNull HeadView2 headView, @NonNull RtcView rtcView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avi = avi;
    this.flWaiting = flWaiting;
    this.headView = headView;
    this.rtcView = rtcView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MyFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView, so the returned binding's root is always the
    // inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.item_group_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "avi";
      AVLoadingIndicatorView avi = rootView.findViewById(R.id.avi);
      if (avi == null) {
        break missingId;
      }

      missingId = "flWaiting";
      FrameLayout flWaiting = rootView.findViewById(R.id.fl_waiting);
      if (flWaiting == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "rtcView";
      // rtc_view is required like the other views; a layout without it cannot be bound at all.
      RtcView rtcView = rootView.findViewById(R.id.rtc_view);
      if (rtcView == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemGroupVideoBinding((MyFrameLayout) rootView, avi, flWaiting, headView, rtcView,
          userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
