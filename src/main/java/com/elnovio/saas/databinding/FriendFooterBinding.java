/*
 * Binds the friend_footer layout, a LinearLayout root holding one required TextView: inflate
 * creates the tree, and bind looks up tv_friend_count in it, throwing a NullPointerException
 * naming tvFriendCount if that view is absent.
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

public final class FriendFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFriendCount;

  /**
   * Private, so the only caller is bind, which passes a TextView it has already checked for null.
   */
  private FriendFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFriendCount) {
    this.rootView = rootView;
    this.tvFriendCount = tvFriendCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not the parent.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.friend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "tvFriendCount";
      TextView tvFriendCount = (TextView) rootView.findViewById(R.id.tv_friend_count);
      if (tvFriendCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new FriendFooterBinding((LinearLayout) rootView, tvFriendCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
