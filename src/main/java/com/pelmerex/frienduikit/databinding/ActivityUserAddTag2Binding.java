/*
 * Binds the activity_user_add_tag2 layout, which pairs a TagFlowLayout and a FlowLayout from the
 * com.zhy flowlayout library with a back image, a search RecyclerView and a confirm TextView.
 * inflate creates the view tree and passes it to bind. bind looks up the five IDs in turn and
 * constructs the binding only when all are present; otherwise it throws with the name of the first
 * missing one.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityUserAddTag2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flowAll and flowChoose are declared with different types: flow_all must hold a TagFlowLayout,
   * while flow_choose only has to be a FlowLayout. A view of the wrong class under flow_all makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowAll;

  @NonNull
  public final FlowLayout flowChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as TextView, so the view under tv_confirm may be any TextView subclass, including a
   * Button.
   */
  @NonNull
  public final TextView tvConfirm;

  private ActivityUserAddTag2Binding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowAll, @NonNull FlowLayout flowChoose, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flowAll = flowAll;
    this.flowChoose = flowChoose;
    this.ivBack = ivBack;
    this.rvSearch = rvSearch;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root element's layout_
    // attributes then have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_add_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddTag2Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Example: with flow_all and flow_choose present but iv_back absent, the block exits with
    // missingId "ivBack", and rv_search and tv_confirm are not looked up.
    missingId: {
      missingId = "flowAll";
      TagFlowLayout flowAll = rootView.findViewById(R.id.flow_all);
      if (flowAll == null) {
        break missingId;
      }

      missingId = "flowChoose";
      FlowLayout flowChoose = rootView.findViewById(R.id.flow_choose);
      if (flowChoose == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(R.id.rv_search);
      if (rvSearch == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityUserAddTag2Binding((LinearLayout) rootView, flowAll, flowChoose, ivBack,
          rvSearch, tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
