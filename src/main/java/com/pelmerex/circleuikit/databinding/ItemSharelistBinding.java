/*
 * Binds the item_sharelist layout, whose root is a LinearLayout, to five typed children: two text
 * views, two image views and a FrameLayout. inflate builds the tree and hands it to bind. bind
 * looks up each child by id in the order content, logo, logoZoom, title, zoomLayout. It returns a
 * full binding only when every lookup finds a view.
 */
package com.pelmerex.circleuikit.databinding;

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

import com.pelmerex.circleuikit.R;

public final class ItemSharelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoZoom;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout zoomLayout;

  private ItemSharelistBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView logo, @NonNull ImageView logoZoom, @NonNull TextView title,
      @NonNull FrameLayout zoomLayout) {
    this.rootView = rootView;
    this.content = content;
    this.logo = logo;
    this.logoZoom = logoZoom;
    this.title = title;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root; attaching to parent is done
    // by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_sharelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharelistBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes its field name before searching, so the first null result breaks out with
    // that name set.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "logo";
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingId = "logoZoom";
      ImageView logoZoom = rootView.findViewById(R.id.logo_zoom);
      if (logoZoom == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "zoomLayout";
      FrameLayout zoomLayout = rootView.findViewById(R.id.zoom_layout);
      if (zoomLayout == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the root is cast to LinearLayout, so a different
      // root type throws ClassCastException.
      return new ItemSharelistBinding((LinearLayout) rootView, content, logo, logoZoom, title,
          zoomLayout);
    }
    // For example, a tree lacking logo_zoom passes content and logo, then stops and reports
    // "logoZoom".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
