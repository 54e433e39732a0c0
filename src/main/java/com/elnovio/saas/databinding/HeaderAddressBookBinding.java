/*
 * Binds the header_address_book layout: four LinearLayouts and four TextViews become final fields
 * on one holder, and the LinearLayout root is available through getRoot. Each inflate overload
 * inflates the layout and hands the root to bind. bind searches for every child in field order and
 * builds the binding only when all eight are present; otherwise it throws for the first one that
 * is missing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class HeaderAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llFriendList;

  @NonNull
  public final LinearLayout llFriendSearch;

  @NonNull
  public final LinearLayout llGroupList;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvFriendList;

  @NonNull
  public final TextView tvGroupList;

  @NonNull
  public final TextView tvUnreadNotify;

  /**
   * Private; bind supplies every argument after checking each for null, so instances never hold a
   * null view.
   */
  private HeaderAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llFriendList,
      @NonNull LinearLayout llFriendSearch, @NonNull LinearLayout llGroupList,
      @NonNull TextView tvAddFriend, @NonNull TextView tvFriendList, @NonNull TextView tvGroupList,
      @NonNull TextView tvUnreadNotify) {
    this.rootView = rootView;
    this.llAddFriend = llAddFriend;
    this.llFriendList = llFriendList;
    this.llFriendSearch = llFriendSearch;
    this.llGroupList = llGroupList;
    this.tvAddFriend = tvAddFriend;
    this.tvFriendList = tvFriendList;
    this.tvGroupList = tvGroupList;
    this.tvUnreadNotify = tvUnreadNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params for the root.
    // Attaching is left to addView, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.header_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddressBookBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report the first missing view.
    String missingId;
    // A break jumps past the return to the throw and carries the name set just before the failed
    // lookup. Example: a layout that lacks only tv_unread_notify passes seven lookups and is then
    // rejected with tvUnreadNotify.
    missingId: {
      missingId = "llAddFriend";
      LinearLayout llAddFriend = (LinearLayout) rootView.findViewById(R.id.ll_add_friend);
      if (llAddFriend == null) {
        break missingId;
      }

      missingId = "llFriendList";
      LinearLayout llFriendList = (LinearLayout) rootView.findViewById(R.id.ll_friend_list);
      if (llFriendList == null) {
        break missingId;
      }

      missingId = "llFriendSearch";
      LinearLayout llFriendSearch = (LinearLayout) rootView.findViewById(R.id.ll_friend_search);
      if (llFriendSearch == null) {
        break missingId;
      }

      missingId = "llGroupList";
      LinearLayout llGroupList = (LinearLayout) rootView.findViewById(R.id.ll_group_list);
      if (llGroupList == null) {
        break missingId;
      }

      missingId = "tvAddFriend";
      // From here on, each TextView lookup fails the cast with ClassCastException if its ID
      // belongs to a view of another type.
      TextView tvAddFriend = (TextView) rootView.findViewById(R.id.tv_add_friend);
      if (tvAddFriend == null) {
        break missingId;
      }

      missingId = "tvFriendList";
      TextView tvFriendList = (TextView) rootView.findViewById(R.id.tv_friend_list);
      if (tvFriendList == null) {
        break missingId;
      }

      missingId = "tvGroupList";
      TextView tvGroupList = (TextView) rootView.findViewById(R.id.tv_group_list);
      if (tvGroupList == null) {
        break missingId;
      }

      missingId = "tvUnreadNotify";
      TextView tvUnreadNotify = (TextView) rootView.findViewById(R.id.tv_unread_notify);
      if (tvUnreadNotify == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // some other type.
      return new HeaderAddressBookBinding((LinearLayout) rootView, llAddFriend, llFriendList,
          llFriendSearch, llGroupList, tvAddFriend, tvFriendList, tvGroupList, tvUnreadNotify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
