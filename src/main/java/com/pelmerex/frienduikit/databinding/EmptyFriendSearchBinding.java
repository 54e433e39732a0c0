/*
 * Binds the empty_friend_search layout, a LinearLayout root with one description TextView. inflate
 * builds the tree and hands it to bind, which returns the binding or throws if tv_empty_desc is
 * absent.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class EmptyFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under tv_empty_desc; EmptySearchFriendBinding uses the same ID name but inflates a
   * different layout file, so the two are bound independently.
   */
  @NonNull
  public final TextView tvEmptyDesc;

  private EmptyFriendSearchBinding(@NonNull LinearLayout rootView,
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
  public static EmptyFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root for bind; if attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.empty_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFriendSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // With a single lookup, the only message this bind can produce is "Missing required view with
    // ID: tvEmptyDesc".
    missingId: {
      missingId = "tvEmptyDesc";
      TextView tvEmptyDesc = rootView.findViewById(R.id.tv_empty_desc);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EmptyFriendSearchBinding((LinearLayout) rootView, tvEmptyDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
