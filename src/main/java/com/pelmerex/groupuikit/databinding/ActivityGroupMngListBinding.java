/*
 * Ties the activity_group_mng_list layout to three typed views (ivGroupMngListBack, rvGroupMngList
 * and tvTitle) plus the LinearLayout root. Both inflate paths finish in bind, so an instance
 * exists only when all three views were found under the root.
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

public final class ActivityGroupMngListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupMngListBack;

  @NonNull
  public final RecyclerView rvGroupMngList;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMngListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupMngListBack, @NonNull RecyclerView rvGroupMngList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupMngListBack = ivGroupMngListBack;
    this.rvGroupMngList = rvGroupMngList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Holds the same object bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGroupMngListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMngListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which leaves that to addView below. This way bind always gets the
    // inflated root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_group_mng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMngListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Three lookups run in order, and a null one breaks out with missingId still set to its name.
    missingId: {
      missingId = "ivGroupMngListBack";
      ImageView ivGroupMngListBack = rootView.findViewById(R.id.iv_group_mng_list_back);
      if (ivGroupMngListBack == null) {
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

      return new ActivityGroupMngListBinding((LinearLayout) rootView, ivGroupMngListBack,
          rvGroupMngList, tvTitle);
    }
    // Example: a tree lacking R.id.rv_group_mng_list throws with the message ending in
    // rvGroupMngList, and tvTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
