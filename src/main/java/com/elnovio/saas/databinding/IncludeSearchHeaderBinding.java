/*
 * Wraps the include_search_header layout, whose root must be a FrameLayout, and binds a
 * ClearEditText and two TextViews by id. inflate creates the tree and defers to bind. bind checks
 * the three ids in field order and constructs the instance only when all of them exist; otherwise
 * it throws NullPointerException with the name of the first missing field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class IncludeSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvChatName;

  private IncludeSearchHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvChatName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.tvChatName = tvChatName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, matching the cast applied to the root in bind.
    return rootView;
  }

  @NonNull
  public static IncludeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so bind gets the inflated root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.include_search_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "etSearch";
      // ClearEditText comes from the project's base library; a view of any other class under
      // et_search fails the cast.
      ClearEditText etSearch = (ClearEditText) rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = (TextView) rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      missingId = "tvChatName";
      TextView tvChatName = (TextView) rootView.findViewById(R.id.tv_chat_name);
      if (tvChatName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new IncludeSearchHeaderBinding((FrameLayout) rootView, etSearch, tvCancelSearch,
          tvChatName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
