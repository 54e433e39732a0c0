/*
 * Binds a row holding a head view, a title, a content text and a divider under a LinearLayout
 * root. inflate loads item_friend_search and delegates to bind, which resolves the four children
 * by id in that order. The holder is constructed only when none is null; the first absent view
 * aborts with a NullPointerException naming its field.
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

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the view_divider id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ItemFriendSearchBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      missingId = "viewDivider";
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every local is non-null here; only the cast of the root to LinearLayout can still fail.
      return new ItemFriendSearchBinding((LinearLayout) rootView, headView, tvContent, tvTitle,
          viewDivider);
    }
    // A tree with head_view and tv_content but no tv_title throws with the message ending in
    // tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
