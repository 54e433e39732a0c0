/*
 * Wraps the inflated line-list screen layout, a LinearLayout root holding a search field, its
 * container, a list, a refresh wrapper and a title container, so callers reach each view through a
 * typed final field instead of repeated lookups. Either inflate overload produces the root view
 * and passes it to bind, the single place that resolves the children. bind can also be called
 * directly on a view inflated elsewhere. After construction the object only holds references and
 * performs no further lookups.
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

import com.elnovio.baselib.widget.XEditText;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivityLineListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final ExtendLinearLayout linSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private so that every instance comes out of bind, after each reference has been checked
   * against null.
   */
  private ActivityLineListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etSearch, @NonNull ExtendLinearLayout linSearch,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.linSearch = linSearch;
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
  public static ActivityLineListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps the returned view the inflated root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_line_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineListLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each step sets missingId before searching, so a break leaves it naming exactly the view that
    // failed; for example, if lin_search is absent, the message ends with linSearch, the field
    // name, not the resource id.
    missingId: {
      missingId = "etSearch";
      XEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "linSearch";
      ExtendLinearLayout linSearch = rootView.findViewById(R.id.lin_search);
      if (linSearch == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityLineListLayoutBinding((LinearLayout) rootView, etSearch, linSearch, rv,
          srl, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
