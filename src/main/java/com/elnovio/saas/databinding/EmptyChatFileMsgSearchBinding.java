/*
 * Binds the empty_chat_file_msg_search layout: a LinearLayout root plus the TextView found by the
 * tv_empty_desc ID. inflate builds the view tree unattached, attaches it if requested, and passes
 * the root to bind, which resolves the text view and builds the binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class EmptyChatFileMsgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyDesc;

  private EmptyChatFileMsgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChatFileMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatFileMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so it returns the layout root and not the parent. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_chat_file_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatFileMsgSearchBinding bind(@NonNull View rootView) {
    // The lookup happens before construction, so tvEmptyDesc in any returned binding is non-null.
    // The root must be a LinearLayout or the cast below throws.
    TextView tvEmptyDesc = rootView.findViewById(R.id.tv_empty_desc);
    if (tvEmptyDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvEmptyDesc"));
    }

    return new EmptyChatFileMsgSearchBinding((LinearLayout) rootView, tvEmptyDesc);
  }
}
