/*
 * Holds typed references to the ten views of the activity_daily_inspection_list layout under a
 * RelativeLayout root, including two RecyclerViews, a Button and several TextViews. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each view by id in a fixed
 * order and throws NullPointerException naming the first missing one. The constructor is private,
 * so a binding exists only once every lookup has succeeded.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

public final class ActivityDailyInspectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResult;

  /**
   * Typed as plain View, so any widget under R.id.line16 satisfies the lookup.
   */
  @NonNull
  public final View line16;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvScore;

  private ActivityDailyInspectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResult, @NonNull View line16, @NonNull RelativeLayout rlResult,
      @NonNull RecyclerView rv, @NonNull RecyclerView rv2, @NonNull Button sureBtn,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvExit, @NonNull TextView tvPic,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.line16 = line16;
    this.rlResult = rlResult;
    this.rv = rv;
    this.rv2 = rv2;
    this.sureBtn = sureBtn;
    this.titleContainer = titleContainer;
    this.tvExit = tvExit;
    this.tvPic = tvPic;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the caller to place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, supplies layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_daily_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyInspectionListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view not found; if R.id.sure_btn
    // is absent, the five lookups before it succeed and the message ends with sureBtn.
    String missingName;
    missingId: {
      missingName = "ivResult";
      ImageView ivResult = rootView.findViewById(R.id.iv_result);
      if (ivResult == null) {
        break missingId;
      }

      missingName = "line16";
      View line16 = rootView.findViewById(R.id.line16);
      if (line16 == null) {
        break missingId;
      }

      missingName = "rlResult";
      RelativeLayout rlResult = rootView.findViewById(R.id.rl_result);
      if (rlResult == null) {
        break missingId;
      }

      missingName = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingName = "rv2";
      RecyclerView rv2 = rootView.findViewById(R.id.rv2);
      if (rv2 == null) {
        break missingId;
      }

      missingName = "sureBtn";
      Button sureBtn = rootView.findViewById(R.id.sure_btn);
      if (sureBtn == null) {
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

      missingName = "tvPic";
      TextView tvPic = rootView.findViewById(R.id.tv_pic);
      if (tvPic == null) {
        break missingId;
      }

      missingName = "tvScore";
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast requires the root passed to
      // bind to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityDailyInspectionListBinding((RelativeLayout) rootView, ivResult, line16,
          rlResult, rv, rv2, sureBtn, titleContainer, tvExit, tvPic, tvScore);
    }
    // Only reachable through a break, so missingName is always one of the ten field names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
