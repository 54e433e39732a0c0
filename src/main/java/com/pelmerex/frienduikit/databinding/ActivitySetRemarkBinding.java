/*
 * Binds the activity_set_remark layout: a root LinearLayout, an EditText, a back ImageView, a
 * RelativeLayout, a RecyclerView and a confirm Button. inflate creates the tree and passes it to
 * bind. bind looks up the five children in field order and throws a NullPointerException naming
 * the first missing field. Instances exist only through bind, so all references are set once and
 * are never null.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivitySetRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivSetRemarkBack;

  @NonNull
  public final RelativeLayout rlTags;

  @NonNull
  public final RecyclerView rvLabels;

  /**
   * Typed Button despite its tv prefix. If the layout declares this ID as a plain TextView, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  private ActivitySetRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivSetRemarkBack, @NonNull RelativeLayout rlTags,
      @NonNull RecyclerView rvLabels, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivSetRemarkBack = ivSetRemarkBack;
    this.rlTags = rlTags;
    this.rvLabels = rvLabels;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when non-null, provides the root's layout params. The view is attached only through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "etRemark";
      EditText etRemark = rootView.findViewById(R.id.et_remark);
      if (etRemark == null) {
        break missingId;
      }

      missingId = "ivSetRemarkBack";
      ImageView ivSetRemarkBack = rootView.findViewById(R.id.iv_set_remark_back);
      if (ivSetRemarkBack == null) {
        break missingId;
      }

      missingId = "rlTags";
      RelativeLayout rlTags = rootView.findViewById(R.id.rl_tags);
      if (rlTags == null) {
        break missingId;
      }

      missingId = "rvLabels";
      RecyclerView rvLabels = rootView.findViewById(R.id.rv_labels);
      if (rvLabels == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivitySetRemarkBinding((LinearLayout) rootView, etRemark, ivSetRemarkBack, rlTags,
          rvLabels, tvConfirm);
    }
    // Example: if et_remark and iv_set_remark_back resolve but rl_tags does not, the message names
    // rlTags. rv_labels and tv_confirm are then not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
