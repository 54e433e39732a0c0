/*
 * Ties the activity_group_member_list layout to two typed views, the RecyclerView
 * rvGroupMemberList and the LinearLayout titleContainer, alongside the LinearLayout root. inflate
 * builds the tree and defers to bind, which looks up both ids below the root and returns a binding
 * only if both exist.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class ActivityGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupMemberList;

  /**
   * Found by R.id.title_container and typed as LinearLayout, so a view of another class at that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout titleContainer;

  private ActivityGroupMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupMemberList, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvGroupMemberList = rvGroupMemberList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_member_list, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; a null
    // parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before each search so a break reports that view. rvGroupMemberList is
    // checked first, so if both views are absent only it is named.
    missingId: {
      missingId = "rvGroupMemberList";
      RecyclerView rvGroupMemberList = rootView.findViewById(R.id.rv_group_member_list);
      if (rvGroupMemberList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new ActivityGroupMemberListBinding((LinearLayout) rootView, rvGroupMemberList,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
