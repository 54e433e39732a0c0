/*
 * Wraps the inflated announcement detail layout in one object that holds typed references to its
 * root RelativeLayout and eleven child views, so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads lead into bind. Bind looks up every child once and only
 * then runs the private constructor. A missing child stops construction with an exception, so a
 * returned instance never holds a null field. Every field is final and set once, so the object
 * does not change after it is built.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityAnnouncementDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAttachIcon;

  @NonNull
  public final LinearLayout llAttachContent;

  @NonNull
  public final RecyclerView rvAnnouncementAttachList;

  @NonNull
  public final RecyclerView rvAnnouncementContentList;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAttachCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPubTimeAndUser;

  @NonNull
  public final TextView tvReadBtn;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityAnnouncementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAttachIcon, @NonNull LinearLayout llAttachContent,
      @NonNull RecyclerView rvAnnouncementAttachList,
      @NonNull RecyclerView rvAnnouncementContentList, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvAttachCount, @NonNull TextView tvEmpty,
      @NonNull TextView tvPubTimeAndUser, @NonNull TextView tvReadBtn, @NonNull TextView tvReadNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAttachIcon = ivAttachIcon;
    this.llAttachContent = llAttachContent;
    this.rvAnnouncementAttachList = rvAnnouncementAttachList;
    this.rvAnnouncementContentList = rvAnnouncementContentList;
    this.titleContainer = titleContainer;
    this.tvAttachCount = tvAttachCount;
    this.tvEmpty = tvEmpty;
    this.tvPubTimeAndUser = tvPubTimeAndUser;
    this.tvReadBtn = tvReadBtn;
    this.tvReadNum = tvReadNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout params, because attach is always
   * false there. When attachToParent is true, the root is added afterwards with addView, which
   * needs parent to be non-null in that case.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in a fixed order. rootView must itself be a RelativeLayout,
   * or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The labelled block acts as an early exit. Each break jumps past the return to the throw,
    // with missingId still naming the field that failed. For example, if tv_empty is absent, the
    // first six lookups succeed, missingId is "tvEmpty", and the message ends in "tvEmpty".
    missingId: {
      missingId = "ivAttachIcon";
      // Each cast assumes the view with that ID has the matching type. A view of another type
      // throws ClassCastException here instead of being reported as missing.
      ImageView ivAttachIcon = (ImageView) rootView.findViewById(R.id.iv_attach_icon);
      if (ivAttachIcon == null) {
        break missingId;
      }

      missingId = "llAttachContent";
      LinearLayout llAttachContent = (LinearLayout) rootView.findViewById(R.id.ll_attach_content);
      if (llAttachContent == null) {
        break missingId;
      }

      missingId = "rvAnnouncementAttachList";
      RecyclerView rvAnnouncementAttachList =
          (RecyclerView) rootView.findViewById(R.id.rv_announcement_attach_list);
      if (rvAnnouncementAttachList == null) {
        break missingId;
      }

      missingId = "rvAnnouncementContentList";
      RecyclerView rvAnnouncementContentList =
          (RecyclerView) rootView.findViewById(R.id.rv_announcement_content_list);
      if (rvAnnouncementContentList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvAttachCount";
      TextView tvAttachCount = (TextView) rootView.findViewById(R.id.tv_attach_count);
      if (tvAttachCount == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      missingId = "tvPubTimeAndUser";
      TextView tvPubTimeAndUser = (TextView) rootView.findViewById(R.id.tv_pub_time_and_user);
      if (tvPubTimeAndUser == null) {
        break missingId;
      }

      missingId = "tvReadBtn";
      TextView tvReadBtn = (TextView) rootView.findViewById(R.id.tv_read_btn);
      if (tvReadBtn == null) {
        break missingId;
      }

      missingId = "tvReadNum";
      TextView tvReadNum = (TextView) rootView.findViewById(R.id.tv_read_num);
      if (tvReadNum == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityAnnouncementDetailBinding((RelativeLayout) rootView, ivAttachIcon,
          llAttachContent, rvAnnouncementAttachList, rvAnnouncementContentList, titleContainer,
          tvAttachCount, tvEmpty, tvPubTimeAndUser, tvReadBtn, tvReadNum, tvTitle);
    }
    // Reachable only through a break, so missingId is always assigned by the time it is used here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
