/*
 * Binds the activity_search_friend layout's root LinearLayout to a ClearEditText, a RecyclerView
 * and two TextViews. Both inflate overloads funnel into bind, and bind may also be called on a
 * tree inflated elsewhere. bind resolves the four children in field order and throws on the first
 * absent one. Because the constructor is private, every instance holds all five references
 * non-null.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class ActivitySearchFriendBinding implements ViewBinding {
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

  private ActivitySearchFriendBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's own XML layout params are
    // dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because addView below runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "etSearch";
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(R.id.rv_search);
      if (rvSearch == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      missingId = "tvChatName";
      TextView tvChatName = rootView.findViewById(R.id.tv_chat_name);
      if (tvChatName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ActivitySearchFriendBinding((LinearLayout) rootView, etSearch, rvSearch,
          tvCancelSearch, tvChatName);
    }
    // Example: a layout lacking tv_cancel_search yields a message ending in tvCancelSearch, and
    // tv_chat_name is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
