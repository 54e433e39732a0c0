/*
 * Binds the friend list layout's root and the three views that the code needs: a RecyclerView, a
 * base library SideBar and a title container. Inflating through either inflate overload leads to
 * bind. bind looks up the views in order and builds an instance only if all three are present, so
 * every field of a returned object is non-null.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.frienduikit.R;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFriendList, @NonNull SideBar sideBar,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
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
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachToRoot stays false so that adding
    // to the parent happens only on request below.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingName;
    // The views are checked in the order rvFriendList, sideBar, titleContainer. If both the list
    // and the side bar are missing, the exception names "rvFriendList".
    missingId: {
      id = R.id.rv_friend_list;
      missingName = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.side_bar;
      missingName = "sideBar";
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new ActivityFriendListBinding((LinearLayout) rootView, rvFriendList, sideBar,
          titleContainer);
    }
    // Reached only after a failed lookup, and the message ends with that view's field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
