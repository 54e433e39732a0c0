/*
 * Binds the search screen's layout. inflate creates the tree from activity_search and hands its
 * root to bind, which resolves the clearable search field, the result list and two text views by
 * id. The binding holds the root plus those four views, so code using it reaches them without
 * further lookups. A layout lacking any of them makes bind throw instead of returning a partial
 * binding.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvChatName;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvChatName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.tvChatName = tvChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_search;
      missingId = "etSearch";
      // The assignment relies on findViewById's generic return type, so a view of another class at
      // this id fails here with a ClassCastException.
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      missingId = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      missingId = "tvChatName";
      TextView tvChatName = rootView.findViewById(id);
      if (tvChatName == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if bind is given a root of another type, such as one from a
      // different layout.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, rvSearch, tvCancelSearch,
          tvChatName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
