/*
 * Binds the head_current_layout layout, whose LinearLayout root holds one RecyclerView exposed as
 * rv. Both inflate overloads pass the inflated root to bind, which rejects the layout if that list
 * is missing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class HeadCurrentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private HeadCurrentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_current_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCurrentLayoutBinding bind(@NonNull View rootView) {
    // With a single child the check throws directly rather than through a labelled block; a view
    // with ID rv that is not a RecyclerView fails the cast.
    RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
    if (rv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rv"));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new HeadCurrentLayoutBinding((LinearLayout) rootView, rv);
  }
}
