/*
 * Binds the message notification screen's layout to typed references for seven views: four
 * ImageViews and three TextViews. inflate builds the tree from R.layout.activity_new_msg_notify
 * and bind finds each view by ID. A binding exists only when all seven lookups succeed; otherwise
 * bind throws, naming the first view missing.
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

public final class ActivityNewMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv1; iv2, iv3, tv1, tv2 and tv3 are likewise bound from IDs of the same names.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Only bind calls this; because several parameters share a type, the order here must match the
   * order bind passes them.
   */
  private ActivityNewMsgNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivBack,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityNewMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent leads to addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMsgNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // Lookups run in field order; if both iv2 and tv3 are absent, the message names iv2, since the
    // scan stops at the first failure.
    missingId: {
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "iv2";
      ImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "iv3";
      ImageView iv3 = rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNewMsgNotifyBinding((LinearLayout) rootView, iv1, iv2, iv3, ivBack, tv1,
          tv2, tv3);
    }
    // For example, a layout without R.id.tv2 fails with "Missing required view with ID: tv2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
