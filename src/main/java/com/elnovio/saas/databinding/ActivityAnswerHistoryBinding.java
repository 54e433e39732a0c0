/*
 * Holds typed references to the answer history layout: a LinearLayout root with two LinearLayouts,
 * a TextView, a ViewPager, and a Miui10Calendar and WeekBar from the com.necer package. Both
 * inflate paths feed into bind. Bind resolves the six children in a fixed order and builds the
 * object only once all are present. The calendar and week bar are cast to their library types, so
 * the layout must declare those classes or subclasses of them.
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
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.R;
import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;

public final class ActivityAnswerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewAnswer;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final WeekBar weekbar;

  private ActivityAnswerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewAnswer, @NonNull Miui10Calendar miui10Calendar,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvData,
      @NonNull ViewPager viewpager, @NonNull WeekBar weekbar) {
    this.rootView = rootView;
    this.llNewAnswer = llNewAnswer;
    this.miui10Calendar = miui10Calendar;
    this.titleContainer = titleContainer;
    this.tvData = tvData;
    this.viewpager = viewpager;
    this.weekbar = weekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true the root
   * is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A failed cast throws ClassCastException, which is separate from the NullPointerException
   * raised for an absent view.
   */
  @NonNull
  public static ActivityAnswerHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // On the first null lookup, break leaves missingId set to that field. For example, if weekbar
    // is absent, five lookups succeed and the message names "weekbar".
    missingId: {
      missingId = "llNewAnswer";
      LinearLayout llNewAnswer = (LinearLayout) rootView.findViewById(R.id.ll_new_answer);
      if (llNewAnswer == null) {
        break missingId;
      }

      missingId = "miui10Calendar";
      // This resource ID is spelled the same as the field, so the layout must declare it as
      // miui10Calendar.
      Miui10Calendar miui10Calendar = (Miui10Calendar) rootView.findViewById(R.id.miui10Calendar);
      if (miui10Calendar == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvData";
      TextView tvData = (TextView) rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      missingId = "weekbar";
      WeekBar weekbar = (WeekBar) rootView.findViewById(R.id.weekbar);
      if (weekbar == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a LinearLayout for the cast.
      return new ActivityAnswerHistoryBinding((LinearLayout) rootView, llNewAnswer, miui10Calendar,
          titleContainer, tvData, viewpager, weekbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
