/*
 * Binds the pop_chat_long_click layout, which exposes only its LinearLayout root and no child
 * views. The inflate overloads and bind give the same holder either way.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class PopChatLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopChatLongClickBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here; the addView below runs only for a true flag with a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_chat_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatLongClickBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checked is a null root, reported under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PopChatLongClickBinding((LinearLayout) rootView);
  }
}
