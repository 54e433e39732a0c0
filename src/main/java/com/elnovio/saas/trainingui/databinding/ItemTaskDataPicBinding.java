/*
 * Binds the single RoundedImageView of the item_task_data_pic layout to a typed field, with a
 * FrameLayout as the root. inflate builds the tree and passes its root to bind. bind finds the
 * image view by ID and throws a NullPointerException naming it when it is absent.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.trainingui.R;

public final class ItemTaskDataPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemTaskDataPicBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDataPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDataPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_task_data_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDataPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      RoundedImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }
      // findViewById also checks the root itself, and the cast requires that root to be a
      // FrameLayout.
      return new ItemTaskDataPicBinding((FrameLayout) rootView, iv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
