/*
 * Binds the views of the item_pound_list_layout layout to typed final fields, so callers can use
 * them without looking them up. An instance comes from inflate, which inflates the layout and
 * passes it to bind, or from bind called directly on a view tree already built from that layout.
 * bind looks up all seven children in a fixed order and returns a binding only when every one is
 * found, so no field of a returned instance is null.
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

import com.elnovio.saas.R;
import com.github.vipulasri.timelineview.TimelineView;

import support.background.extension.ExtendImageView;

public final class ItemPoundListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendImageView ivSmall;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView time;

  /**
   * TimelineView comes from the imported timeline library; bind looks it up under R.id.timeline
   * and stores it typed, so callers need no cast.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  private ItemPoundListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendImageView ivSmall, @NonNull LinearLayout lin, @NonNull ImageView rightIcon,
      @NonNull TextView time, @NonNull TimelineView timeline, @NonNull TextView title,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivSmall = ivSmall;
    this.lin = lin;
    this.rightIcon = rightIcon;
    this.time = time;
    this.timeline = timeline;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoundListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoundListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attachment is always false in this call and is done by hand below, so the view is added only
    // when the caller asks.
    View root = inflater.inflate(R.layout.item_pound_list_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoundListLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // Each step assigns missingId before its lookup, so a break out of this labeled block leaves
    // missingId naming the view that was missing. For example, if iv_small is found but lin is
    // not, the message ends in lin, and no later ids are searched.
    missingId: {
      missingId = "ivSmall";
      ExtendImageView ivSmall = rootView.findViewById(R.id.iv_small);
      if (ivSmall == null) {
        break missingId;
      }

      missingId = "lin";
      LinearLayout lin = rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "rightIcon";
      ImageView rightIcon = rootView.findViewById(R.id.right_icon);
      if (rightIcon == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "timeline";
      TimelineView timeline = rootView.findViewById(R.id.timeline);
      if (timeline == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast without a check; if it is not a LinearLayout, this throws
      // ClassCastException even though every child was found.
      return new ItemPoundListLayoutBinding((LinearLayout) rootView, ivSmall, lin, rightIcon, time,
          timeline, title, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
