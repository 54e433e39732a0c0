/*
 * Holds typed references to the views of the activity_check layout, rooted at a LinearLayout. Both
 * inflate overloads load that layout and hand its root to bind. bind looks up each required view
 * by id in a fixed order, and either builds the binding or throws NullPointerException naming the
 * first view not found. The constructor is private, so instances come only from bind, and every
 * public field is non-null once a binding exists.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.NoScrollViewPager;
import com.elnovio.exam.R;

public final class ActivityCheckBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMian;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final NoScrollViewPager vpOption;

  private ActivityCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llMian,
      @NonNull RelativeLayout rlResult, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvExit, @NonNull TextView tvFront, @NonNull TextView tvNext,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionType,
      @NonNull TextView tvScore, @NonNull NoScrollViewPager vpOption) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llBottom = llBottom;
    this.llMian = llMian;
    this.rlResult = rlResult;
    this.titleContainer = titleContainer;
    this.tvExit = tvExit;
    this.tvFront = tvFront;
    this.tvNext = tvNext;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionType = tvQuestionType;
    this.tvScore = tvScore;
    this.vpOption = vpOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to
    // resolve against, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params here and the add happens on the next lines; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name here, so a break out of missingId leaves the name
    // of the view that was not found; for example, if R.id.tv_exit is absent, the first five
    // lookups succeed and the exception message ends with tvExit.
    String missingName;
    missingId: {
      missingName = "ivResult";
      ImageView ivResult = rootView.findViewById(R.id.iv_result);
      if (ivResult == null) {
        break missingId;
      }

      missingName = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingName = "llMian";
      LinearLayout llMian = rootView.findViewById(R.id.ll_mian);
      if (llMian == null) {
        break missingId;
      }

      missingName = "rlResult";
      RelativeLayout rlResult = rootView.findViewById(R.id.rl_result);
      if (rlResult == null) {
        break missingId;
      }

      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tvExit";
      TextView tvExit = rootView.findViewById(R.id.tv_exit);
      if (tvExit == null) {
        break missingId;
      }

      missingName = "tvFront";
      TextView tvFront = rootView.findViewById(R.id.tv_front);
      if (tvFront == null) {
        break missingId;
      }

      missingName = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingName = "tvQuestionCount";
      TextView tvQuestionCount = rootView.findViewById(R.id.tv_question_count);
      if (tvQuestionCount == null) {
        break missingId;
      }

      missingName = "tvQuestionType";
      TextView tvQuestionType = rootView.findViewById(R.id.tv_question_type);
      if (tvQuestionType == null) {
        break missingId;
      }

      missingName = "tvScore";
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      missingName = "vpOption";
      NoScrollViewPager vpOption = rootView.findViewById(R.id.vp_option);
      if (vpOption == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if bind
      // is given a root that is not a LinearLayout.
      return new ActivityCheckBinding((LinearLayout) rootView, ivResult, llBottom, llMian, rlResult,
          titleContainer, tvExit, tvFront, tvNext, tvQuestionCount, tvQuestionType, tvScore,
          vpOption);
    }
    // Only reached through a break, so missingName always holds the name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
