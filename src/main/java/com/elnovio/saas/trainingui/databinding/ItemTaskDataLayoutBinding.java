/*
 * Gives typed access to the icon and two text views of the item_task_data_layout layout. inflate
 * creates the tree from the layout resource and delegates to bind. bind resolves each child by ID
 * in a fixed order, and either returns a binding that keeps them with the RelativeLayout root or
 * throws for the first view it cannot find. Nothing is cached between calls; each call builds a
 * fresh instance.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ItemTaskDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskDataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params against, so
    // the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here and is done explicitly below, so the same inflated root is what
    // bind receives in both cases.
    View root = inflater.inflate(R.layout.item_task_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        // The reported ID is the camelCase field name, not the resource name: a missing
        // R.id.iv_icon yields "Missing required view with ID: ivIcon".
        missingId = "ivIcon";
        break missingId;
      }
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        missingId = "tvSub";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      return new ItemTaskDataLayoutBinding((RelativeLayout) rootView, ivIcon, tvSub, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
