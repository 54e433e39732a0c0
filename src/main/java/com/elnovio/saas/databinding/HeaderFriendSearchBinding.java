/*
 * Binds the header_friend_search layout, whose root must be a LinearLayout, to a holder that
 * exposes its single type label. Callers either inflate, which hands off to bind, or call bind on
 * a view that is already inflated.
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

public final class HeaderFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private HeaderFriendSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFriendSearchBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = "tvType";
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here rather than NullPointerException.
      return new HeaderFriendSearchBinding((LinearLayout) rootView, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
