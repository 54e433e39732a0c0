/*
 * Wraps the activity_transport_capacity_select_list_layout resource so callers get its
 * RecyclerView, SwipeRefreshLayout and title container as final fields instead of repeated
 * lookups. The one-argument inflate passes a null parent, and the three-argument inflate inflates
 * and optionally attaches; both end in bind. bind checks the ids one at a time and either returns
 * a fully populated binding or throws, naming the first absent view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityTransportCapacitySelectListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityTransportCapacitySelectListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportCapacitySelectListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportCapacitySelectListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the root. The explicit addView below does that
    // instead, and bind then runs on that same view.
    View root = inflater.inflate(R.layout.activity_transport_capacity_select_list_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException before
    // any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportCapacitySelectListLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and is named in the exception.
    int id;
    String idName;
    missingId: {
      id = R.id.rv;
      idName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      idName = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_container;
      idName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reaching this line means rv, srl and titleContainer were all found. The cast still throws
      // ClassCastException if the bound root is not a LinearLayout.
      return new ActivityTransportCapacitySelectListLayoutBinding((LinearLayout) rootView, rv, srl,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
