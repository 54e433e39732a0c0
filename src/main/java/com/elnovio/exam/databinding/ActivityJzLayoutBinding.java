/*
 * Holds typed references to the views of the activity_jz_layout resource. Both inflate overloads
 * create the view tree and pass it to bind. bind finds each required child once, wraps the
 * included view in its own TimeCountDownLayoutBinding, and stores every reference in a final
 * field. An instance exists only when all lookups succeed; otherwise bind throws before
 * construction.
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

import com.elnovio.exam.R;
import com.elnovio.exam.utils.widget.JzvdStdRound;

public final class ActivityJzLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimeCountDownLayoutBinding include;

  @NonNull
  public final JzvdStdRound jzVideo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvSub;

  private ActivityJzLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeCountDownLayoutBinding include, @NonNull JzvdStdRound jzVideo,
      @NonNull LinearLayout lin, @NonNull LinearLayout linBottom, @NonNull TextView more,
      @NonNull TextView title, @NonNull LinearLayout titleContainer, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.include = include;
    this.jzVideo = jzVideo;
    this.lin = lin;
    this.linBottom = linBottom;
    this.more = more;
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
  public static ActivityJzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes become parameters that
    // fit that container. Attaching is left to addView below, so the view is added once. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_jz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzLayoutBinding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    // missingName is set before each search, so a break carries the failed view's name. For
    // example, if R.id.jz_video is absent the message ends in jzVideo, which is the field name
    // rather than the resource name. The block is left only by return on success or by break to
    // the throw.
    missingId: {
      missingName = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so an exception from that nested bind
      // stops the checks before jzVideo is searched.
      TimeCountDownLayoutBinding binding_include = TimeCountDownLayoutBinding.bind(include);

      missingName = "jzVideo";
      JzvdStdRound jzVideo = rootView.findViewById(R.id.jz_video);
      if (jzVideo == null) {
        break missingId;
      }

      missingName = "lin";
      LinearLayout lin = rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingName = "linBottom";
      LinearLayout linBottom = rootView.findViewById(R.id.lin_bottom);
      if (linBottom == null) {
        break missingId;
      }

      missingName = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tvSub";
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout and runs only after every lookup
      // has succeeded.
      return new ActivityJzLayoutBinding((RelativeLayout) rootView, binding_include, jzVideo, lin,
          linBottom, more, title, titleContainer, tvSub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
