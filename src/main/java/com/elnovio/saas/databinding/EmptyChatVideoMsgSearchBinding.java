/*
 * Binds the empty_chat_video_msg_search layout, exposing the tv_empty_desc TextView beneath its
 * LinearLayout root. Both inflate overloads end in bind, which checks that the text view exists
 * before it builds the immutable binding.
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

public final class EmptyChatVideoMsgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyDesc;

  private EmptyChatVideoMsgSearchBinding(@NonNull LinearLayout rootView,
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
  public static EmptyChatVideoMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatVideoMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, which bind needs; with true the parent would
    // come back instead. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_chat_video_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatVideoMsgSearchBinding bind(@NonNull View rootView) {
    // A missing tv_empty_desc throws NullPointerException naming tvEmptyDesc before any object is
    // built. A root of the wrong type fails at the LinearLayout cast.
    TextView tvEmptyDesc = rootView.findViewById(R.id.tv_empty_desc);
    if (tvEmptyDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvEmptyDesc"));
    }

    return new EmptyChatVideoMsgSearchBinding((LinearLayout) rootView, tvEmptyDesc);
  }
}
