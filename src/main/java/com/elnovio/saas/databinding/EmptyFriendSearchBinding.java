/*
 * Binds the empty_friend_search layout, giving final access to its LinearLayout root and the
 * TextView with ID tv_empty_desc. Views come either from inflate, which creates the tree and may
 * attach it, or from a root passed straight to bind.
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

public final class EmptyFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyDesc;

  private EmptyFriendSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as the return value. Attaching is done
    // by addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.empty_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFriendSearchBinding bind(@NonNull View rootView) {
    // The text view is required: if it is absent, the call throws instead of returning a binding,
    // so callers can use tvEmptyDesc without a null check.
    TextView tvEmptyDesc = rootView.findViewById(R.id.tv_empty_desc);
    if (tvEmptyDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvEmptyDesc"));
    }

    return new EmptyFriendSearchBinding((LinearLayout) rootView, tvEmptyDesc);
  }
}
