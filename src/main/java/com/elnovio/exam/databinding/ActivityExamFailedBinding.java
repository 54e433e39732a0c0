/*
 * Holds typed references to five views of the activity_exam_failed layout under a RelativeLayout
 * root: the same fields and types as ActivityExamBinding plus tvUnnext. inflate loads the layout
 * and passes its root to bind. bind looks up llMian, titleContainer, tvNext, tvUnnext and vpOption
 * by id in that order, and throws NullPointerException naming the first not found.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.NoScrollViewPager;
import com.elnovio.exam.R;

public final class ActivityExamFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMian;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUnnext;

  @NonNull
  public final NoScrollViewPager vpOption;

  private ActivityExamFailedBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMian,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvNext, @NonNull TextView tvUnnext,
      @NonNull NoScrollViewPager vpOption) {
    this.rootView = rootView;
    this.llMian = llMian;
    this.titleContainer = titleContainer;
    this.tvNext = tvNext;
    this.tvUnnext = tvUnnext;
    this.vpOption = vpOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_exam_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamFailedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the break leaves the failing name; if R.id.tv_unnext is
    // absent, the three lookups before it succeed and the message ends with tvUnnext.
    String missingName;
    missingId: {
      missingName = "llMian";
      RelativeLayout llMian = rootView.findViewById(R.id.ll_mian);
      if (llMian == null) {
        break missingId;
      }

      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingName = "tvUnnext";
      TextView tvUnnext = rootView.findViewById(R.id.tv_unnext);
      if (tvUnnext == null) {
        break missingId;
      }

      missingName = "vpOption";
      NoScrollViewPager vpOption = rootView.findViewById(R.id.vp_option);
      if (vpOption == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException unless the
      // root is a RelativeLayout.
      return new ActivityExamFailedBinding((RelativeLayout) rootView, llMian, titleContainer,
          tvNext, tvUnnext, vpOption);
    }
    // Only reachable through a break, so missingName names the view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
