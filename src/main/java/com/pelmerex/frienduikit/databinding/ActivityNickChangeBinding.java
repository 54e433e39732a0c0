/*
 * Binds the nick-change layout's root LinearLayout and its three children (a ClearEditText, a back
 * ImageView and a confirm Button) into one object of final fields. Both inflate overloads end in
 * bind. bind looks up each view by ID in a fixed order and throws on the first one that is absent,
 * so a returned binding has every field non-null.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class ActivityNickChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etNickName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button tvConfirm;

  private ActivityNickChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etNickName, @NonNull ImageView ivBack, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets a non-null parent supply layout
    // params either way. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nick_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "etNickName";
      ClearEditText etNickName = rootView.findViewById(R.id.et_nick_name);
      if (etNickName == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityNickChangeBinding((LinearLayout) rootView, etNickName, ivBack, tvConfirm);
    }
    // Example: if et_nick_name resolves but iv_back does not, the message ends in ivBack, which is
    // the field name. tv_confirm is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
