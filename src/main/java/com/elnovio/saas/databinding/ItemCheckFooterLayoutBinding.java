/*
 * Binds the item_check_footer_layout layout to a holder with two text views and a TimelineView.
 * inflate produces the view tree and hands its root to bind. bind resolves each child by ID and
 * builds the holder only once all three were found, which is why every public field can be marked
 * non-null.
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
import com.github.vipulasri.timelineview.TimelineView;

public final class ItemCheckFooterLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView title;

  private ItemCheckFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull TimelineView timeline, @NonNull TextView title) {
    this.rootView = rootView;
    this.time = time;
    this.timeline = timeline;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the check below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_check_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // The search order is time, timeline, title. If both timeline and title are missing, only
      // timeline is reported, because the block exits at the first null.
      id = R.id.time;
      missingName = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeline;
      missingName = "timeline";
      TimelineView timeline = rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, even after
      // every child was found.
      return new ItemCheckFooterLayoutBinding((LinearLayout) rootView, time, timeline, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
