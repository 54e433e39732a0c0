/*
 * Holds typed references to the LinearLayout root of fragment_safe_list_layout and its four
 * required children; one child is wrapped in a FragmentSafeLayoutIncludeBinding rather than kept
 * as a plain view. inflate builds the tree without attaching it, adds it to the parent only on
 * request, then calls bind. bind resolves the IDs in a fixed order and constructs the instance
 * only when every lookup succeeds.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FragmentSafeListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentSafeLayoutIncludeBinding include;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout safeInclude;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentSafeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSafeLayoutIncludeBinding include, @NonNull RecyclerView rv,
      @NonNull FrameLayout safeInclude, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
    this.safeInclude = safeInclude;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_safe_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.include;
      missingId = "include";
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before rv and the rest are checked, so a child missing inside the
      // included layout makes FragmentSafeLayoutIncludeBinding.bind throw with that child's name,
      // not this method.
      FragmentSafeLayoutIncludeBinding binding_include = FragmentSafeLayoutIncludeBinding.bind(include);

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.safe_include;
      // The message uses the camel-case field name, so a missing R.id.safe_include is reported as
      // "safeInclude".
      missingId = "safeInclude";
      FrameLayout safeInclude = rootView.findViewById(id);
      if (safeInclude == null) {
        break missingId;
      }

      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentSafeListLayoutBinding((LinearLayout) rootView, binding_include, rv,
          safeInclude, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
