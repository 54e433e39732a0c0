/*
 * Binds the call layout: a RelativeLayout root with one FrameLayout child. Inflation leads to
 * bind, which checks that child and builds the object only if it is present.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityCallBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. When attachToParent is true the root is added with
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // A FrameLayout is required under fl_content. If it is absent, the method throws before any
    // object is built.
    FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
    if (flContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("flContent"));
    }

    // rootView must be a RelativeLayout; any other root type throws ClassCastException here.
    return new ActivityCallBinding((RelativeLayout) rootView, flContent);
  }
}
