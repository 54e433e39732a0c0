/*
 * Binds activity_task_jz_layout, a RelativeLayout-rooted tree holding a JzvdStdRound video view,
 * two LinearLayout sections, title and sub text views, a title container, and an included section
 * exposed as its own TimeCountDownLayoutBinding. bind first finds the include and binds it. It
 * then resolves the remaining six views in field order. The first absent view ends the process
 * with a single NullPointerException naming its field.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.utils.widget.JzvdStdRound;
import com.elnovio.saas.trainingui.R;

public final class ActivityTaskJzLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding rather than a View: the include found under R.id.include is passed to
   * TimeCountDownLayoutBinding.bind, and the result is stored here.
   */
  @NonNull
  public final TimeCountDownLayoutBinding include;

  @NonNull
  public final JzvdStdRound jzVideo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvSub;

  private ActivityTaskJzLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeCountDownLayoutBinding include, @NonNull JzvdStdRound jzVideo,
      @NonNull LinearLayout lin, @NonNull LinearLayout linBottom, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.include = include;
    this.jzVideo = jzVideo;
    this.lin = lin;
    this.linBottom = linBottom;
    this.title = title;
    this.titleContainer = titleContainer;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskJzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskJzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, which is what bind expects.
    // Attaching is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_jz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskJzLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "include";
      // Fetched as a plain View, because its children are resolved by the nested bind call rather
      // than in this method.
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Runs before any of the remaining lookups. Anything this nested bind throws propagates
      // unchanged, and the later views are never looked up.
      TimeCountDownLayoutBinding binding_include = TimeCountDownLayoutBinding.bind(include);

      missingId = "jzVideo";
      JzvdStdRound jzVideo = rootView.findViewById(R.id.jz_video);
      if (jzVideo == null) {
        break missingId;
      }

      missingId = "lin";
      LinearLayout lin = rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "linBottom";
      LinearLayout linBottom = rootView.findViewById(R.id.lin_bottom);
      if (linBottom == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvSub";
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type. Any other class throws
      // ClassCastException after every lookup has passed.
      return new ActivityTaskJzLayoutBinding((RelativeLayout) rootView, binding_include, jzVideo,
          lin, linBottom, title, titleContainer, tvSub);
    }
    // For example, a tree with include and jz_video present but no lin throws with a message
    // ending in lin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
