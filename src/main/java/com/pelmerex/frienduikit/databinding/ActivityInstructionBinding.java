/*
 * Binds the instruction screen's layout to a back image and one text view. inflate builds the tree
 * from R.layout.activity_instruction and bind finds both views by ID, failing if either is absent.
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
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * 说明文本
   */
  @NonNull
  public final TextView tvInstructionPush;

  /**
   * Only bind calls this, once both views have been found.
   */
  private ActivityInstructionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvInstructionPush) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvInstructionPush = tvInstructionPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView rather than by the inflater; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // A break here skips the constructor; missingId then holds "ivBack" or "tvInstructionPush",
    // whichever lookup failed first.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvInstructionPush";
      TextView tvInstructionPush = rootView.findViewById(R.id.tv_instruction_push);
      if (tvInstructionPush == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInstructionBinding((LinearLayout) rootView, ivBack, tvInstructionPush);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
