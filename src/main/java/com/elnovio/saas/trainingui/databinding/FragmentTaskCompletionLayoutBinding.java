/*
 * Turns the fragment_task_completion_layout resource into a typed holder: inflate builds the view
 * tree and passes its root to bind, which finds a RecyclerView and a SwipeRefreshLayout by ID and
 * keeps them, with the root, in final fields. Either entry point yields a fully populated object
 * or throws, so callers can use the public fields without null checks.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class FragmentTaskCompletionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentTaskCompletionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, not the parent,
    // which bind needs; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_task_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCompletionLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentTaskCompletionLayoutBinding((RelativeLayout) rootView, rv, srl);
    }
    // Reached only through a break, so missingId names the first view not found, e.g. srl when rv
    // exists but srl does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
