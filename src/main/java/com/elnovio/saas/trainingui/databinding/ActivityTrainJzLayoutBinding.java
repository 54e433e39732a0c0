/*
 * Binds activity_train_jz_layout: inflate builds the tree and passes it to bind, which resolves
 * five children under the LinearLayout root. One of them, include, is wrapped in its own
 * TimeCountDownLayoutBinding. The resulting object holds that nested binding alongside the video
 * and layout views, and getRoot returns the root.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.utils.widget.JzvdStdRound;
import com.elnovio.saas.trainingui.R;

public final class ActivityTrainJzLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed binding over the view found under R.id.include, built by TimeCountDownLayoutBinding.bind
   * rather than stored as a raw view.
   */
  @NonNull
  public final TimeCountDownLayoutBinding include;

  @NonNull
  public final JzvdStdRound jzVideo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityTrainJzLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TimeCountDownLayoutBinding include, @NonNull JzvdStdRound jzVideo,
      @NonNull LinearLayout lin, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.include = include;
    this.jzVideo = jzVideo;
    this.lin = lin;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainJzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainJzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView does the attaching, so the returned
    // root is the inflated view itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_jz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainJzLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.include;
      missingId = "include";
      // Looked up as a plain View because its typed form comes from the nested binding on the next
      // step.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Built right after include is found and before the remaining lookups, so the nested binding
      // is created even if a later view of this layout turns out to be missing.
      TimeCountDownLayoutBinding binding_include = TimeCountDownLayoutBinding.bind(include);

      id = R.id.jz_video;
      missingId = "jzVideo";
      JzvdStdRound jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.lin;
      missingId = "lin";
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityTrainJzLayoutBinding((LinearLayout) rootView, binding_include, jzVideo,
          lin, title, titleContainer);
    }
    // For example, a layout without R.id.lin gets past include and jzVideo and throws with a
    // message ending in lin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
