/*
 * Binds the activity_clap_clap layout to non-null references for a ClearEditText, an ImageView and
 * a Button, plus the LinearLayout root. Both inflate overloads finish in bind, which looks up the
 * three IDs in order and constructs the object only when all are present.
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

public final class ActivityClapClapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etClapClap;

  @NonNull
  public final ImageView ivBack;

  /**
   * A Button despite the tv prefix, so callers use Button's API through it.
   */
  @NonNull
  public final Button tvConfirm;

  private ActivityClapClapBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etClapClap, @NonNull ImageView ivBack, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.etClapClap = etClapClap;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClapClapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClapClapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_clap_clap, parent, false);
    // parent is dereferenced, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClapClapBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "etClapClap";
      ClearEditText etClapClap = rootView.findViewById(R.id.et_clap_clap);
      if (etClapClap == null) {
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

      // Reached only when all three lookups succeeded. The cast requires a LinearLayout root.
      return new ActivityClapClapBinding((LinearLayout) rootView, etClapClap, ivBack, tvConfirm);
    }
    // The first missing view decides the message: without et_clap_clap it reads "Missing required
    // view with ID: etClapClap" even if the other two are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
