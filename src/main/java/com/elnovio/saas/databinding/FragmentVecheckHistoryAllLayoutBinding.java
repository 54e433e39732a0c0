/*
 * Wraps fragment_vecheck_history_all_layout, whose LinearLayout root must contain one RecyclerView
 * under R.id.rv. inflate produces the tree, and bind looks up that single child, then either
 * builds the instance or throws an exception naming the missing ID.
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

public final class FragmentVecheckHistoryAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Can be found anywhere under the root, not only as a direct child, because findViewById
   * searches all descendants.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentVecheckHistoryAllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVecheckHistoryAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVecheckHistoryAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vecheck_history_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVecheckHistoryAllLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout fails with ClassCastException if the layout's top
      // element is of a different type.
      return new FragmentVecheckHistoryAllLayoutBinding((LinearLayout) rootView, rv);
    }
    // missingId can only be "rv" here, since rv is the one required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
