/*
 * Wraps the item_announcement_attach layout under a LinearLayout root and exposes two TextViews
 * found by id. inflate builds the tree, and bind checks both ids before constructing the instance.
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

public final class ItemAnnouncementAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttachName;

  @NonNull
  public final TextView tvAttachSize;

  private ItemAnnouncementAttachBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttachName, @NonNull TextView tvAttachSize) {
    this.rootView = rootView;
    this.tvAttachName = tvAttachName;
    this.tvAttachSize = tvAttachSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announcement_attach, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementAttachBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // When both views are absent, the exception names tvAttachName, since it is the first one
      // checked.
      missingId = "tvAttachName";
      TextView tvAttachName = (TextView) rootView.findViewById(R.id.tv_attach_name);
      if (tvAttachName == null) {
        break missingId;
      }

      missingId = "tvAttachSize";
      TextView tvAttachSize = (TextView) rootView.findViewById(R.id.tv_attach_size);
      if (tvAttachSize == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemAnnouncementAttachBinding((LinearLayout) rootView, tvAttachName, tvAttachSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
