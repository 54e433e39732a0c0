/*
 * Exposes the three LinearLayout children of the pop_chat_add layout, under a LinearLayout root,
 * through final fields. Both inflate overloads pass the new view to bind. bind searches for the
 * children in field order and throws on the first one it cannot find, so a holder always has all
 * three set.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class PopChatAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatScan;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final LinearLayout llFriendSearch;

  private PopChatAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChatScan,
      @NonNull LinearLayout llCreateGroup, @NonNull LinearLayout llFriendSearch) {
    this.rootView = rootView;
    this.llChatScan = llChatScan;
    this.llCreateGroup = llCreateGroup;
    this.llFriendSearch = llFriendSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below instead of the inflater. It then calls addView only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_chat_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatAddBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    missingId: {
      // Each step records the field name before searching, so the throw after the block reports
      // the first missing child. For example, without ll_create_group the message ends in
      // llCreateGroup and ll_friend_search is never looked up.
      missingId = "llChatScan";
      LinearLayout llChatScan = rootView.findViewById(R.id.ll_chat_scan);
      if (llChatScan == null) {
        break missingId;
      }

      missingId = "llCreateGroup";
      LinearLayout llCreateGroup = rootView.findViewById(R.id.ll_create_group);
      if (llCreateGroup == null) {
        break missingId;
      }

      missingId = "llFriendSearch";
      LinearLayout llFriendSearch = rootView.findViewById(R.id.ll_friend_search);
      if (llFriendSearch == null) {
        break missingId;
      }

      // Runs only when all three lookups found a view; the root must be a LinearLayout or the cast
      // fails.
      return new PopChatAddBinding((LinearLayout) rootView, llChatScan, llCreateGroup,
          llFriendSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
