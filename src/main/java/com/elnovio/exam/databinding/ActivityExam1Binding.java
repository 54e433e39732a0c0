/*
 * Holds typed references to four views of the activity_exam1 layout under a RelativeLayout root,
 * with llMian typed as a LinearLayout. inflate loads the layout and passes its root to bind. bind
 * finds llMian, titleContainer, tvNext and vpOption by id in that order, and throws
 * NullPointerException naming the first one absent, so a returned binding has every field
 * non-null.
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

public final class ActivityExam1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMian;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final NoScrollViewPager vpOption;

  private ActivityExam1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMian,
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
  public static ActivityExam1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_exam1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExam1Binding bind(@NonNull View rootView) {
    // Recorded before each lookup so that the break leaves the failing name; if R.id.tv_next is
    // missing, llMian and titleContainer were found and the message ends with tvNext.
    String missingName;
    missingId: {
      missingName = "llMian";
      LinearLayout llMian = rootView.findViewById(R.id.ll_mian);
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

      // The cast fails with ClassCastException if bind gets a root that is not a RelativeLayout.
      return new ActivityExam1Binding((RelativeLayout) rootView, llMian, titleContainer, tvNext,
          vpOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
