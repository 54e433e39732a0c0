/*
 * Binds the activity_module_data_list_search layout: a ClearEditText search field, a RecyclerView
 * and a cancel text view under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up each child once by ID, in field order, and returns an instance only when all three
 * exist. Otherwise it throws before any binding object is created.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.trainingui.R;

public final class ActivityModuleDataListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivityModuleDataListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rv,
      @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rv = rv;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleDataListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleDataListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind expects, while a
    // given parent still shapes its layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_module_data_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleDataListSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      // Lookups stop at the first absence, so only one name is ever reported. If et_search and rv
      // are both missing, the message names etSearch.
      missingId = "etSearch";
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root must itself be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityModuleDataListSearchBinding((LinearLayout) rootView, etSearch, rv,
          tvCancelSearch);
    }
    // Uses the field name rather than the ID, so a missing R.id.tv_cancel_search is reported as
    // tvCancelSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
