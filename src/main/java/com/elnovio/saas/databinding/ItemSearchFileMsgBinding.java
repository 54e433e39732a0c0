/*
 * Binds item_search_file_msg, a LinearLayout root with eight children: a HeadView2, an ImageView,
 * five TextViews and a divider View. An instance comes from inflate, which loads the layout and
 * calls bind, or from bind alone on an existing tree. bind resolves the eight ids in field order
 * and only then calls the private constructor, so every public final field is set and non-null
 * once an instance exists.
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

public final class ItemSearchFileMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This one is looked up under R.id.header_head_view, not head_view as in the other search item
   * bindings.
   */
  @NonNull
  public final HeadView2 headerHeadView;

  @NonNull
  public final ImageView ivFileLogo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMsgTimestamp;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTimeMonth;

  /**
   * Declared as View, so the lookup accepts any view type under R.id.view_divider.
   */
  @NonNull
  public final View viewDivider;

  private ItemSearchFileMsgBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headerHeadView, @NonNull ImageView ivFileLogo,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvMsgTimestamp, @NonNull TextView tvSenderName,
      @NonNull TextView tvTimeMonth, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headerHeadView = headerHeadView;
    this.ivFileLogo = ivFileLogo;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvMsgTimestamp = tvMsgTimestamp;
    this.tvSenderName = tvSenderName;
    this.tvTimeMonth = tvTimeMonth;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFileMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, and the view is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFileMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the parent is non-null, it only shapes the root's layout params here; attaching is left
    // to the addView step.
    View root = inflater.inflate(R.layout.item_search_file_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFileMsgBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // Each step names its field before it searches, so the first null result breaks out with the
    // right name. With tv_file_size missing, for example, the message ends in tvFileSize, and the
    // four later ids are never searched.
    missingId: {
      missingId = "headerHeadView";
      HeadView2 headerHeadView = rootView.findViewById(R.id.header_head_view);
      if (headerHeadView == null) {
        break missingId;
      }

      missingId = "ivFileLogo";
      ImageView ivFileLogo = rootView.findViewById(R.id.iv_file_logo);
      if (ivFileLogo == null) {
        break missingId;
      }

      missingId = "tvFileName";
      TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      missingId = "tvFileSize";
      TextView tvFileSize = rootView.findViewById(R.id.tv_file_size);
      if (tvFileSize == null) {
        break missingId;
      }

      missingId = "tvMsgTimestamp";
      TextView tvMsgTimestamp = rootView.findViewById(R.id.tv_msg_timestamp);
      if (tvMsgTimestamp == null) {
        break missingId;
      }

      missingId = "tvSenderName";
      TextView tvSenderName = rootView.findViewById(R.id.tv_sender_name);
      if (tvSenderName == null) {
        break missingId;
      }

      missingId = "tvTimeMonth";
      TextView tvTimeMonth = rootView.findViewById(R.id.tv_time_month);
      if (tvTimeMonth == null) {
        break missingId;
      }

      missingId = "viewDivider";
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new ItemSearchFileMsgBinding((LinearLayout) rootView, headerHeadView, ivFileLogo,
          tvFileName, tvFileSize, tvMsgTimestamp, tvSenderName, tvTimeMonth, viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
