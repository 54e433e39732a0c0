/*
 * Binds the footer_friend_fragment layout, a LinearLayout root holding one TextView for the friend
 * count. inflate creates the tree and passes it to bind, which returns the binding or throws
 * NullPointerException naming "tvFriendCount" when that view is absent.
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

public final class FooterFriendFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.tv_friend_count; the view must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvFriendCount;

  private FooterFriendFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFriendCount) {
    this.rootView = rootView;
    this.tvFriendCount = tvFriendCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the footer's own root is returned for bind; addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_friend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFriendFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // A single lookup, so the exception, when thrown, always names "tvFriendCount".
    missingId: {
      missingId = "tvFriendCount";
      TextView tvFriendCount = rootView.findViewById(R.id.tv_friend_count);
      if (tvFriendCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FooterFriendFragmentBinding((LinearLayout) rootView, tvFriendCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
