/*
 * Binds the social_sns_popupwindow layout, whose root is a LinearLayout, to two TextView children
 * named commentBtn and digBtn. The inflate overloads create the tree and delegate to bind. bind
 * finds both views by id, in that order, and returns the binding. If either id is absent it throws
 * instead.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class SocialSnsPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final TextView digBtn;

  private SocialSnsPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentBtn, @NonNull TextView digBtn) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.digBtn = digBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSnsPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSnsPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root; any attaching
    // happens in the addView call that follows.
    View root = inflater.inflate(R.layout.social_sns_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSnsPopupwindowBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before it searches, so an early break still names the view it was
    // looking for.
    missingId: {
      missingId = "commentBtn";
      TextView commentBtn = rootView.findViewById(R.id.commentBtn);
      if (commentBtn == null) {
        break missingId;
      }

      missingId = "digBtn";
      TextView digBtn = rootView.findViewById(R.id.digBtn);
      if (digBtn == null) {
        break missingId;
      }

      // Runs only when both views are found; the root must be a LinearLayout, or the cast throws.
      return new SocialSnsPopupwindowBinding((LinearLayout) rootView, commentBtn, digBtn);
    }
    // For example, a tree lacking commentBtn stops at the first check, never looks up digBtn, and
    // reports "commentBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
