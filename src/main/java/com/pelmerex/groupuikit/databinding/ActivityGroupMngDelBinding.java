/*
 * Ties the activity_group_mng_del layout to four typed views: ivGroupMngDelBack, the RecyclerView
 * rvGroupMngList, the tvConfirm Button and tvTitle. inflate produces the tree and hands it to
 * bind. bind locates each id under the root and constructs the binding, or throws naming the first
 * absent view.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class ActivityGroupMngDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupMngDelBack;

  /**
   * Bound from R.id.rv_group_mng_list, the same id that ActivityGroupMngListBinding and
   * ActivityGroupOwnerMngListBinding use; which view is found depends only on the root passed to
   * bind.
   */
  @NonNull
  public final RecyclerView rvGroupMngList;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMngDelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupMngDelBack, @NonNull RecyclerView rvGroupMngList,
      @NonNull Button tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupMngDelBack = ivGroupMngDelBack;
    this.rvGroupMngList = rvGroupMngList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMngDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMngDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_mng_del, parent, false);
    // Attaching happens only here, after inflation; with attachToParent true, parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMngDelBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks out of this labelled block. missingId is assigned before each lookup
    // so the throw after the block knows which view failed.
    missingId: {
      missingId = "ivGroupMngDelBack";
      ImageView ivGroupMngDelBack = rootView.findViewById(R.id.iv_group_mng_del_back);
      if (ivGroupMngDelBack == null) {
        break missingId;
      }

      missingId = "rvGroupMngList";
      RecyclerView rvGroupMngList = rootView.findViewById(R.id.rv_group_mng_list);
      if (rvGroupMngList == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all four references are non-null; the root cast requires a LinearLayout at
      // the top of the layout.
      return new ActivityGroupMngDelBinding((LinearLayout) rootView, ivGroupMngDelBack,
          rvGroupMngList, tvConfirm, tvTitle);
    }
    // Example: if the first lookup, R.id.iv_group_mng_del_back, returns null, no other id is
    // searched and the message ends in ivGroupMngDelBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
