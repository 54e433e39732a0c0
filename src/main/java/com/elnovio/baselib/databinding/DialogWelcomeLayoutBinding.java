/*
 * Wraps the dialog_welcome_layout layout, a LinearLayout root holding two Buttons, two TextViews
 * and a ViewStub. The inflate overloads build the tree and call bind, which resolves the five
 * children by ID in a fixed order. If one is missing, bind throws NullPointerException naming it;
 * otherwise it keeps all five in final fields next to the root.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogWelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Holds the stub itself. ViewStub.inflate() removes the stub from its parent and returns the
   * view it inflates, so content shown through the stub must be reached through that returned
   * view, not through this field.
   */
  @NonNull
  public final ViewStub viewStub;

  private DialogWelcomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull TextView dialogContent,
      @NonNull Button dialogSureBtn, @NonNull TextView dialogTitle, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot false keeps the returned view as
    // the dialog's root for bind.
    View root = inflater.inflate(R.layout.dialog_welcome_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "dialogCancelBtn";
      Button dialogCancelBtn = rootView.findViewById(R.id.dialog_cancel_btn);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      missingId = "dialogContent";
      TextView dialogContent = rootView.findViewById(R.id.dialog_content);
      if (dialogContent == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      Button dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "viewStub";
      // Binding must happen while the stub is still attached. ViewStub.inflate() removes the stub
      // from its parent, after which this lookup can no longer return it.
      ViewStub viewStub = rootView.findViewById(R.id.viewStub);
      if (viewStub == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is another type.
      return new DialogWelcomeLayoutBinding((LinearLayout) rootView, dialogCancelBtn, dialogContent,
          dialogSureBtn, dialogTitle, viewStub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
