/*
 * Ties the activity_group_owner_mng_list layout to three typed views: ivGroupOwnerMngListBack, the
 * RecyclerView rvGroupMngList and tvTitle. inflate creates the tree and bind finds those views
 * under it, building the binding only when none is missing.
 */
package com.pelmerex.groupuikit.databinding;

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

import com.pelmerex.groupuikit.R;

public final class ActivityGroupOwnerMngListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupOwnerMngListBack;

  /**
   * Looked up with R.id.rv_group_mng_list, the id that ActivityGroupMngListBinding and
   * ActivityGroupMngDelBinding also use; the search covers only the root given to bind.
   */
  @NonNull
  public final RecyclerView rvGroupMngList;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupOwnerMngListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupOwnerMngListBack, @NonNull RecyclerView rvGroupMngList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupOwnerMngListBack = ivGroupOwnerMngListBack;
    this.rvGroupMngList = rvGroupMngList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOwnerMngListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOwnerMngListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_owner_mng_list, parent, false);
    // Reached only when the caller asked to attach; parent must then be non-null or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOwnerMngListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A null result at any step leaves the block with missingId naming that step; the lookups run
    // in the order ivGroupOwnerMngListBack, rvGroupMngList, tvTitle.
    missingId: {
      missingId = "ivGroupOwnerMngListBack";
      ImageView ivGroupOwnerMngListBack = rootView.findViewById(R.id.iv_group_owner_mng_list_back);
      if (ivGroupOwnerMngListBack == null) {
        break missingId;
      }

      missingId = "rvGroupMngList";
      RecyclerView rvGroupMngList = rootView.findViewById(R.id.rv_group_mng_list);
      if (rvGroupMngList == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGroupOwnerMngListBinding((LinearLayout) rootView, ivGroupOwnerMngListBack,
          rvGroupMngList, tvTitle);
    }
    // Example: a root without R.id.iv_group_owner_mng_list_back fails on the first check and
    // reports ivGroupOwnerMngListBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
