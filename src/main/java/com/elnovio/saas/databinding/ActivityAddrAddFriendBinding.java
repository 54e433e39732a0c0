/*
 * Gives typed access to the activity_addr_add_friend layout: its root LinearLayout, a RecyclerView
 * and a title container. inflate builds the tree and passes it to bind. bind returns a binding
 * only when both children are found and otherwise throws naming the first one missing.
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

public final class ActivityAddrAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotifyList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAddrAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotifyList, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvNotifyList = rvNotifyList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added below, so bind gets the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_addr_add_friend, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrAddFriendBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup; if rv_notify_list is found but title_container is not,
    // the exception names "titleContainer".
    missingId: {
      missingId = "rvNotifyList";
      RecyclerView rvNotifyList = rootView.findViewById(R.id.rv_notify_list);
      if (rvNotifyList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityAddrAddFriendBinding((LinearLayout) rootView, rvNotifyList,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
