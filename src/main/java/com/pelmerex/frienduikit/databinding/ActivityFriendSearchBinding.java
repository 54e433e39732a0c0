/*
 * Gives the friend search screen typed, non-null references to its views. Either inflate method
 * builds the tree from R.layout.activity_friend_search and passes it to bind. bind looks up the
 * five views by ID below that root, and the private constructor stores them once. A binding
 * therefore exists only if every view was found; otherwise bind throws a NullPointerException that
 * names the first view it could not find.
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

public final class ActivityFriendSearchBinding implements ViewBinding {
  /**
   * 编辑框
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout llSearchBtn;

  @NonNull
  public final RecyclerView rvSearchList;

  /**
   * 取消搜索
   */
  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvSearchTxt;

  @NonNull
  private final LinearLayout rootView;

  private ActivityFriendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull LinearLayout llSearchBtn,
      @NonNull RecyclerView rvSearchList, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvSearchTxt) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearchBtn = llSearchBtn;
    this.rvSearchList = rvSearchList;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSearchTxt = tvSearchTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // deferred to the addView below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // A break leaves the block before the constructor and falls through to the throw, with
    // missingId still naming the lookup that failed. Lookups run in field order, so if both
    // etSearch and tvSearchTxt are absent the message names etSearch.
    missingId: {
      missingId = "etSearch";
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "llSearchBtn";
      LinearLayout llSearchBtn = rootView.findViewById(R.id.ll_search_btn);
      if (llSearchBtn == null) {
        break missingId;
      }

      missingId = "rvSearchList";
      RecyclerView rvSearchList = rootView.findViewById(R.id.rv_search_list);
      if (rvSearchList == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      missingId = "tvSearchTxt";
      TextView tvSearchTxt = rootView.findViewById(R.id.tv_search_txt);
      if (tvSearchTxt == null) {
        break missingId;
      }

      return new ActivityFriendSearchBinding((LinearLayout) rootView, etSearch, llSearchBtn,
          rvSearchList, tvCancelSearch, tvSearchTxt);
    }
    // A layout without R.id.rv_search_list, for example, fails with "Missing required view with
    // ID: rvSearchList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
