package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

/**
 * Binds friend_fragment_mine1, which exposes no child views, so only the root is kept.
 */
public final class FriendFragmentMine1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FriendFragmentMine1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendFragmentMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_fragment_mine1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFragmentMine1Binding bind(@NonNull View rootView) {
    // This check is needed because no lookup dereferences rootView here. A cast of null would
    // succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FriendFragmentMine1Binding((RelativeLayout) rootView);
  }
}
