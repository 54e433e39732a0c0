/*
 * Wraps the check_item_layout layout: a LinearLayout root holding one RecyclerView, which bind
 * finds by id and stores as rv.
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

public final class CheckItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private CheckItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does when the flag is true, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.check_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // With a single lookup, a layout without an rv id yields "Missing required view with ID: rv".
    // findViewById also searches nested descendants, so the RecyclerView need not be a direct
    // child.
    missingId: {
      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CheckItemLayoutBinding((LinearLayout) rootView, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
