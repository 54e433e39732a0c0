/*
 * Wraps the inflated item_article_list_normal layout, exposing a RoundedImageView, four TextViews,
 * a divider View and a LinearLayout found by the ID root_view. The inflate overloads inflate the
 * layout and forward the root to bind, which resolves the seven children in field order and calls
 * the private constructor only after all are found. The inflated root is kept in the private
 * rootLayout and returned by getRoot, while the public rootView field holds the view found under
 * root_view.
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

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

public final class ItemArticleListNormalBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which getRoot returns; the public rootView field is a separate
   * lookup result.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RoundedImageView itemIv;

  @NonNull
  public final TextView itemOrgNameTv;

  @NonNull
  public final TextView itemOrgTimeTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvArticleTop;

  @NonNull
  public final View vDivider;

  /**
   * The first parameter is the root passed to bind and the sixth is the result of the root_view
   * lookup; swapping them would change what getRoot returns.
   */
  private ItemArticleListNormalBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundedImageView itemIv, @NonNull TextView itemOrgNameTv,
      @NonNull TextView itemOrgTimeTv, @NonNull TextView itemTitleTv,
      @NonNull LinearLayout rootView, @NonNull TextView tvArticleTop, @NonNull View vDivider) {
    this.rootLayout = rootLayout;
    this.itemIv = itemIv;
    this.itemOrgNameTv = itemOrgNameTv;
    this.itemOrgTimeTv = itemOrgTimeTv;
    this.itemTitleTv = itemTitleTv;
    this.rootView = rootView;
    this.tvArticleTop = tvArticleTop;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemArticleListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not turned into layout params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the addView branch does the
    // attaching.
    View root = inflater.inflate(R.layout.item_article_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListNormalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "itemIv";
      RoundedImageView itemIv = (RoundedImageView) rootView.findViewById(R.id.item_iv);
      if (itemIv == null) {
        break missingId;
      }

      missingName = "itemOrgNameTv";
      TextView itemOrgNameTv = (TextView) rootView.findViewById(R.id.item_org_name_tv);
      if (itemOrgNameTv == null) {
        break missingId;
      }

      missingName = "itemOrgTimeTv";
      TextView itemOrgTimeTv = (TextView) rootView.findViewById(R.id.item_org_time_tv);
      if (itemOrgTimeTv == null) {
        break missingId;
      }

      missingName = "itemTitleTv";
      TextView itemTitleTv = (TextView) rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The reported name is the field name "rootView", not the resource ID.
      missingName = "rootView";
      // Named rootView2 because the parameter already uses rootView; the lookup searches from the
      // root passed to bind.
      LinearLayout rootView2 = (LinearLayout) rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      missingName = "tvArticleTop";
      TextView tvArticleTop = (TextView) rootView.findViewById(R.id.tv_article_top);
      if (tvArticleTop == null) {
        break missingId;
      }

      missingName = "vDivider";
      // No cast, so any view class under v_divider is accepted.
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // The parameter rootView, cast to LinearLayout, becomes rootLayout, and rootView2 becomes
      // the public rootView field. A root of another type throws ClassCastException.
      return new ItemArticleListNormalBinding((LinearLayout) rootView, itemIv, itemOrgNameTv,
          itemOrgTimeTv, itemTitleTv, rootView2, tvArticleTop, vDivider);
    }
    // For example, if root_view is absent the message is "Missing required view with ID:
    // rootView", and tv_article_top and v_divider are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
