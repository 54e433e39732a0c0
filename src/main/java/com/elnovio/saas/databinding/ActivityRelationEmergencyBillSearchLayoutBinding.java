/*
 * Binds the activity_relation_emergency_bill_search_layout tree: a LinearLayout root with a cancel
 * TextView, an XEditText, a RecyclerView and a SwipeRefreshLayout. inflate creates and optionally
 * attaches the tree, then bind looks up the four children. It either returns the filled object or
 * throws NullPointerException naming the missing one.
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

public final class ActivityRelationEmergencyBillSearchLayoutBinding implements ViewBinding {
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

  private ActivityRelationEmergencyBillSearchLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRelationEmergencyBillSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationEmergencyBillSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters; attachment, if any, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_relation_emergency_bill_search_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationEmergencyBillSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // cancel is checked first, so a layout missing every child reports cancel.
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      missingId = "etSearch";
      XEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      // Reached only when cancel, etSearch, rv and srl were all found; the root must still be a
      // LinearLayout for this cast to succeed.
      return new ActivityRelationEmergencyBillSearchLayoutBinding((LinearLayout) rootView, cancel,
          etSearch, rv, srl);
    }
    // For a tree where rv is absent the message is Missing required view with ID: rv, and srl is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
