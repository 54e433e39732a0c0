/*
 * Binds the circle_praise_comment_layout layout: nine views in three groups named comment, forward
 * and praise, each group being a LinearLayout, an ImageView and a TextView. inflate builds the
 * tree and hands the root to bind. bind resolves the nine ids in a fixed order and either returns
 * a holder whose fields are all non-null or throws at the first id it cannot find. Callers read
 * the public final fields directly; the holder keeps no other state.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class CirclePraiseCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentTip;

  /**
   * Looked up separately from commentIcon and commentTip; the binding does not check how these
   * views are nested relative to one another.
   */
  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final TextView forwardTip;

  @NonNull
  public final LinearLayout forwardView;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseTip;

  @NonNull
  public final LinearLayout praiseView;

  private CirclePraiseCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentIcon, @NonNull TextView commentTip,
      @NonNull LinearLayout commentView, @NonNull ImageView forwardIcon,
      @NonNull TextView forwardTip, @NonNull LinearLayout forwardView,
      @NonNull ImageView praiseIcon, @NonNull TextView praiseTip,
      @NonNull LinearLayout praiseView) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentTip = commentTip;
    this.commentView = commentView;
    this.forwardIcon = forwardIcon;
    this.forwardTip = forwardTip;
    this.forwardView = forwardView;
    this.praiseIcon = praiseIcon;
    this.praiseTip = praiseTip;
    this.praiseView = praiseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePraiseCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePraiseCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches by hand only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_praise_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePraiseCommentLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // With nine lookups, a tree lacking both forward_tip and praise_view fails on the fifth, so
    // the message names forwardTip and praise_view is never checked.
    missingId: {
      id = R.id.comment_icon;
      missingId = "commentIcon";
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_tip;
      missingId = "commentTip";
      TextView commentTip = rootView.findViewById(id);
      if (commentTip == null) {
        break missingId;
      }

      id = R.id.comment_view;
      missingId = "commentView";
      LinearLayout commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.forward_icon;
      missingId = "forwardIcon";
      ImageView forwardIcon = rootView.findViewById(id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.forward_tip;
      missingId = "forwardTip";
      TextView forwardTip = rootView.findViewById(id);
      if (forwardTip == null) {
        break missingId;
      }

      id = R.id.forward_view;
      missingId = "forwardView";
      LinearLayout forwardView = rootView.findViewById(id);
      if (forwardView == null) {
        break missingId;
      }

      id = R.id.praise_icon;
      missingId = "praiseIcon";
      ImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.praise_tip;
      missingId = "praiseTip";
      TextView praiseTip = rootView.findViewById(id);
      if (praiseTip == null) {
        break missingId;
      }

      id = R.id.praise_view;
      missingId = "praiseView";
      LinearLayout praiseView = rootView.findViewById(id);
      if (praiseView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new CirclePraiseCommentLayoutBinding((LinearLayout) rootView, commentIcon, commentTip,
          commentView, forwardIcon, forwardTip, forwardView, praiseIcon, praiseTip, praiseView);
    }
    // Throwing here, rather than building a holder with null fields, keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
