/*
 * Holds typed references to the icon, the ll1 container and three text views of the
 * item_train_module_data_layout layout. Both inflate overloads end in bind, which resolves five
 * views by ID in declaration order. bind either wraps all five with the RelativeLayout root or
 * throws on the first absent one. Each call returns a separate binding with no shared state.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ItemTrainModuleDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvLearnedTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemTrainModuleDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout ll1, @NonNull TextView tvLearnedTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ll1 = ll1;
    this.tvLearnedTime = tvLearnedTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainModuleDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the caller
    // adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainModuleDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one code path into bind whichever
    // way attachToParent is set; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_train_module_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainModuleDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    // Lookups run in field order, so a layout missing tv_time and tv_title reports "tvTime" only.
    missingId: {
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }
      LinearLayout ll1 = rootView.findViewById(R.id.ll1);
      if (ll1 == null) {
        missingId = "ll1";
        break missingId;
      }
      TextView tvLearnedTime = rootView.findViewById(R.id.tv_learned_time);
      if (tvLearnedTime == null) {
        missingId = "tvLearnedTime";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // The constructor is private, so this line and its sibling factories are the only way to
      // obtain an instance.
      return new ItemTrainModuleDataLayoutBinding((RelativeLayout) rootView, ivIcon, ll1,
          tvLearnedTime, tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
