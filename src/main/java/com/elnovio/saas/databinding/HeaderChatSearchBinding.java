/*
 * Binds the header_chat_search layout, a LinearLayout root with a single TextView exposed as
 * tvType. inflate hands the root to bind, which fails if that view is absent.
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

public final class HeaderChatSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private HeaderChatSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_chat_search, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChatSearchBinding bind(@NonNull View rootView) {
    // With only one child, the check throws at once instead of using a labelled block; a view with
    // ID tv_type that is not a TextView fails the cast.
    TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
    if (tvType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvType"));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new HeaderChatSearchBinding((LinearLayout) rootView, tvType);
  }
}
