/*
 * Binds the group_fragment_group layout: a LinearLayout root plus two ImageViews, a nested
 * LinearLayout and a RecyclerView, all found by ID and kept in final public fields. inflate always
 * creates the view detached, adds it to the parent only when asked, and then routes through bind,
 * so every instance passes the same lookup. bind checks the four IDs in a fixed order and stops at
 * the first one absent.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class GroupFragmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvGroupList;

  private GroupFragmentGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAdd,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvGroupList) {
    this.rootView = rootView;
    this.ivChatAdd = ivChatAdd;
    this.ivSearch = ivSearch;
    this.llRoot = llRoot;
    this.rvGroupList = rvGroupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent produce layout parameters, while
    // the add happens as a separate step. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.group_fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFragmentGroupBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "ivChatAdd";
      ImageView ivChatAdd = (ImageView) rootView.findViewById(R.id.iv_chat_add);
      if (ivChatAdd == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llRoot";
      // findViewById also checks the view it is called on, so if the root itself carries ll_root,
      // llRoot is the same object as the root.
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "rvGroupList";
      RecyclerView rvGroupList = (RecyclerView) rootView.findViewById(R.id.rv_group_list);
      if (rvGroupList == null) {
        break missingId;
      }

      return new GroupFragmentGroupBinding((LinearLayout) rootView, ivChatAdd, ivSearch, llRoot,
          rvGroupList);
    }
    // Example: if iv_chat_add and iv_search resolve but ll_root does not, missingId was last set
    // to llRoot, so the message ends with that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
