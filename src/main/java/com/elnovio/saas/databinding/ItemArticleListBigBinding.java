/*
 * Wraps the inflated item_article_list_big layout, exposing a RoundedImageView, four TextViews and
 * a plain View divider. The inflate overloads inflate the layout and forward the root to bind.
 * Bind looks the six children up in field order and calls the private constructor only after all
 * are found, so every field of an instance is non-null. getRoot returns the LinearLayout that bind
 * was given.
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

public final class ItemArticleListBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemIv;

  @NonNull
  public final TextView itemOrgNameTv;

  @NonNull
  public final TextView itemOrgTimeTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView tvArticleTop;

  @NonNull
  public final View vDivider;

  private ItemArticleListBigBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemIv, @NonNull TextView itemOrgNameTv,
      @NonNull TextView itemOrgTimeTv, @NonNull TextView itemTitleTv,
      @NonNull TextView tvArticleTop, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemOrgNameTv = itemOrgNameTv;
    this.itemOrgTimeTv = itemOrgTimeTv;
    this.itemTitleTv = itemTitleTv;
    this.tvArticleTop = tvArticleTop;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes do not become layout params and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only; attachment is done by the explicit
    // addView, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_article_list_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListBigBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "itemIv";
      // The cast is unchecked, so a view under item_iv that is not a RoundedImageView throws
      // ClassCastException instead of the missing-view exception.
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

      missingName = "tvArticleTop";
      TextView tvArticleTop = (TextView) rootView.findViewById(R.id.tv_article_top);
      if (tvArticleTop == null) {
        break missingId;
      }

      missingName = "vDivider";
      // No cast is applied, so any view class under v_divider is accepted; only a missing view
      // stops the binding.
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemArticleListBigBinding((LinearLayout) rootView, itemIv, itemOrgNameTv,
          itemOrgTimeTv, itemTitleTv, tvArticleTop, vDivider);
    }
    // The name reported is the field name of the first missing view. For example, with
    // item_title_tv absent the message ends in "itemTitleTv", and tv_article_top and v_divider are
    // not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
