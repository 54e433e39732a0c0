/*
 * Exposes the root and five children of activity_relation_emergency_bill_layout as final non-null
 * fields, among them a RecyclerView, a SwipeRefreshLayout and an XEditText. Instances come only
 * from bind, called directly or through inflate. bind accepts the tree only if every child id is
 * present with a compatible type.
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

public final class ActivityRelationEmergencyBillLayoutBinding implements ViewBinding {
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

  private ActivityRelationEmergencyBillLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRelationEmergencyBillLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationEmergencyBillLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the block below attaches it only on
    // request, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_relation_emergency_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationEmergencyBillLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_search;
      missingId = "etSearch";
      // etSearch is declared as XEditText, so the view found under et_search must be assignable to
      // that class or the assignment throws ClassCastException.
      XEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lin_search;
      missingId = "linSearch";
      ExtendLinearLayout linSearch = rootView.findViewById(id);
      if (linSearch == null) {
        break missingId;
      }

      // rv and srl are each resolved from rootView, so their nesting in the layout does not
      // matter, only that both ids exist somewhere under the root.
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

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field handed to the constructor is non-null; a root
      // other than LinearLayout still fails this cast.
      return new ActivityRelationEmergencyBillLayoutBinding((LinearLayout) rootView, etSearch,
          linSearch, rv, srl, titleContainer);
    }
    // missingId names the first failed lookup in the order etSearch, linSearch, rv, srl,
    // titleContainer; without linSearch the message ends in linSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
