/*
 * Binds the activity_wxid_change layout: an edit field of the baselib ClearEditText type, a back
 * image and a confirm button under a LinearLayout root. inflate creates the tree and passes it to
 * bind, which checks the three IDs in order and returns the binding or throws naming the first
 * absent view.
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

public final class ActivityWxidChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is ClearEditText from com.elnovio.baselib.widget; a plain EditText under et_yy_id
   * would throw ClassCastException.
   */
  @NonNull
  public final ClearEditText etYyId;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view under tv_confirm must be a Button or a subclass, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  private ActivityWxidChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etYyId, @NonNull ImageView ivBack, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.etYyId = etYyId;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxidChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated from the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxidChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; attachment happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wxid_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxidChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Example: if et_yy_id is missing, the block exits on its first check with missingId "etYyId",
    // and iv_back and tv_confirm are not looked up.
    missingId: {
      missingId = "etYyId";
      ClearEditText etYyId = rootView.findViewById(R.id.et_yy_id);
      if (etYyId == null) {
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

      // Built only after all three views are found; the root must be a LinearLayout for the cast.
      return new ActivityWxidChangeBinding((LinearLayout) rootView, etYyId, ivBack, tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
