/*
 * Binds the header_chat_msg_search layout and exposes a HeadView2, a LinearLayout, two TextViews
 * and a plain View as fields. Inflating leads to bind, which looks each child up in field order
 * and throws for the first one missing. Otherwise bind builds the binding around the LinearLayout
 * root.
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

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class HeaderChatMsgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headerHeadView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private HeaderChatMsgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headerHeadView, @NonNull LinearLayout llContent,
      @NonNull TextView tvMsgCount, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headerHeadView = headerHeadView;
    this.llContent = llContent;
    this.tvMsgCount = tvMsgCount;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChatMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChatMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_chat_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChatMsgSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report the first missing view.
    String missingId;
    // A failed lookup breaks to the throw below, which reports the name assigned just before it;
    // when all five views exist, the block returns instead.
    missingId: {
      missingId = "headerHeadView";
      // The cast throws ClassCastException if the view with this ID is not a HeadView2.
      HeadView2 headerHeadView = (HeadView2) rootView.findViewById(R.id.header_head_view);
      if (headerHeadView == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvMsgCount";
      TextView tvMsgCount = (TextView) rootView.findViewById(R.id.tv_msg_count);
      if (tvMsgCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewDivider";
      // Kept as a plain View with no cast, so any view type carrying this ID is accepted and only
      // its absence fails.
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new HeaderChatMsgSearchBinding((LinearLayout) rootView, headerHeadView, llContent,
          tvMsgCount, tvTitle, viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
