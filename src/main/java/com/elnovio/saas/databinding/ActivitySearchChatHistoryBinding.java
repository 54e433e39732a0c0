/*
 * Binds the chat-history search screen, whose layout includes two sub-layouts. bind finds each
 * included root by id, wraps it in that layout's own binding, and stores those nested bindings
 * alongside the result list. Callers therefore reach the hint and header views through includeHint
 * and searchHeader. inflate builds the tree from activity_search_chat_history and then defers to
 * bind.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivitySearchChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayoutSearchChatBinding includeHint;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final IncludeSearchHeaderBinding searchHeader;

  private ActivitySearchChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayoutSearchChatBinding includeHint, @NonNull RecyclerView rvSearch,
      @NonNull IncludeSearchHeaderBinding searchHeader) {
    this.rootView = rootView;
    this.includeHint = includeHint;
    this.rvSearch = rvSearch;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.include_hint;
      missingId = "includeHint";
      // Looked up as a plain View because only its id is needed here; its children are resolved by
      // the nested bind below.
      View includeHint = rootView.findViewById(id);
      if (includeHint == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the hint's own binding is built even if rvSearch or
      // searchHeader turn out to be missing.
      HintLayoutSearchChatBinding binding_includeHint = HintLayoutSearchChatBinding.bind(includeHint);

      id = R.id.rv_search;
      missingId = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_header;
      missingId = "searchHeader";
      View searchHeader = rootView.findViewById(id);
      if (searchHeader == null) {
        break missingId;
      }
      // The header is wrapped the same way, and the field keeps the nested binding rather than the
      // raw view.
      IncludeSearchHeaderBinding binding_searchHeader = IncludeSearchHeaderBinding.bind(searchHeader);

      return new ActivitySearchChatHistoryBinding((LinearLayout) rootView, binding_includeHint,
          rvSearch, binding_searchHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
