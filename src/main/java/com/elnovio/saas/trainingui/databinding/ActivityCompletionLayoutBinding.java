/*
 * Inflates or wraps the activity_completion_layout view tree and keeps direct references to its
 * back image, sliding tab strip and view pager, so callers do not need repeated lookups. Both
 * inflate overloads end in bind. bind resolves each child by ID once, then either returns a fully
 * populated instance or throws, so a returned instance never holds a null child.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.trainingui.R;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent. A non-null
    // parent still supplies layout params. The addView below does the attaching, and calling with
    // attachToParent true but a null parent fails there.
    View root = inflater.inflate(R.layout.activity_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletionLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "tl1";
      SlidingTabLayout tl1 = rootView.findViewById(R.id.tl_1);
      if (tl1 == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException after
      // all three lookups have passed.
      return new ActivityCompletionLayoutBinding((LinearLayout) rootView, back, tl1, vp);
    }
    // The message carries the field name, not the resource name: a tree lacking R.id.tl_1 gives
    // "Missing required view with ID: tl1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
