/*
 * View binding for the activity_group_at layout with a LinearLayout root, a member list and a
 * title container. inflate builds the layout detached and adds it to a parent only on request
 * before calling bind; bind looks up both children by id and throws NullPointerException naming
 * the first missing one.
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

public final class ActivityGroupAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupMemberList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityGroupAtBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGroupAtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_at, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAtBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the absent view, e.g.
    // "titleContainer" when title_container is missing.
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

      return new ActivityGroupAtBinding((LinearLayout) rootView, rvGroupMemberList,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
