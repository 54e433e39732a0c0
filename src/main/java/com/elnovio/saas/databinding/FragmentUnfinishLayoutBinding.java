/*
 * Binds the RelativeLayout root of fragment_unfinish_layout together with its RecyclerView and
 * SwipeRefreshLayout children; bind resolves these children in that order and then builds the
 * instance. inflate supplies the tree to bind and attaches it to a parent only on request.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FragmentUnfinishLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private; bind is its only caller, so both children are non-null whenever an instance exists.
   */
  private FragmentUnfinishLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentUnfinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnfinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned View this layout's root, which bind
    // needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_unfinish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnfinishLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even though both
      // children were found.
      return new FragmentUnfinishLayoutBinding((RelativeLayout) rootView, rv, srl);
    }
    // If rv is missing, srl is never looked up and the message ends in "rv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
