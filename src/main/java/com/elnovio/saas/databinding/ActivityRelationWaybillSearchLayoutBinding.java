/*
 * Binds the relation-waybill search layout: inflate builds the view tree, and bind resolves four
 * required children by id (a cancel TextView, the search field, the list and the refresh
 * container). The private constructor stores them in final fields. A missing id aborts with a
 * NullPointerException naming the field, so any binding returned has all fields non-null.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.XEditText;
import com.elnovio.saas.R;

public final class ActivityRelationWaybillSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  private ActivityRelationWaybillSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull XEditText etSearch, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationWaybillSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationWaybillSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; adding to parent happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relation_waybill_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationWaybillSearchLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order cancel, etSearch, rv, srl. If both rv and srl are absent, only "rv"
    // is reported, because the first failed check breaks out.
    missingId: {
      missingId = "cancel";
      // A view with this id but another type fails the cast with ClassCastException, not null. A
      // missing id returns null, and the cast of null succeeds, so the null check still catches
      // it.
      TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "etSearch";
      XEditText etSearch = (XEditText) rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new ActivityRelationWaybillSearchLayoutBinding((LinearLayout) rootView, cancel,
          etSearch, rv, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
