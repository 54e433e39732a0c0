/*
 * Binds the widget_hint_layout resource, a LinearLayout root with one SmartTextView found under
 * the id iv_hint_text. The inflate overloads and bind share one path: inflate builds the tree, and
 * bind resolves the single child. If the child is absent, bind throws NullPointerException naming
 * ivHintText; otherwise it returns a holder whose two references never change.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.widget.SmartTextView;

public final class WidgetHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView ivHintText;

  private WidgetHintLayoutBinding(@NonNull LinearLayout rootView, @NonNull SmartTextView ivHintText) {
    this.rootView = rootView;
    this.ivHintText = ivHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. The parent, if given, only
    // supplies layout params, and addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHintLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivHintText";
      SmartTextView ivHintText = rootView.findViewById(R.id.iv_hint_text);
      if (ivHintText == null) {
        break missingId;
      }

      return new WidgetHintLayoutBinding((LinearLayout) rootView, ivHintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
