/*
 * Gives typed access to the activity_vecheck_search_truck layout: a ClearEditText, a RecyclerView
 * named rvTruckList and a TextView named tvCancelSearch under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up the three views in that order and throws a
 * NullPointerException naming the first that is absent. Otherwise it builds an immutable holder of
 * the three views and the root.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class ActivityVecheckSearchTruckBinding implements ViewBinding {
  /**
   * Root view; bind casts what it receives to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvTruckList;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * Private, so instances are made only by bind once every lookup has returned a view.
   */
  private ActivityVecheckSearchTruckBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rvTruckList,
      @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvTruckList = rvTruckList;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVecheckSearchTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVecheckSearchTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.activity_vecheck_search_truck, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVecheckSearchTruckBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "etSearch";
      // The view with id et_search must be a ClearEditText or a subclass; a plain EditText there
      // makes this assignment throw ClassCastException.
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "rvTruckList";
      RecyclerView rvTruckList = rootView.findViewById(R.id.rv_truck_list);
      if (rvTruckList == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // Reached only after et_search, rv_truck_list and tv_cancel_search were all found.
      return new ActivityVecheckSearchTruckBinding((LinearLayout) rootView, etSearch, rvTruckList,
          tvCancelSearch);
    }
    // Example: a layout lacking tv_cancel_search gives "Missing required view with ID:
    // tvCancelSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
