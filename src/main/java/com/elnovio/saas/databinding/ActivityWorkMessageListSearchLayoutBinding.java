/*
 * Gives typed access to the activity_work_message_list_search_layout tree, whose LinearLayout root
 * holds a cancel TextView, an XEditText, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads inflate the layout and then call bind. bind looks up the four views in the order
 * cancel, etSearch, rv, srl, and throws a NullPointerException naming the first one not found.
 * Otherwise it stores them in final fields, and callers reach the views through those fields.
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

public final class ActivityWorkMessageListSearchLayoutBinding implements ViewBinding {
  /**
   * Root view; bind casts the passed view to LinearLayout, so another root type throws
   * ClassCastException.
   */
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

  /**
   * Private, so only bind creates instances, after all four views were found.
   */
  private ActivityWorkMessageListSearchLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWorkMessageListSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkMessageListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root; attaching, if requested,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.activity_work_message_list_search_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkMessageListSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Example: if cancel is found but et_search is not, missingId is "etSearch" and neither rv nor
    // srl is searched.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "etSearch";
      // The view with id et_search must be an XEditText or a subclass; any other class makes this
      // assignment throw ClassCastException.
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

      // Reached only when all four lookups returned views.
      return new ActivityWorkMessageListSearchLayoutBinding((LinearLayout) rootView, cancel,
          etSearch, rv, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
