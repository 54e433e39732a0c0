/*
 * Binds the friend_fragment_friend layout: both inflate methods build the view tree and pass its
 * root to bind, which finds seven child views by id and stores them, with the root, in the final
 * fields of one holder. bind can also be called directly on a tree inflated elsewhere, provided
 * its root is a LinearLayout.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.LoadingLayout;
import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.frienduikit.R;

public final class FriendFragmentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatAdd;

  @NonNull
  public final ImageView ivSearch;

  /**
   * If the root itself carries ll_root, findViewById returns the root, so this field and getRoot()
   * are then the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private FriendFragmentFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAdd,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llRoot,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvFriendList,
      @NonNull SideBar sideBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChatAdd = ivChatAdd;
    this.ivSearch = ivSearch;
    this.llRoot = llRoot;
    this.loadingLayout = loadingLayout;
    this.rvFriendList = rvFriendList;
    this.sideBar = sideBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendFragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can derive the root's layout params
    // from it; attaching is done below, and parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.friend_fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFragmentFriendBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    // A failed lookup breaks to the throw below, so only the first missing view in field order is
    // reported; with side_bar and tv_title both absent, the message ends in sideBar.
    missingId: {
      missingId = "ivChatAdd";
      ImageView ivChatAdd = rootView.findViewById(R.id.iv_chat_add);
      if (ivChatAdd == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FriendFragmentFriendBinding((LinearLayout) rootView, ivChatAdd, ivSearch, llRoot,
          loadingLayout, rvFriendList, sideBar, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
