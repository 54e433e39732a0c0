/*
 * Gives typed access to the activity_addr_friend_list layout: a search row, a RecyclerView, a
 * SideBar and a title container under a root LinearLayout. inflate builds the view tree and passes
 * it to bind. bind looks up the four children in turn and returns a binding holding all of them.
 * If any one is absent, it throws a NullPointerException naming that field.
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

import com.elnovio.baselib.widget.SideBar;
import com.elnovio.saas.R;

public final class ActivityAddrFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFriendSearch;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAddrFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFriendSearch, @NonNull RecyclerView rvFriendList,
      @NonNull SideBar sideBar, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.llFriendSearch = llFriendSearch;
    this.rvFriendList = rvFriendList;
    this.sideBar = sideBar;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_addr_friend_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrFriendListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its field name before searching. If side_bar is absent, llFriendSearch
    // and rvFriendList are found, and the exception names "sideBar".
    missingId: {
      missingId = "llFriendSearch";
      LinearLayout llFriendSearch = rootView.findViewById(R.id.ll_friend_search);
      if (llFriendSearch == null) {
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

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityAddrFriendListBinding((LinearLayout) rootView, llFriendSearch,
          rvFriendList, sideBar, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
