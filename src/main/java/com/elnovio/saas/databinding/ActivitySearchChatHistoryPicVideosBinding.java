/*
 * Binds the picture-and-video chat-history layout. inflate builds
 * activity_search_chat_history_pic_videos and hands its root to bind, which resolves the AppCompat
 * back image, the media message list and the AppCompat title by id. The result keeps those three
 * views and the LinearLayout root. A root missing any of them yields an exception instead of a
 * binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivitySearchChatHistoryPicVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvPicVideoMsgList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySearchChatHistoryPicVideosBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvPicVideoMsgList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPicVideoMsgList = rvPicVideoMsgList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatHistoryPicVideosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatHistoryPicVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached first and adding by hand means bind always gets the layout root,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_search_chat_history_pic_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatHistoryPicVideosBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      // The view at this id must be an AppCompatImageView or a subclass of it; a plain ImageView
      // there fails at this assignment with a ClassCastException.
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_pic_video_msg_list;
      missingId = "rvPicVideoMsgList";
      RecyclerView rvPicVideoMsgList = rootView.findViewById(id);
      if (rvPicVideoMsgList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      // The same type rule applies to the title, which must be an AppCompatTextView.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySearchChatHistoryPicVideosBinding((LinearLayout) rootView, ivBack,
          rvPicVideoMsgList, tvTitle);
    }
    // Thrown only when a break leaves the block; a successful bind returns inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
