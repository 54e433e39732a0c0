/*
 * Binds the activity_module_list_search layout, whose LinearLayout root holds a clearable search
 * field, a RecyclerView and a cancel text view. Either inflate overload creates the tree and
 * delegates to bind. bind resolves the three children once by ID and hands back an instance whose
 * public fields are all non-null, or it throws a NullPointerException naming the first absent
 * field.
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

public final class ActivityModuleListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivityModuleListSearchBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModuleListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind receives the layout's own root and not the
    // parent. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_module_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleListSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      // Children are checked in declaration order. When rv alone is missing, missingId has already
      // moved past etSearch and holds "rv" at the break.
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

      // The cast requires the inflated or passed-in root to be a LinearLayout, which matches the
      // return type of getRoot.
      return new ActivityModuleListSearchBinding((LinearLayout) rootView, etSearch, rv,
          tvCancelSearch);
    }
    // Built from the field name, so the message reads, for example, "Missing required view with
    // ID: etSearch" for a missing R.id.et_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
