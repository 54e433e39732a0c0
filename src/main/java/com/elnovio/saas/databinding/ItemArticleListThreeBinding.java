/*
 * Holds ready references to the eight child views of the item_article_list_three layout: three
 * RoundedImageViews, four TextViews and a plain View under a LinearLayout root. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * each child by ID once and stores them all in an immutable instance, so callers can fill the row
 * without repeated lookups. bind throws at the first required child it cannot find.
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

public final class ItemArticleListThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemIv1;

  @NonNull
  public final RoundedImageView itemIv2;

  @NonNull
  public final RoundedImageView itemIv3;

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

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemArticleListThreeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemIv1, @NonNull RoundedImageView itemIv2,
      @NonNull RoundedImageView itemIv3, @NonNull TextView itemOrgNameTv,
      @NonNull TextView itemOrgTimeTv, @NonNull TextView itemTitleTv,
      @NonNull TextView tvArticleTop, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemIv1 = itemIv1;
    this.itemIv2 = itemIv2;
    this.itemIv3 = itemIv3;
    this.itemOrgNameTv = itemOrgNameTv;
    this.itemOrgTimeTv = itemOrgTimeTv;
    this.itemTitleTv = itemTitleTv;
    this.tvArticleTop = tvArticleTop;
    this.vDivider = vDivider;
  }

  /**
   * Returns the outermost LinearLayout, which is the view a caller attaches to a container or
   * hands to a list holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static ItemArticleListThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ItemArticleListThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent, but leaves the attach decision to the explicit step below.
    View root = inflater.inflate(R.layout.item_article_list_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. That root must be a LinearLayout, or the cast in the
   * final return throws ClassCastException.
   */
  @NonNull
  public static ItemArticleListThreeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break out of this labelled block skips the return and lands on the throw below. The
    // lookups run in a fixed order and stop at the first miss, and missingId is rewritten before
    // each lookup so that it names the view that failed.
    missingId:
    {
      id = R.id.item_iv1;
      missingId = "itemIv1";
      // findViewById searches rootView and all its descendants, and gives null when no view
      // carries the ID.
      RoundedImageView itemIv1 = rootView.findViewById(id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.item_iv2;
      missingId = "itemIv2";
      RoundedImageView itemIv2 = rootView.findViewById(id);
      if (itemIv2 == null) {
        break missingId;
      }

      id = R.id.item_iv3;
      missingId = "itemIv3";
      RoundedImageView itemIv3 = rootView.findViewById(id);
      if (itemIv3 == null) {
        break missingId;
      }

      id = R.id.item_org_name_tv;
      missingId = "itemOrgNameTv";
      TextView itemOrgNameTv = rootView.findViewById(id);
      if (itemOrgNameTv == null) {
        break missingId;
      }

      id = R.id.item_org_time_tv;
      missingId = "itemOrgTimeTv";
      TextView itemOrgTimeTv = rootView.findViewById(id);
      if (itemOrgTimeTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      missingId = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_article_top;
      missingId = "tvArticleTop";
      TextView tvArticleTop = rootView.findViewById(id);
      if (tvArticleTop == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemArticleListThreeBinding((LinearLayout) rootView, itemIv1, itemIv2, itemIv3,
          itemOrgNameTv, itemOrgTimeTv, itemTitleTv, tvArticleTop, vDivider);
    }
    // Example: if the layout lacks item_iv2, the second lookup gives null and the break fires with
    // missingId equal to "itemIv2". The message then reads "Missing required view with ID:
    // itemIv2", and itemIv3 and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
