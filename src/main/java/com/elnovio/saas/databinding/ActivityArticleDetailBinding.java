/*
 * Wraps the article detail layout: a RelativeLayout root with twelve children, namely three
 * ImageViews, three LinearLayouts, four RelativeLayouts, a RecyclerView and a TextView. Either
 * inflate overload leads to bind. Bind looks up the twelve in declared order and constructs the
 * object only after all are found. The public fields are final and set once by the private
 * constructor, so the set of views never changes for an instance.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final LinearLayout llArticleContent;

  @NonNull
  public final LinearLayout llArticleEmpty;

  /**
   * This and the next three fields are typed RelativeLayout. The layout must therefore declare
   * ll_collect, ll_comment, ll_forward and ll_praise as RelativeLayout or a subclass; any other
   * type fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout llCollect;

  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final RelativeLayout llForward;

  @NonNull
  public final RelativeLayout llPraise;

  @NonNull
  public final RecyclerView rvArticleDetail;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvPraiseCount;

  /**
   * Private, so the only way to obtain an instance is through bind after all twelve null checks
   * pass.
   */
  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivComment,
      @NonNull ImageView ivPraiseIcon, @NonNull LinearLayout llArticleContent,
      @NonNull LinearLayout llArticleEmpty, @NonNull RelativeLayout llCollect,
      @NonNull RelativeLayout llComment, @NonNull RelativeLayout llForward,
      @NonNull RelativeLayout llPraise, @NonNull RecyclerView rvArticleDetail,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvPraiseCount) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.ivComment = ivComment;
    this.ivPraiseIcon = ivPraiseIcon;
    this.llArticleContent = llArticleContent;
    this.llArticleEmpty = llArticleEmpty;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llForward = llForward;
    this.llPraise = llPraise;
    this.rvArticleDetail = rvArticleDetail;
    this.titleContainer = titleContainer;
    this.tvPraiseCount = tvPraiseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params because the inflater is always told not to attach.
   * The root is added afterwards when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the final constructor call casts it.
   */
  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The first failed lookup breaks to the throw with missingId naming it. For example, if
    // ll_forward is absent, seven lookups succeed, the views already found are discarded, and the
    // message ends in "llForward".
    missingId: {
      missingId = "ivCollectIcon";
      // Each cast requires the view found under that ID to be of the declared type, otherwise
      // ClassCastException is thrown before any null check.
      ImageView ivCollectIcon = (ImageView) rootView.findViewById(R.id.iv_collect_icon);
      if (ivCollectIcon == null) {
        break missingId;
      }

      missingId = "ivComment";
      ImageView ivComment = (ImageView) rootView.findViewById(R.id.iv_comment);
      if (ivComment == null) {
        break missingId;
      }

      missingId = "ivPraiseIcon";
      ImageView ivPraiseIcon = (ImageView) rootView.findViewById(R.id.iv_praise_icon);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      missingId = "llArticleContent";
      LinearLayout llArticleContent = (LinearLayout) rootView.findViewById(R.id.ll_article_content);
      if (llArticleContent == null) {
        break missingId;
      }

      missingId = "llArticleEmpty";
      LinearLayout llArticleEmpty = (LinearLayout) rootView.findViewById(R.id.ll_article_empty);
      if (llArticleEmpty == null) {
        break missingId;
      }

      missingId = "llCollect";
      RelativeLayout llCollect = (RelativeLayout) rootView.findViewById(R.id.ll_collect);
      if (llCollect == null) {
        break missingId;
      }

      missingId = "llComment";
      RelativeLayout llComment = (RelativeLayout) rootView.findViewById(R.id.ll_comment);
      if (llComment == null) {
        break missingId;
      }

      missingId = "llForward";
      RelativeLayout llForward = (RelativeLayout) rootView.findViewById(R.id.ll_forward);
      if (llForward == null) {
        break missingId;
      }

      missingId = "llPraise";
      RelativeLayout llPraise = (RelativeLayout) rootView.findViewById(R.id.ll_praise);
      if (llPraise == null) {
        break missingId;
      }

      missingId = "rvArticleDetail";
      RecyclerView rvArticleDetail = (RecyclerView) rootView.findViewById(R.id.rv_article_detail);
      if (rvArticleDetail == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvPraiseCount";
      TextView tvPraiseCount = (TextView) rootView.findViewById(R.id.tv_praise_count);
      if (tvPraiseCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView, ivCollectIcon, ivComment,
          ivPraiseIcon, llArticleContent, llArticleEmpty, llCollect, llComment, llForward, llPraise,
          rvArticleDetail, titleContainer, tvPraiseCount);
    }
    // Reachable only through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
