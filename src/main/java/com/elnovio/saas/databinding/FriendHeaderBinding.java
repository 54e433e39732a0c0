/*
 * Binds the friend_header layout: a LinearLayout root holding three LinearLayouts and one
 * TextView, all required. inflate builds the tree and hands its root to bind, which looks the four
 * views up in field order. It builds the binding only when all four are found; otherwise it throws
 * a NullPointerException naming the first field that is missing.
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

public final class FriendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactLabel;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final TextView tvUnreadNotify;

  /**
   * Only bind constructs this, after each of the four lookups has returned a view, so every field
   * is non-null.
   */
  private FriendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactLabel, @NonNull LinearLayout llMyGroup,
      @NonNull LinearLayout llNewFriend, @NonNull TextView tvUnreadNotify) {
    this.rootView = rootView;
    this.llContactLabel = llContactLabel;
    this.llMyGroup = llMyGroup;
    this.llNewFriend = llNewFriend;
    this.tvUnreadNotify = tvUnreadNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Adding the root to the parent
    // happens below, so the new root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.friend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      // Lookups stop at the first failure. If ll_contact_label and ll_my_group exist but
      // ll_new_friend does not, the message names llNewFriend, and tv_unread_notify is never
      // searched for.
      missingId = "llContactLabel";
      LinearLayout llContactLabel = (LinearLayout) rootView.findViewById(R.id.ll_contact_label);
      if (llContactLabel == null) {
        break missingId;
      }

      missingId = "llMyGroup";
      LinearLayout llMyGroup = (LinearLayout) rootView.findViewById(R.id.ll_my_group);
      if (llMyGroup == null) {
        break missingId;
      }

      missingId = "llNewFriend";
      LinearLayout llNewFriend = (LinearLayout) rootView.findViewById(R.id.ll_new_friend);
      if (llNewFriend == null) {
        break missingId;
      }

      missingId = "tvUnreadNotify";
      TextView tvUnreadNotify = (TextView) rootView.findViewById(R.id.tv_unread_notify);
      if (tvUnreadNotify == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new FriendHeaderBinding((LinearLayout) rootView, llContactLabel, llMyGroup, llNewFriend,
          tvUnreadNotify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
