/*
 * Gives typed access to etSearch, rv, srl and titleContainer inside
 * activity_product_knowldge_search_layout. Creation goes from inflate(inflater) to the
 * three-argument inflate to bind, or straight to bind for a tree that already exists. bind
 * verifies every child view before building the object, so a binding only ever exists for a
 * complete layout. When a view is missing it throws NullPointerException naming that field.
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

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class ActivityProductKnowldgeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityProductKnowldgeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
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
  public static ActivityProductKnowldgeSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root carries no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductKnowldgeSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View the layout root, which bind later casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_product_knowldge_search_layout, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductKnowldgeSearchLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // Example: a tree with et_search but no rv id stops at the second check with name set to rv.
    // The srl and titleContainer lookups never run.
    missingId: {
      name = "etSearch";
      // A view under et_search of a class other than ClearEditText or a subclass fails this
      // assignment with ClassCastException.
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      name = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      name = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      name = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityProductKnowldgeSearchLayoutBinding((LinearLayout) rootView, etSearch, rv,
          srl, titleContainer);
    }
    // Reachable only through a break, so name always holds the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
