/*
 * Binds the group search screen's layout to typed fields. inflate builds the tree from
 * activity_search_group, and bind finds a ClearEditText, the result RecyclerView and two TextViews
 * by ID, then stores them with the LinearLayout root. All four must be present; otherwise bind
 * throws a NullPointerException naming the first field, in declaration order, whose ID is missing.
 */
package com.pelmerex.groupuikit.databinding;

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
import com.pelmerex.groupuikit.R;

public final class ActivitySearchGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at et_search must be a ClearEditText or a subclass, since bind assigns the lookup
   * directly to this type.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvChatName;

  /**
   * Private, so bind is the single place where instances are made, and only after every view has
   * been found.
   */
  private ActivitySearchGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rvSearch,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvChatName) {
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
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        missingId = "etSearch";
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        missingId = "rvSearch";
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        missingId = "tvCancelSearch";
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = rootView.findViewById(id);
      if (tvChatName == null) {
        missingId = "tvChatName";
        break missingId;
      }

      return new ActivitySearchGroupBinding((LinearLayout) rootView, etSearch, rvSearch,
          tvCancelSearch, tvChatName);
    }
    // If tv_cancel_search and tv_chat_name are both absent, only tvCancelSearch is named, since
    // its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
