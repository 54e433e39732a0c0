/*
 * Binds the item_circle_list layout, whose root is a LinearLayout, to typed fields. A caller
 * either inflates the layout through one of the two inflate overloads or passes an already
 * inflated tree to bind. Both routes end in bind, which looks up ten child views by id in a fixed
 * order and passes them, with the root, to the private constructor. After that the object only
 * holds final references, so reading a field costs no further lookup. If the tree lacks any of the
 * ten ids, bind throws and never returns a partly filled object.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.widgets.ExpandTextView;
import com.pelmerex.circleuikit.widgets.PraiseListView;

public final class ItemCircleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleView;

  @NonNull
  public final LinearLayout digCommentBody;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final PraiseListView praiseListView;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the ViewStub object found at bind time; inflating the stub replaces it in the hierarchy,
   * but this field keeps referring to the stub itself.
   */
  @NonNull
  public final ViewStub viewStub;

  private ItemCircleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circleView,
      @NonNull LinearLayout digCommentBody, @NonNull HeadView2 headView, @NonNull ImageView ivMore,
      @NonNull PraiseListView praiseListView, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.digCommentBody = digCommentBody;
    this.headView = headView;
    this.ivMore = ivMore;
    this.praiseListView = praiseListView;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so the
    // root gets no layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than the parent; parent is
    // used only to build layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_circle_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleListBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each lookup first stores its field name in missingId, so a break leaves the
    // name of the first absent view for the exception below, and the later lookups are skipped.
    missingId: {
      missingId = "circleView";
      LinearLayout circleView = rootView.findViewById(R.id.circle_view);
      if (circleView == null) {
        break missingId;
      }

      missingId = "digCommentBody";
      LinearLayout digCommentBody = rootView.findViewById(R.id.digCommentBody);
      if (digCommentBody == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "praiseListView";
      PraiseListView praiseListView = rootView.findViewById(R.id.praiseListView);
      if (praiseListView == null) {
        break missingId;
      }

      missingId = "tvContent";
      ExpandTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "viewStub";
      ViewStub viewStub = rootView.findViewById(R.id.viewStub);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must really be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemCircleListBinding((LinearLayout) rootView, circleView, digCommentBody,
          headView, ivMore, praiseListView, tvContent, tvDelete, tvName, tvTime, viewStub);
    }
    // Reached only through a break; for example, if tv_content is absent, the five earlier lookups
    // pass and the message ends in "tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
