/*
 * Binds the header_circle_detail layout, whose root is a RecyclerView, and exposes the
 * RecyclerView carrying the rv_circle_detail_header id.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class HeaderCircleDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCircleDetailHeader;

  private HeaderCircleDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCircleDetailHeader) {
    this.rootView = rootView;
    this.rvCircleDetailHeader = rvCircleDetailHeader;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCircleDetailBinding bind(@NonNull View rootView) {
    // findViewById checks the root's own id before its children. If the root carries
    // rv_circle_detail_header, both fields point to the same RecyclerView; otherwise a nested
    // RecyclerView with that id is returned.
    RecyclerView rvCircleDetailHeader = rootView.findViewById(R.id.rv_circle_detail_header);
    if (rvCircleDetailHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvCircleDetailHeader"));
    }

    // A root of any other class fails this cast even after the lookup succeeds.
    return new HeaderCircleDetailBinding((RecyclerView) rootView, rvCircleDetailHeader);
  }
}
