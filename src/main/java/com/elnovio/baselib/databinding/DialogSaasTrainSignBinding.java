/*
 * Wraps the dialog_saas_train_sign layout, a LinearLayout root holding a TouchView and three
 * TextViews: tvCancel, tvClear and tvConfirm. The inflate overloads build the tree and pass its
 * root to bind. bind finds the four children by ID in that order and keeps them in final fields,
 * or throws NullPointerException naming the first one absent.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.widget.TouchView;

public final class DialogSaasTrainSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchView touchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  private DialogSaasTrainSignBinding(@NonNull LinearLayout rootView,
      @NonNull TouchView touchView, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.touchView = touchView;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaasTrainSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaasTrainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root rather than the parent, so bind receives the view it
    // searches.
    View root = inflater.inflate(R.layout.dialog_saas_train_sign, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaasTrainSignBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "touchView";
      // The TouchView is checked first, so a layout missing both it and a TextView reports
      // touchView.
      TouchView touchView = rootView.findViewById(R.id.touch_view);
      if (touchView == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvClear";
      TextView tvClear = rootView.findViewById(R.id.tv_clear);
      if (tvClear == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four children are non-null here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogSaasTrainSignBinding((LinearLayout) rootView, touchView, tvCancel, tvClear,
          tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
