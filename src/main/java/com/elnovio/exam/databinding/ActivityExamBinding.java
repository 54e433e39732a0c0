/*
 * Holds typed references to four views of the activity_exam layout under a RelativeLayout root.
 * inflate loads the layout and passes its root to bind. bind finds llMian, titleContainer, tvNext
 * and vpOption by id in that order, and throws NullPointerException naming the first one absent.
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

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout field of the same name in
   * ActivityExam1Binding, so code moved between the two bindings must follow the type.
   */
  @NonNull
  public final RelativeLayout llMian;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final NoScrollViewPager vpOption;

  private ActivityExamBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMian,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvNext,
      @NonNull NoScrollViewPager vpOption) {
    this.rootView = rootView;
    this.llMian = llMian;
    this.titleContainer = titleContainer;
    this.tvNext = tvNext;
    this.vpOption = vpOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing name; for example, a missing
    // R.id.vp_option, the last lookup, gives a message ending in vpOption.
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

      missingName = "vpOption";
      NoScrollViewPager vpOption = rootView.findViewById(R.id.vp_option);
      if (vpOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a RelativeLayout.
      return new ActivityExamBinding((RelativeLayout) rootView, llMian, titleContainer, tvNext,
          vpOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
