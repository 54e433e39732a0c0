/*
 * Wraps the activity_notify_list layout: a root LinearLayout holding a back ImageView, a
 * RecyclerView and a TextView. Callers get an instance from inflate, which builds the view tree
 * and passes it to bind, or from bind directly on an existing tree. bind resolves the three
 * children in declared order and stops at the first missing one. getRoot hands back the same root
 * that was cast at construction.
 */
package com.pelmerex.frienduikit.databinding;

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

import com.pelmerex.frienduikit.R;

public final class ActivityNotifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvNotifyList;

  @NonNull
  public final TextView tvAddFriend;

  private ActivityNotifyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvNotifyList, @NonNull TextView tvAddFriend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvNotifyList = rvNotifyList;
    this.tvAddFriend = tvAddFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it provide the root's layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvNotifyList";
      RecyclerView rvNotifyList = rootView.findViewById(R.id.rv_notify_list);
      if (rvNotifyList == null) {
        break missingId;
      }

      missingId = "tvAddFriend";
      TextView tvAddFriend = rootView.findViewById(R.id.tv_add_friend);
      if (tvAddFriend == null) {
        break missingId;
      }

      return new ActivityNotifyListBinding((LinearLayout) rootView, ivBack, rvNotifyList,
          tvAddFriend);
    }
    // Example: with iv_back and rv_notify_list present but tv_add_friend absent, the exception
    // message ends in tvAddFriend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
