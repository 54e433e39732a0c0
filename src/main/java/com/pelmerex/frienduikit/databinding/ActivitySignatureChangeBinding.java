/*
 * Binds the activity_signature_change layout's root LinearLayout to an EditText, a back ImageView
 * and a TextView. inflate produces the view tree and hands it to bind. bind resolves the three
 * children in field order and throws on the first that is missing. getRoot returns the root cast
 * during bind.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivitySignatureChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed TextView here, unlike the same-named field in ActivityNickChangeBinding, which is a
   * Button. The view at tv_confirm must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvConfirm;

  private ActivitySignatureChangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSignature, @NonNull ImageView ivBack, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSignature = etSignature;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attachment. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_signature_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "etSignature";
      EditText etSignature = rootView.findViewById(R.id.et_signature);
      if (etSignature == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivitySignatureChangeBinding((LinearLayout) rootView, etSignature, ivBack,
          tvConfirm);
    }
    // Example: a layout with et_signature but without iv_back gives a message ending in ivBack,
    // and tv_confirm is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
