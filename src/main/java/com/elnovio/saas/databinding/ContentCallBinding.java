/*
 * Gives typed access to the views of the content_call layout, whose root is a FrameLayout. inflate
 * builds the tree and bind finds seven children by id: three RtcView instances, a RelativeLayout
 * and three TextViews, each TextView named after one RtcView field. The binding is built only when
 * all seven are found, so callers can use every field without null checks.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.welvavia.rtc.api.RtcView;

public final class ContentCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RtcView largeSizeView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RtcView smallSizeViewRighttop;

  @NonNull
  public final TextView tvLargeViewUser;

  @NonNull
  public final TextView tvSmallViewRighttopUser;

  @NonNull
  public final TextView tvZoomViewUser;

  @NonNull
  public final RtcView zoomSizeView;

  /**
   * Private, so bind is the only way to construct one. The parameters follow alphabetical field
   * order, and three share the RtcView type while three share TextView, so arguments must be
   * passed in exactly that order.
   */
  private ContentCallBinding(@NonNull FrameLayout rootView, @NonNull RtcView largeSizeView,
      @NonNull RelativeLayout rlParent, @NonNull RtcView smallSizeViewRighttop,
      @NonNull TextView tvLargeViewUser, @NonNull TextView tvSmallViewRighttopUser,
      @NonNull TextView tvZoomViewUser, @NonNull RtcView zoomSizeView) {
    this.rootView = rootView;
    this.largeSizeView = largeSizeView;
    this.rlParent = rlParent;
    this.smallSizeViewRighttop = smallSizeViewRighttop;
    this.tvLargeViewUser = tvLargeViewUser;
    this.tvSmallViewRighttopUser = tvSmallViewRighttopUser;
    this.tvZoomViewUser = tvZoomViewUser;
    this.zoomSizeView = zoomSizeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent shape the root's layout params.
    // Attaching is then done by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCallBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // Lookups run in field order and the first null stops the chain, so with rl_parent missing the
    // message names rlParent even if later views are also absent.
    missingId: {
      id = R.id.large_size_view;
      missingId = "largeSizeView";
      RtcView largeSizeView = rootView.findViewById(id);
      if (largeSizeView == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      missingId = "rlParent";
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.small_size_view_righttop;
      missingId = "smallSizeViewRighttop";
      RtcView smallSizeViewRighttop = rootView.findViewById(id);
      if (smallSizeViewRighttop == null) {
        break missingId;
      }

      id = R.id.tv_large_view_user;
      missingId = "tvLargeViewUser";
      TextView tvLargeViewUser = rootView.findViewById(id);
      if (tvLargeViewUser == null) {
        break missingId;
      }

      id = R.id.tv_small_view_righttop_user;
      missingId = "tvSmallViewRighttopUser";
      TextView tvSmallViewRighttopUser = rootView.findViewById(id);
      if (tvSmallViewRighttopUser == null) {
        break missingId;
      }

      id = R.id.tv_zoom_view_user;
      missingId = "tvZoomViewUser";
      TextView tvZoomViewUser = rootView.findViewById(id);
      if (tvZoomViewUser == null) {
        break missingId;
      }

      id = R.id.zoom_size_view;
      missingId = "zoomSizeView";
      RtcView zoomSizeView = rootView.findViewById(id);
      if (zoomSizeView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, or a ClassCastException is thrown.
      return new ContentCallBinding((FrameLayout) rootView, largeSizeView, rlParent,
          smallSizeViewRighttop, tvLargeViewUser, tvSmallViewRighttopUser, tvZoomViewUser,
          zoomSizeView);
    }
    // missingId is a field name such as zoomSizeView, while the layout id is zoom_size_view, so
    // search the layout for the snake_case form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
