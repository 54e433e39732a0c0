/*
 * Binds the head_message_layout view tree: the inflate methods create it and hand its root to
 * bind, which finds eight child views by id and stores them, with the LinearLayout root, in the
 * final fields of one holder. bind reports the first view it cannot find by field name in a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails when the
 * binding is created rather than on later use.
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

public final class HeadMessageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a LinearLayout, narrower than the View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadPoint;

  /**
   * Reached only from bind once all eight lookups succeeded, so no field is null.
   */
  private HeadMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTime,
      @NonNull HeadView2 headView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout mainLayout, @NonNull TextView title, @NonNull TextView titleDesc,
      @NonNull TextView tvUnread, @NonNull TextView tvUnreadPoint) {
    this.rootView = rootView;
    this.chatTime = chatTime;
    this.headView = headView;
    this.llContent = llContent;
    this.mainLayout = mainLayout;
    this.title = title;
    this.titleDesc = titleDesc;
    this.tvUnread = tvUnread;
    this.tvUnreadPoint = tvUnreadPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but attach is false; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMessageLayoutBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    // The first null lookup breaks out to the throw, so later views go unchecked; if title and
    // tv_unread are both absent, the message ends in title.
    missingId: {
      missingId = "chatTime";
      TextView chatTime = rootView.findViewById(R.id.chat_time);
      if (chatTime == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "mainLayout";
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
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

      // This cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new HeadMessageLayoutBinding(rootView2, chatTime, headView, llContent, mainLayout,
          title, titleDesc, tvUnread, tvUnreadPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
