/*
 * Binds the login layout, exposing a SlidingTabLayout and a NoScrollViewPager under a LinearLayout
 * root. inflate produces the root and bind looks up both children. bind returns the binding or
 * throws with the name of the first missing one.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.NoScrollViewPager;
import com.elnovio.saas.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tl1;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tl1,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.tl1 = tl1;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "tl1";
      // The field tl1 is found under the id tl_1; on failure the message reports the field name,
      // so search the layout for tl_1, not tl1.
      SlidingTabLayout tl1 = rootView.findViewById(R.id.tl_1);
      if (tl1 == null) {
        break missingId;
      }

      missingId = "vp";
      NoScrollViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Only two checks precede this return, so a layout lacking both views reports tl1.
      return new ActivityLoginBinding((LinearLayout) rootView, tl1, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
