/*
 * Wraps the inflated item_announcement layout so callers reach its attach icon and four text views
 * through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand the root to bind. Bind resolves every child once and only then builds the object
 * through the private constructor, so an instance never holds a null view. getRoot returns the
 * root typed as ExtendRelativeLayout.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ExtendRelativeLayout rootView;

  @NonNull
  public final ImageView ivAttachIcon;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPubTimeAndUser;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemAnnouncementBinding(@NonNull ExtendRelativeLayout rootView,
      @NonNull ImageView ivAttachIcon, @NonNull TextView tvIntroduction,
      @NonNull TextView tvPubTimeAndUser, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAttachIcon = ivAttachIcon;
    this.tvIntroduction = tvIntroduction;
    this.tvPubTimeAndUser = tvPubTimeAndUser;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ExtendRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the view
    // is not attached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attachment is left to the explicit addView below, so both cases end in bind.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "ivAttachIcon";
      // The cast is unchecked, so a view of another class under iv_attach_icon throws
      // ClassCastException before the null test is reached.
      ImageView ivAttachIcon = (ImageView) rootView.findViewById(R.id.iv_attach_icon);
      if (ivAttachIcon == null) {
        break missingId;
      }

      missingName = "tvIntroduction";
      TextView tvIntroduction = (TextView) rootView.findViewById(R.id.tv_introduction);
      if (tvIntroduction == null) {
        break missingId;
      }

      missingName = "tvPubTimeAndUser";
      TextView tvPubTimeAndUser = (TextView) rootView.findViewById(R.id.tv_pub_time_and_user);
      if (tvPubTimeAndUser == null) {
        break missingId;
      }

      missingName = "tvTag";
      TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; casting the root throws ClassCastException
      // if it is not an ExtendRelativeLayout.
      return new ItemAnnouncementBinding((ExtendRelativeLayout) rootView, ivAttachIcon,
          tvIntroduction, tvPubTimeAndUser, tvTag, tvTitle);
    }
    // The message uses the field name, not the resource ID. For example, with tv_tag absent,
    // missingName was last set to "tvTag", giving "Missing required view with ID: tvTag", and
    // tv_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
