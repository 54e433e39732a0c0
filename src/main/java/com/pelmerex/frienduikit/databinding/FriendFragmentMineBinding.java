package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

/**
 * Binds friend_fragment_mine. findViewById also checks the view it is called on, so llRoot may be
 * the root itself if the root carries that id.
 */
public final class FriendFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private FriendFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. Attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.friend_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFragmentMineBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    missingId: {
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. It runs after the lookup, so
      // a missing view is reported first.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new FriendFragmentMineBinding(rootView2, llRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
