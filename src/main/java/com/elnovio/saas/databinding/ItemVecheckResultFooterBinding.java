/*
 * Binds item_vecheck_result_footer: a LinearLayout root with two TextViews and a TimelineView from
 * the vipulasri timelineview library. bind looks up time, timeline and title in that order, throws
 * naming the first one missing, and otherwise returns a binding whose three fields are all set.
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

public final class ItemVecheckResultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * The layout must declare timeline as this library view or a subclass; otherwise the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView title;

  private ItemVecheckResultFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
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
  public static ItemVecheckResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view without LayoutParams, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned root as the footer layout itself. A null parent
    // together with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_vecheck_result_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckResultFooterBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is assigned before each lookup, so after a break the throw below has the right one.
    // For example, with time present and timeline absent, the message ends "timeline".
    missingId: {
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

      // Cast to LinearLayout; any other kind of root throws ClassCastException.
      return new ItemVecheckResultFooterBinding((LinearLayout) rootView, time, timeline, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
