/*
 * Binds four views of the activity_product_knowldge_layout layout to final fields: a
 * ClearEditText, a RecyclerView, a SwipeRefreshLayout and a title container. The inflate overloads
 * build the tree and pass its root to bind. bind fetches each child by id and returns an instance
 * only when all four exist, otherwise throwing NullPointerException with the first missing field's
 * name.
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

public final class ActivityProductKnowldgeLayoutBinding implements ViewBinding {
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
   * Private and called only from bind after all four lookups succeed, so no field is ever null.
   */
  private ActivityProductKnowldgeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityProductKnowldgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductKnowldgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_product_knowldge_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductKnowldgeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // Lookups run in field order. If both rv and srl are missing, the message names rv, because
    // the first break wins.
    missingId: {
      name = "etSearch";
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductKnowldgeLayoutBinding((LinearLayout) rootView, etSearch, rv, srl,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
