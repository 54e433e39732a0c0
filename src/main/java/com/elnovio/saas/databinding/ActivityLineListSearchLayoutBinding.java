/*
 * Holds typed references to the views of the line-list search layout: a cancel text, a search
 * field, a list and its refresh wrapper, all under a LinearLayout root. Both inflate overloads end
 * in bind, which finds each child in declaration order. bind then either builds the binding or
 * throws naming the first absent child. Callers keep the returned object, read its public fields,
 * and use getRoot for the view to install.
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

public final class ActivityLineListSearchLayoutBinding implements ViewBinding {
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

  private ActivityLineListSearchLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLineListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so those are dropped; use the three-argument form when the root goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_line_list_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineListSearchLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // The labeled block lets one throw at the end serve all four checks; reaching the return skips
    // the throw.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "etSearch";
      XEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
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

      return new ActivityLineListSearchLayoutBinding((LinearLayout) rootView, cancel, etSearch, rv,
          srl);
    }
    // Only reached through a break, so missingId has always been assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
