/*
 * Binds the group-member chat-history layout. inflate builds
 * activity_search_chat_history_groupmember, and bind resolves the back image, the member message
 * list and the title text and keeps them with the LinearLayout root. Fields are final and set only
 * in the private constructor, so a binding always holds the views found at bind time.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivitySearchChatHistoryGroupmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateGroupBack;

  @NonNull
  public final RecyclerView rvGroupmemMsgList;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchChatHistoryGroupmemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateGroupBack, @NonNull RecyclerView rvGroupmemMsgList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCreateGroupBack = ivCreateGroupBack;
    this.rvGroupmemMsgList = rvGroupmemMsgList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatHistoryGroupmemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination valid
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatHistoryGroupmemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_chat_history_groupmember, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. With attachToParent false, a null parent is allowed and the
      // root stays detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatHistoryGroupmemberBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_create_group_back;
      missingId = "ivCreateGroupBack";
      // The lookup order fixes which field is named when several are absent: a layout missing both
      // the back image and the title reports "ivCreateGroupBack".
      ImageView ivCreateGroupBack = rootView.findViewById(id);
      if (ivCreateGroupBack == null) {
        break missingId;
      }

      id = R.id.rv_groupmem_msg_list;
      missingId = "rvGroupmemMsgList";
      RecyclerView rvGroupmemMsgList = rootView.findViewById(id);
      if (rvGroupmemMsgList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is private, so bind and the inflate overloads are the only ways to obtain
      // this binding.
      return new ActivitySearchChatHistoryGroupmemberBinding((LinearLayout) rootView,
          ivCreateGroupBack, rvGroupmemMsgList, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
