/*
 * Holds typed references to the three views of activity_completion_layout under a LinearLayout
 * root: an ImageView, a SlidingTabLayout and a ViewPager. inflate loads the layout and passes its
 * root to bind. bind finds the views by id in order and throws NullPointerException naming the
 * first one missing.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.exam.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCompletionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout tl1;

  @NonNull
  public final ViewPager vp;

  private ActivityCompletionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull SlidingTabLayout tl1, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.back = back;
    this.tl1 = tl1;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletionLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is set before each lookup so that the break leaves the failing name; if
    // R.id.tl_1 is absent, the message ends with tl1.
    missingId: {
      missingName = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "tl1";
      SlidingTabLayout tl1 = rootView.findViewById(R.id.tl_1);
      if (tl1 == null) {
        break missingId;
      }

      missingName = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes that the root bind receives is a LinearLayout, and throws
      // ClassCastException otherwise.
      return new ActivityCompletionLayoutBinding((LinearLayout) rootView, back, tl1, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
