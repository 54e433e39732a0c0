/*
 * Binds the three required children of group_activity_phone_login_wx, a ClearEditText, an
 * ImageView and a Button under a LinearLayout root, to final fields. inflate always ends in bind.
 * bind checks the ids in order and throws a NullPointerException naming the first missing view.
 * Otherwise it returns a binding whose references do not change.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.pelmerex.groupuikit.R;

public final class GroupActivityPhoneLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button tvNext;

  /**
   * Private, so a binding exists only once bind has found all three views.
   */
  private GroupActivityPhoneLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCellphone, @NonNull ImageView ivClose, @NonNull Button tvNext) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.ivClose = ivClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies LayoutParams here; attaching happens separately so the
    // layout root is what bind receives.
    View root = inflater.inflate(R.layout.group_activity_phone_login_wx, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityPhoneLoginWxBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // Breaking out of this block skips the return and reaches the throw with missingId naming the
    // failed view.
    missingId: {
      id = R.id.et_cellphone;
      missingId = "etCellphone";
      ClearEditText etCellphone = rootView.findViewById(id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      missingId = "tvNext";
      Button tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GroupActivityPhoneLoginWxBinding((LinearLayout) rootView, etCellphone, ivClose,
          tvNext);
    }
    // Example: a layout lacking iv_close produces "Missing required view with ID: ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
