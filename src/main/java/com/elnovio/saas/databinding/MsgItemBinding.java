/*
 * Binds the msg_item resource to eleven typed children under a LinearLayout root, including a
 * HeadView2, two ImageViews, a plain View and a nested LinearLayout. The inflate overloads create
 * the view tree and pass its root to bind. bind looks the children up in a fixed order and builds
 * an instance only when all eleven are found. If any is absent, it throws NullPointerException
 * naming the field of the first missing view.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class MsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivMsgStatus;

  @NonNull
  public final ImageView ivNoBother;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tvAtTag;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadPoint;

  /**
   * Private, so bind is the sole source of instances and every argument here has already passed
   * its null check.
   */
  private MsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTime,
      @NonNull HeadView2 headView, @NonNull ImageView ivMsgStatus, @NonNull ImageView ivNoBother,
      @NonNull View lineEnd, @NonNull LinearLayout llContent, @NonNull TextView title,
      @NonNull TextView titleDesc, @NonNull TextView tvAtTag, @NonNull TextView tvUnread,
      @NonNull TextView tvUnreadPoint) {
    this.rootView = rootView;
    this.chatTime = chatTime;
    this.headView = headView;
    this.ivMsgStatus = ivMsgStatus;
    this.ivNoBother = ivNoBother;
    this.lineEnd = lineEnd;
    this.llContent = llContent;
    this.title = title;
    this.titleDesc = titleDesc;
    this.tvAtTag = tvAtTag;
    this.tvUnread = tvUnread;
    this.tvUnreadPoint = tvUnreadPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so layout attributes on the resource's root are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching in this code. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // missingId is set just before each lookup so the throw can report which one failed. For
    // example, a row lacking only tv_unread_point reports "tvUnreadPoint" after the ten earlier
    // lookups succeed.
    missingId: {
      missingId = "chatTime";
      // findViewById also matches the view it is called on, so each lookup here covers the root as
      // well as its descendants.
      TextView chatTime = rootView.findViewById(R.id.chat_time);
      if (chatTime == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivMsgStatus";
      ImageView ivMsgStatus = rootView.findViewById(R.id.iv_msg_status);
      if (ivMsgStatus == null) {
        break missingId;
      }

      missingId = "ivNoBother";
      ImageView ivNoBother = rootView.findViewById(R.id.iv_no_bother);
      if (ivNoBother == null) {
        break missingId;
      }

      missingId = "lineEnd";
      View lineEnd = rootView.findViewById(R.id.line_end);
      if (lineEnd == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleDesc";
      TextView titleDesc = rootView.findViewById(R.id.title_desc);
      if (titleDesc == null) {
        break missingId;
      }

      missingId = "tvAtTag";
      TextView tvAtTag = rootView.findViewById(R.id.tv_at_tag);
      if (tvAtTag == null) {
        break missingId;
      }

      missingId = "tvUnread";
      TextView tvUnread = rootView.findViewById(R.id.tv_unread);
      if (tvUnread == null) {
        break missingId;
      }

      missingId = "tvUnreadPoint";
      TextView tvUnreadPoint = rootView.findViewById(R.id.tv_unread_point);
      if (tvUnreadPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MsgItemBinding((LinearLayout) rootView, chatTime, headView, ivMsgStatus, ivNoBother,
          lineEnd, llContent, title, titleDesc, tvAtTag, tvUnread, tvUnreadPoint);
    }
    // Callers get either a complete binding or this exception, never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
