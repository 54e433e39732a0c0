/*
 * Resolves the four option labels of hint_layout_search_chat (by date, by group member, files, and
 * pictures and videos) from a LinearLayout root into one final holder. inflate creates the view
 * tree and hands it to bind, which looks up the labels in a fixed order and stops at the first one
 * that is absent. The holder keeps no other state, so each call yields a new, independent
 * instance.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class HintLayoutSearchChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchByDate;

  @NonNull
  public final TextView tvSearchByGroupMember;

  @NonNull
  public final TextView tvSearchFiles;

  @NonNull
  public final TextView tvSearchPicAndVideos;

  private HintLayoutSearchChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchByDate, @NonNull TextView tvSearchByGroupMember,
      @NonNull TextView tvSearchFiles, @NonNull TextView tvSearchPicAndVideos) {
    this.rootView = rootView;
    this.tvSearchByDate = tvSearchByDate;
    this.tvSearchByGroupMember = tvSearchByGroupMember;
    this.tvSearchFiles = tvSearchFiles;
    this.tvSearchPicAndVideos = tvSearchPicAndVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintLayoutSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintLayoutSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached; when attaching is asked for, it happens through addView, so
    // bind always receives the new root itself.
    View root = inflater.inflate(R.layout.hint_layout_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintLayoutSearchChatBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in declaration order, so if both tv_search_files and tv_search_pic_and_videos
    // were missing, the exception names only tvSearchFiles.
    missingId: {
      TextView tvSearchByDate = rootView.findViewById(R.id.tv_search_by_date);
      if (tvSearchByDate == null) {
        id = "tvSearchByDate";
        break missingId;
      }

      TextView tvSearchByGroupMember = rootView.findViewById(R.id.tv_search_by_group_member);
      if (tvSearchByGroupMember == null) {
        id = "tvSearchByGroupMember";
        break missingId;
      }

      TextView tvSearchFiles = rootView.findViewById(R.id.tv_search_files);
      if (tvSearchFiles == null) {
        id = "tvSearchFiles";
        break missingId;
      }

      TextView tvSearchPicAndVideos = rootView.findViewById(R.id.tv_search_pic_and_videos);
      if (tvSearchPicAndVideos == null) {
        id = "tvSearchPicAndVideos";
        break missingId;
      }

      // Only reached when all four findViewById calls returned non-null, which is what lets every
      // field be marked NonNull.
      return new HintLayoutSearchChatBinding((LinearLayout) rootView, tvSearchByDate,
          tvSearchByGroupMember, tvSearchFiles, tvSearchPicAndVideos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
