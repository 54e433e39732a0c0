/*
 * Binds the empty_addr_friend_search layout, whose LinearLayout root holds one TextView reached
 * through tvEmptyDesc. The inflate overloads inflate the layout without attaching it, add it to
 * the parent if asked, and pass the root to bind.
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

public final class EmptyAddrFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyDesc;

  private EmptyAddrFriendSearchBinding(@NonNull LinearLayout rootView,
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
  public static EmptyAddrFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAddrFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.empty_addr_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAddrFriendSearchBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a missing tv_empty_desc throws at
    // once, and a root that is not a LinearLayout fails at the cast below.
    TextView tvEmptyDesc = rootView.findViewById(R.id.tv_empty_desc);
    if (tvEmptyDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvEmptyDesc"));
    }

    return new EmptyAddrFriendSearchBinding((LinearLayout) rootView, tvEmptyDesc);
  }
}
