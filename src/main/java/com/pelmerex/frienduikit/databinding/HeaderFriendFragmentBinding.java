/*
 * Binds the header_friend_fragment layout: the inflate methods create the tree and pass its root
 * to bind, which finds seven child views by id and stores them, with the LinearLayout root, in
 * final fields of one holder. bind stops at the first view it cannot find and throws a
 * NullPointerException naming that field, so a holder only exists when all seven are present.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class HeaderFriendFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which returns it typed as LinearLayout instead of the interface's
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entName;

  @NonNull
  public final LinearLayout functionalDepartment;

  @NonNull
  public final LinearLayout llContactLabel;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final LinearLayout transportationCenter;

  @NonNull
  public final TextView tvUnreadNotify;

  /**
   * Private and reached only from bind after every lookup succeeded.
   */
  private HeaderFriendFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView entName,
      @NonNull LinearLayout functionalDepartment, @NonNull LinearLayout llContactLabel,
      @NonNull LinearLayout llMyGroup, @NonNull LinearLayout llNewFriend,
      @NonNull LinearLayout transportationCenter, @NonNull TextView tvUnreadNotify) {
    this.rootView = rootView;
    this.entName = entName;
    this.functionalDepartment = functionalDepartment;
    this.llContactLabel = llContactLabel;
    this.llMyGroup = llMyGroup;
    this.llNewFriend = llNewFriend;
    this.transportationCenter = transportationCenter;
    this.tvUnreadNotify = tvUnreadNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only lends layout params; when attachToParent is true, parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.header_friend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFriendFragmentBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    // A null result breaks straight to the throw, leaving later ids unchecked; with
    // functional_department and tv_unread_notify both missing, the message ends in
    // functionalDepartment.
    missingId: {
      missingId = "entName";
      TextView entName = rootView.findViewById(R.id.ent_name);
      if (entName == null) {
        break missingId;
      }

      missingId = "functionalDepartment";
      LinearLayout functionalDepartment = rootView.findViewById(R.id.functional_department);
      if (functionalDepartment == null) {
        break missingId;
      }

      missingId = "llContactLabel";
      LinearLayout llContactLabel = rootView.findViewById(R.id.ll_contact_label);
      if (llContactLabel == null) {
        break missingId;
      }

      missingId = "llMyGroup";
      LinearLayout llMyGroup = rootView.findViewById(R.id.ll_my_group);
      if (llMyGroup == null) {
        break missingId;
      }

      missingId = "llNewFriend";
      LinearLayout llNewFriend = rootView.findViewById(R.id.ll_new_friend);
      if (llNewFriend == null) {
        break missingId;
      }

      missingId = "transportationCenter";
      LinearLayout transportationCenter = rootView.findViewById(R.id.transportation_center);
      if (transportationCenter == null) {
        break missingId;
      }

      missingId = "tvUnreadNotify";
      TextView tvUnreadNotify = rootView.findViewById(R.id.tv_unread_notify);
      if (tvUnreadNotify == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new HeaderFriendFragmentBinding(rootView2, entName, functionalDepartment,
          llContactLabel, llMyGroup, llNewFriend, transportationCenter, tvUnreadNotify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
